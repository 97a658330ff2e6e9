/*
 * Entry activity: it applies the stored language, inflates zoo_layout, and seeds content_frame
 * with the home screen. getLanguage is static, so fragments and share screens all read the same
 * preference.
 */
package com.bridelia.zooapp.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.bridelia.zooapp.R;
import com.bridelia.zooapp.homepage.HomePageFragment;
import com.bridelia.zooapp.utils.Util;

/**
 * The app's start. It shows the home screen in content_frame, where Util.addFragment adds every
 * other screen over it.
 */
public class ZooActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView, so its effect is in place when the layout inflates.
		Util.setLanguage(getLanguage(this), this);
		setContentView(R.layout.zoo_layout);
		// After recreation the fragment manager restores its own fragments, so adding again would
		// stack a second home screen.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.content_frame, new HomePageFragment()).commit();
		}
	}

	/**
	 * The language the settings chose (file sharedpreferencesname): 0 English, 1 Indonesian.
	 */
	public static int getLanguage(Context context) {
		return context.getSharedPreferences("sharedpreferencesname", Context.MODE_PRIVATE)
				.getInt("settinglanguage", 0);
	}

	public void gotoPhotoContest() {
		Util.openURL(this, getString(R.string.photo_contest_url));
	}
}

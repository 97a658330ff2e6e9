/*
 * Shows the status from the launching intent's "bundletwstatus" extra under the twitter title
 * string. The button sends that status as plain text through a chooser. Unlike the fun-fact
 * screen, it sets no subject and no picture.
 */
package com.bridelia.zooapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bridelia.zooapp.R;

/**
 * Shows the status the home screen hands over and shares it through Android's share sheet.
 */
public class ShareTwitterActivity extends Activity implements View.OnClickListener {

	private String	mStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_layout);
		mStatus = getIntent().getStringExtra("bundletwstatus");

		((TextView) findViewById(R.id.screen_title)).setText(R.string.twitter);
		((TextView) findViewById(R.id.screen_text)).setText(mStatus);
		findViewById(R.id.screen_button).setVisibility(View.VISIBLE);
		findViewById(R.id.screen_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		// The status goes on exactly as it arrived in the intent.
		i.putExtra(Intent.EXTRA_TEXT, mStatus);
		startActivity(Intent.createChooser(i, getString(R.string.share)));
	}
}

/*
 * Shows a prepared fun-fact post from the launching intent's extras on the shared screen layout.
 * When the button is tapped, it offers the name as subject and the quote as text, through a
 * chooser, to any app that takes plain text. Name and quote are kept in fields because the click
 * handler needs them after onCreate.
 */
package com.bridelia.zooapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridelia.zooapp.R;
import com.bridelia.zooapp.utils.Util;

/**
 * Shows the fun-fact post the home screen hands over (the animal's name, its picture and the quote)
 * and shares it through Android's share sheet.
 */
public class ShareFacebookActivity extends Activity implements View.OnClickListener {

	private String	mName, mQuote;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_layout);
		mName = getIntent().getStringExtra("bundlefbname");
		mQuote = getIntent().getStringExtra("bundlefbquote");

		((TextView) findViewById(R.id.screen_title)).setText(mName);
		((ImageView) findViewById(R.id.screen_image)).setImageResource(Util.getResId(
				ZooActivity.getLanguage(this), getIntent().getStringExtra("bundlefbimage"), 1));
		((TextView) findViewById(R.id.screen_text)).setText(mQuote);
		findViewById(R.id.screen_button).setVisibility(View.VISIBLE);
		findViewById(R.id.screen_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_SUBJECT, mName);
		i.putExtra(Intent.EXTRA_TEXT, mQuote);
		// createChooser shows the picker even when the user has set a default app.
		startActivity(Intent.createChooser(i, getString(R.string.share)));
	}
}

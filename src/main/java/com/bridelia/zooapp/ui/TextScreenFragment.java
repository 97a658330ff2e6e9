/*
 * Base for the simple static screens. Subclasses pass a title resource and an optional body
 * resource to the constructor, and onCreateView puts them into the shared screen layout.
 */
package com.bridelia.zooapp.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridelia.zooapp.R;

/**
 * A screen of a title and, where it has one (text not 0), a text, both string resources.
 */
public class TextScreenFragment extends Fragment {

	private int	mTitle, mText;

	public TextScreenFragment(int title, int text) {
		mTitle = title;
		mText = text;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.screen_layout, container, false);
		((TextView) mView.findViewById(R.id.screen_title)).setText(mTitle);
		// 0 is never a valid resource id, so it marks a screen with no body.
		if (mText != 0) {
			((TextView) mView.findViewById(R.id.screen_text)).setText(mText);
		}
		return mView;
	}
}

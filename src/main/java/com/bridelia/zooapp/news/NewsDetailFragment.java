/*
 * Detail screen for the News in the "news" argument, shown on the shared screen layout in the
 * stored language.
 */
package com.bridelia.zooapp.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridelia.zooapp.R;
import com.bridelia.zooapp.model.News;
import com.bridelia.zooapp.ui.ZooActivity;

/**
 * The "news" argument's title, date and text in the chosen language.
 */
public class NewsDetailFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		int language = ZooActivity.getLanguage(getActivity());
		News news = (News) getArguments().getSerializable("news");

		// The date and a blank line go in front of the body text, so the body always opens with
		// the date.
		View mView = inflater.inflate(R.layout.screen_layout, container, false);
		((TextView) mView.findViewById(R.id.screen_title)).setText(news.getTitle(language));
		((TextView) mView.findViewById(R.id.screen_text)).setText(news.getDate() + "\n\n"
				+ news.getText(language));
		return mView;
	}
}

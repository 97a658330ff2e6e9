/*
 * Shows one zoo information section on the shared layout. Its heading and body come from two
 * parallel string arrays indexed by mSection and are joined by a blank line.
 */
package com.bridelia.zooapp.zooinformation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridelia.zooapp.R;

/**
 * The zoo information at one section: 0 the general information, 1 the opening hours, 2 the day's
 * attractions.
 */
public class ZooInformationFragment extends Fragment {

	private int	mSection;

	public ZooInformationFragment(int section) {
		mSection = section;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Both arrays need an entry at mSection; an index past the end of either throws when the
		// view is built.
		View mView = inflater.inflate(R.layout.screen_layout, container, false);
		((TextView) mView.findViewById(R.id.screen_title)).setText(R.string.zoo_information);
		((TextView) mView.findViewById(R.id.screen_text)).setText(
				getResources().getStringArray(R.array.zoo_information_sections)[mSection] + "\n\n"
						+ getResources().getStringArray(R.array.zoo_information_texts)[mSection]);
		return mView;
	}
}

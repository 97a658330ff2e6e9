package com.bridelia.zooapp.animalbadge;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridelia.zooapp.R;

public class AnimalBadgeFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.screen_layout, container, false);
		((TextView) mView.findViewById(R.id.screen_title)).setText(R.string.animal_badge);
		return mView;
	}
}

package com.bridelia.zooapp.animalwelfare;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridelia.zooapp.R;

public class AnimalWelfareFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.screen_layout, container, false);
		((TextView) mView.findViewById(R.id.screen_title)).setText(R.string.animal_welfare);
		((TextView) mView.findViewById(R.id.screen_text)).setText(R.string.animal_welfare_text);
		return mView;
	}
}

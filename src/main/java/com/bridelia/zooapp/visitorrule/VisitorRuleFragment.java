package com.bridelia.zooapp.visitorrule;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridelia.zooapp.R;

public class VisitorRuleFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.screen_layout, container, false);
		((TextView) mView.findViewById(R.id.screen_title)).setText(R.string.visitor_rule);
		((TextView) mView.findViewById(R.id.screen_text)).setText(R.string.visitor_rule_text);
		return mView;
	}
}

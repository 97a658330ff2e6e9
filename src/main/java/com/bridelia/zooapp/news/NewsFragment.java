/*
 * Lists every stored news item with the home page's row adapter and pushes a NewsDetailFragment
 * when a row is tapped. The list loaded in onCreateView is kept in mNewsModels, so a tapped
 * position maps back to the same item the adapter shows.
 */
package com.bridelia.zooapp.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bridelia.zooapp.R;
import com.bridelia.zooapp.homepage.HomePageListNewsAdapter;
import com.bridelia.zooapp.model.News;
import com.bridelia.zooapp.ui.ZooActivity;
import com.bridelia.zooapp.utils.DBAdapter;
import com.bridelia.zooapp.utils.Util;

import java.util.List;

/**
 * Every news item, newest first. A row opens its detail.
 */
public class NewsFragment extends Fragment implements HomePageListNewsAdapter.onClickItemListenerNews {

	private List<News>	mNewsModels;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		int language = ZooActivity.getLanguage(getActivity());
		// This runs on every view creation, so coming back to this screen reloads the list from
		// the database.
		mNewsModels = DBAdapter.getInstance(getActivity()).selectNews();

		View mView = inflater.inflate(R.layout.screen_layout, container, false);
		((TextView) mView.findViewById(R.id.screen_title)).setText(R.string.news);
		ListView mList = (ListView) mView.findViewById(R.id.screen_list);
		mList.setVisibility(View.VISIBLE);
		mList.setAdapter(new HomePageListNewsAdapter(language, mNewsModels, getActivity(), this));
		return mView;
	}

	@Override
	public void onCLickItemNews(int position) {
		Bundle b = new Bundle();
		b.putSerializable("news", mNewsModels.get(position));

		Fragment f = new NewsDetailFragment();
		f.setArguments(b);
		// The class name is the tag under which the detail screen is added.
		Util.addFragment(getFragmentManager(), f, f.getClass().getName());
	}
}

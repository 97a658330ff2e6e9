/*
 * Turns a list of News into rows for a ListView, or for any caller that calls getView directly.
 * Each row shows the date and the title in the language fixed at construction. Taps are passed on
 * by position, so the listener must index the same list the adapter holds.
 */
package com.bridelia.zooapp.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridelia.zooapp.R;
import com.bridelia.zooapp.model.News;

import java.util.List;

/**
 * News rows, date and title, in the chosen language. A tap on a row hands its position to the
 * listener.
 */
public class HomePageListNewsAdapter extends BaseAdapter {

	public interface onClickItemListenerNews {
		void onCLickItemNews(int position);
	}

	private int						mLanguage;
	private List<News>				mNews;
	private Context					mContext;
	private onClickItemListenerNews	mListener;

	public HomePageListNewsAdapter(int language, List<News> news, Context context,
			onClickItemListenerNews listener) {
		mLanguage = language;
		mNews = news;
		mContext = context;
		mListener = listener;
	}

	public void updateData(List<News> news) {
		mNews = news;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mNews.size();
	}

	@Override
	public Object getItem(int position) {
		return mNews.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so every id shifts when updateData replaces the list.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Only a news row is reused; the home screen hands a plain View.
		if (convertView == null || convertView.getId() != R.id.news_item) {
			// Inflated against parent but not attached to it; the caller attaches the row.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.news_item, parent, false);
		}
		News news = mNews.get(position);
		((TextView) convertView.findViewById(R.id.news_item_date)).setText(news.getDate());
		((TextView) convertView.findViewById(R.id.news_item_title)).setText(news.getTitle(mLanguage));
		// A new listener is set on every bind, because a reused row would otherwise still report
		// the position it had before.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mListener.onCLickItemNews(position);
			}
		});
		return convertView;
	}
}

/*
 * Feeds a ViewPager one FunFactsPageFragment per fun fact. Each page gets its fact serialized into
 * its arguments under "funfacts", then draws the thumbnail and text from that copy. The list is
 * held by reference, so updateData swaps it and tells the pager to recount its pages.
 */
package com.bridelia.zooapp.animalcollection;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridelia.zooapp.R;
import com.bridelia.zooapp.model.FunFacts;

import java.util.List;

/**
 * Fun-fact pages, each the fact's thumbnail and text.
 */
public class AnimalCollectionDetailFunFactsPagerAdapter extends FragmentStatePagerAdapter {

	private Context			mContext;
	private List<FunFacts>	mFunFacts;

	public AnimalCollectionDetailFunFactsPagerAdapter(Context context, FragmentManager fm,
			List<FunFacts> funFacts) {
		super(fm);
		mContext = context;
		mFunFacts = funFacts;
	}

	/**
	 * Puts the Visitor Rule and Animal Welfare pages at the start of the list.
	 */
	public void addDefaultData(List<FunFacts> funFacts) {
		// Inserting at 0 and then at 1 puts the visitor rule first and animal welfare second, and
		// every existing fact moves down two places; the list must allow adds. Both entries have
		// an empty animal id and a thumbnail of 0.
		funFacts.add(0, new FunFacts("", mContext.getString(R.string.visitor_rule),
				mContext.getString(R.string.visitor_rule_text)));
		funFacts.add(1, new FunFacts("", mContext.getString(R.string.animal_welfare),
				mContext.getString(R.string.animal_welfare_text)));
	}

	public void updateData(List<FunFacts> funFacts) {
		mFunFacts = funFacts;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		// The pager asks for this only for positions below getCount, and a fresh fragment is built
		// every time a page is created.
		Bundle b = new Bundle();
		b.putSerializable("funfacts", mFunFacts.get(position));
		Fragment f = new FunFactsPageFragment();
		f.setArguments(b);
		return f;
	}

	@Override
	public int getCount() {
		return mFunFacts.size();
	}

	public static class FunFactsPageFragment extends Fragment {

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			FunFacts funFacts = (FunFacts) getArguments().getSerializable("funfacts");
			View mView = inflater.inflate(R.layout.funfacts_page, container, false);
			((ImageView) mView.findViewById(R.id.funfacts_thumb))
					.setImageResource(funFacts.getThumbnail());
			((TextView) mView.findViewById(R.id.funfacts_text)).setText(funFacts.getFacts());
			return mView;
		}
	}
}

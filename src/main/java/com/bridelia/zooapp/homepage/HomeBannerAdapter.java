/*
 * Feeds the home cover ViewPager. Each position builds a HomePagePagerFragment from that
 * HomeBanner and the one shared click listener, so every banner reports its taps to the same
 * place. updateData swaps the list reference and asks the pager to recount.
 */
package com.bridelia.zooapp.homepage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bridelia.zooapp.model.HomeBanner;

import java.util.List;

/**
 * The cover pager's pages, one HomePagePagerFragment a banner.
 */
public class HomeBannerAdapter extends FragmentStatePagerAdapter {

	private HomePagePagerFragment.OnClickBanner	mOnClickBanner;
	private List<HomeBanner>					mHomeBanners;

	public HomeBannerAdapter(FragmentManager fm,
			HomePagePagerFragment.OnClickBanner onClickBanner, List<HomeBanner> homeBanners) {
		super(fm);
		mOnClickBanner = onClickBanner;
		mHomeBanners = homeBanners;
	}

	public void updateData(List<HomeBanner> homeBanners) {
		mHomeBanners = homeBanners;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		return HomePagePagerFragment.newInstance(mHomeBanners.get(position), mOnClickBanner);
	}

	@Override
	public int getCount() {
		return mHomeBanners.size();
	}
}

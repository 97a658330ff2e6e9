/*
 * Renders one home cover banner as a centre-cropped ImageView built in code, with no layout file.
 * newInstance sets the banner and the listener as plain fields. A tap passes the banner's YouTube
 * link and animal id straight to that listener, which decides what to open.
 */
package com.bridelia.zooapp.homepage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bridelia.zooapp.model.HomeBanner;
import com.bridelia.zooapp.ui.ZooActivity;
import com.bridelia.zooapp.utils.Util;

/**
 * One cover banner: its downloaded image, or the language's default picture. A tap hands the
 * banner's YouTube link and animal id to the listener.
 */
public class HomePagePagerFragment extends Fragment {

	public interface OnClickBanner {
		void onClickBanner(String youtubeLink, String animalId);
	}

	private HomeBanner		mHomeBanner;
	private OnClickBanner	mOnClickBanner;

	public static HomePagePagerFragment newInstance(HomeBanner homeBanner,
			OnClickBanner onClickBanner) {
		HomePagePagerFragment f = new HomePagePagerFragment();
		f.mHomeBanner = homeBanner;
		f.mOnClickBanner = onClickBanner;
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		int language = ZooActivity.getLanguage(getActivity());
		ImageView mImage = new ImageView(getActivity());
		// CENTER_CROP fills the whole page and cuts off whichever side overflows, instead of
		// leaving empty bars.
		mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		Util.setImage(language, mImage,
				Util.getUriImageHomeBanner(getActivity(), mHomeBanner.getBannerNo()), 0, 0);
		mImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// For banners loaded offline the link is empty here, because selectHomeBanner
				// blanks it.
				mOnClickBanner.onClickBanner(mHomeBanner.getYoutubeLink(),
						mHomeBanner.getAnimalId());
			}
		});
		return mImage;
	}
}

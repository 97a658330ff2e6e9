/*
 * Builds the home screen: a rotating banner pager, a rotating fun-facts pager, up to three news
 * rows, a next-attraction line, menu tiles, share buttons and an ad banner, and turns taps into
 * new screens added through Util.addFragment. onCreateView reads the language setting, then
 * initview binds the views, creates adapters over empty lists and calls initData, which fills them
 * from the DBAdapter singleton before two Timers start auto-advancing both pagers. The fun-facts
 * page listener stores the shown animal's id, name, quote and image in fields that the share and
 * learn-more handlers read later. Both timers and the media player are released in onDestroy.
 */
package com.bridelia.zooapp.homepage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bridelia.zooapp.R;
import com.bridelia.zooapp.animalbadge.AnimalBadgeFragment;
import com.bridelia.zooapp.animalcollection.AnimalCollectionDetailFragment;
import com.bridelia.zooapp.animalcollection.AnimalCollectionDetailFunFactsPagerAdapter;
import com.bridelia.zooapp.animalcollection.AnimalCollectionFragment;
import com.bridelia.zooapp.animalwelfare.AnimalWelfareFragment;
import com.bridelia.zooapp.donate.ChooseAnimalDonateFragment;
import com.bridelia.zooapp.interactivemap.InteractiveMapFragment;
import com.bridelia.zooapp.model.ChildActivities;
import com.bridelia.zooapp.model.FunFacts;
import com.bridelia.zooapp.model.HomeBanner;
import com.bridelia.zooapp.model.News;
import com.bridelia.zooapp.news.NewsDetailFragment;
import com.bridelia.zooapp.news.NewsFragment;
import com.bridelia.zooapp.ui.ShareFacebookActivity;
import com.bridelia.zooapp.ui.ShareTwitterActivity;
import com.bridelia.zooapp.ui.ZooActivity;
import com.bridelia.zooapp.utils.DBAdapter;
import com.bridelia.zooapp.utils.Util;
import com.bridelia.zooapp.visitorrule.VisitorRuleFragment;
import com.bridelia.zooapp.zooinformation.ZooInformationFragment;
import com.viewpagerindicator.CirclePageIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the one click listener for every button bound in initview, as the news-row callback of
 * HomePageListNewsAdapter and as the banner callback handed to HomeBannerAdapter.
 */
public class HomePageFragment extends Fragment implements View.OnClickListener,
		HomePageListNewsAdapter.onClickItemListenerNews, HomePagePagerFragment.OnClickBanner {

	private ImageView			mBadgeCollectSound;
	private RelativeLayout		mMenuAnimalCollection, mMenuZooInformation;
	private LinearLayout		mMenuAnimalBadge;
	private ViewPager			mCoverPager;
	private CirclePageIndicator	mHeadPagerIndicator;
	private ImageView			mImageMenuButton1, mImageMenuButton2,
			mMenuMap, mMenuContest;
	private AdView				mAdView;
	private TextView mFunFactTitle, mText1BadgeCollect, mTitleNews,
			mTextSeeMore, mFunFactLearnMore, mFunFactShare;
	private ImageView			mBadgeCollectSubMenu;
	private LinearLayout		mListNews;
	private ViewPager			mFunfacts;
	private ImageView			mDonate;
	private TextView			mButtonAnimalBadge;
	private List<News>			mNewsModels;
	private List<HomeBanner>	mHomeBanners;

	private DBAdapter						mDbAdapter;
	private HomePageListNewsAdapter			mListNewsAdapter;
	private AnimalCollectionDetailFunFactsPagerAdapter	mFunFactsAdapter;
	private List<FunFacts>						mFunFactsList;
	private HomeBannerAdapter				mHomeBannerAdapter;

	/**
	 * Language code from shared preferences; 0 selects the English queries, 1 the Indonesian ones,
	 * and any other value falls back to English.
	 */
	private int	mLanguage;
	private MediaPlayer	mMediaPlayer;
	private SharedPreferences	mSharedPreferences;
	private LinearLayout		mNextAttraction;
	private TextView			mNextAttractionTime, mNextAttractionTitle;
	private ChildActivities		mNextAttractionActivities;

	private ImageButton	mShareFb, mShareTwitter,
			mShareEmail;
	private LinearLayout	mShareRoot;
	/**
	 * Data of the fun fact on screen, set only when a fun-facts page from index 2 on is selected;
	 * the share and learn-more handlers read these fields, so they hold nothing until such a page
	 * has been shown.
	 */
	private String			mAnimalIdFunfacts;
	private String			mFunfactsQuote;
	private String			mFunfactsName;
	private String			mLearnMore;
	private String			mFunfactsImage;

	/**
	 * Created by slideCover and slideFunfact at the end of initview and cancelled in onDestroy.
	 */
	private Timer	mTimerCover, mTimerFunfacts;

	/**
	 * Page index each auto-slide task last moved to or expected; when it differs from the pager's
	 * current page the task treats it as a user swipe and waits one tick.
	 */
	private int mCurrentItemCoverHistory, mCurrentItemFunfactsHistory;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The language is read before initview because the news adapter and the fun-facts queries
		// built there depend on it.
		mSharedPreferences =
				getActivity().getSharedPreferences("sharedpreferencesname",
						Context.MODE_PRIVATE);
		mLanguage = mSharedPreferences.getInt("settinglanguage", 0);

		View mView = inflater.inflate(R.layout.homepage_layout, container, false);
		initview(mView);

		return mView;
	}

	private void initview(View mView) {

		mBadgeCollectSound =
				(ImageView) mView
						.findViewById(R.id.homepage_badgecollect_image_cover);
		mMenuAnimalBadge =
				(LinearLayout) mView
						.findViewById(R.id.homepagebadgecollect_button);
		mMenuAnimalCollection =
				(RelativeLayout) mView
						.findViewById(R.id.homepage_animalcollection);
		mMenuZooInformation =
				(RelativeLayout) mView
						.findViewById(R.id.homepage_zooinformation);
		mCoverPager = (ViewPager) mView.findViewById(R.id.homepage_pager);
		mHeadPagerIndicator =
				(CirclePageIndicator) mView
						.findViewById(R.id.homepage_pager_indicator);
		mImageMenuButton1 =
				(ImageView) mView.findViewById(R.id.homepage_image_menubutton1);
		mImageMenuButton2 =
				(ImageView) mView.findViewById(R.id.homepage_image_menubutton2);
		mMenuMap = (ImageView) mView.findViewById(R.id.homepage_image_menumap);
		mMenuContest =
				(ImageView) mView.findViewById(R.id.homepage_image_menucontest);
		mAdView = (AdView) mView.findViewById(R.id.homepage_adview);
		mFunFactTitle =
				(TextView) mView.findViewById(R.id.homepage_subsection_funfacts);
		mBadgeCollectSubMenu =
				(ImageView) mView.findViewById(R.id.homepage_badgecollect_image);
		mText1BadgeCollect =
				(TextView) mView.findViewById(R.id.homepage_badgecollect_text1);
		mTitleNews =
				(TextView) mView.findViewById(R.id.homepage_subsection_news);
		mListNews =
				(LinearLayout) mView.findViewById(R.id.homepage_listview_news);
		mTextSeeMore = (TextView) mView.findViewById(R.id.homepage_seemore);
		mButtonAnimalBadge =
				(TextView) mView.findViewById(R.id.homepage_button_animalbadge);
		mFunfacts = (ViewPager) mView.findViewById(R.id.homepage_funfacts);
		mNextAttraction =
				(LinearLayout) mView.findViewById(R.id.homepage_nextattraction);
		mNextAttractionTime =
				(TextView) mView.findViewById(R.id.homepage_time_nextattraction);
		mNextAttractionTitle =
				(TextView) mView
						.findViewById(R.id.homepage_title_nextattraction);


		mShareFb = (ImageButton) mView.findViewById(R.id.homepage_share_fb);
		mShareTwitter =
				(ImageButton) mView.findViewById(R.id.homepage_share_twitter);
		mShareEmail =
				(ImageButton) mView.findViewById(R.id.homepage_share_email);
		mShareRoot =
				(LinearLayout) mView.findViewById(R.id.homepage_share_root);

		mFunFactLearnMore =
				(TextView) mView.findViewById(R.id.homepage_learnmoreabout);
		mFunFactShare = (TextView) mView.findViewById(R.id.homepage_share);

		mDonate = (ImageView) mView.findViewById(R.id.homepage_donate);

		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

		// The banner pager takes a third of the display height, e.g. a 1920 px tall display gives
		// 640 px.
		mCoverPager.getLayoutParams().height = dm.heightPixels / 3;

		// The adapter keeps this list object; initData clears and refills the same list and then
		// calls updateData.
		mHomeBanners = new ArrayList<HomeBanner>();
		mHomeBannerAdapter =
				new HomeBannerAdapter(getChildFragmentManager(), this,
						mHomeBanners);
		mCoverPager.setAdapter(mHomeBannerAdapter);
		mHeadPagerIndicator.setViewPager(mCoverPager);

		mNewsModels = new ArrayList<News>();
		mListNewsAdapter =
				new HomePageListNewsAdapter(mLanguage, mNewsModels, getActivity(),
						this);

		// One player is reused for every sound tap and is stopped and released in onDestroy.
		mMediaPlayer = new MediaPlayer();

		mMenuAnimalCollection.setOnClickListener(this);
		mMenuZooInformation.setOnClickListener(this);
		mMenuMap.setOnClickListener(this);
		mMenuContest.setOnClickListener(this);
		mTextSeeMore.setOnClickListener(this);
		mBadgeCollectSound.setOnClickListener(this);
		mNextAttraction.setOnClickListener(this);
		mMenuAnimalBadge.setOnClickListener(this);

		mFunFactLearnMore.setOnClickListener(this);
		mFunFactShare.setOnClickListener(this);
		mShareFb.setOnClickListener(this);
		mShareTwitter.setOnClickListener(this);
		mShareEmail.setOnClickListener(this);
		mShareRoot.setOnClickListener(this);

		mFunfacts.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Positions 0 and 1 are handled as the fixed visitor-rule and animal-welfare
				// pages, which hide both share controls; later positions are fun facts that load
				// their own data and show the share toggle.
				if (position == 0) {
					mLearnMore =
							getResources().getString(R.string.learn_more_about)
									+ " Visitor Rule";
					mFunFactShare.setVisibility(View.GONE);
					mShareRoot.setVisibility(View.GONE);
				} else if (position == 1) {
					mLearnMore =
							getResources().getString(R.string.learn_more_about)
									+ " Animal Welfare";
					mFunFactShare.setVisibility(View.GONE);
					mShareRoot.setVisibility(View.GONE);
				} else {
					FunFacts funFacts = mFunFactsList.get(position);
					mAnimalIdFunfacts = funFacts.getAnimalId();
					mFunfactsName = funFacts.getName();
					mFunfactsQuote = funFacts.getFacts();
					// The image name always comes from the English animal query, keyed by the
					// animal id, whatever the language setting.
					mFunfactsImage =
							mDbAdapter.selectAnimalWhereAnimalIDEng(
									mAnimalIdFunfacts).getAnimal_ThumbImage();

					// Names over 20 characters are cut to their first 16 plus an ellipsis, e.g. a
					// 25-character name becomes 19 characters.
					if (mFunfactsName.length() > 20) {
						mLearnMore =
								getResources().getString(R.string.learn_more_about)
										+ " " + mFunfactsName.substring(0, 16) + "...";
					} else {
						mLearnMore =
								getResources().getString(R.string.learn_more_about)
										+ " " + mFunfactsName;
					}

					mFunFactShare.setVisibility(View.VISIBLE);
				}
				// The label is upper-cased before it is measured so the bounds match the text
				// actually drawn.
				String label = mLearnMore.toUpperCase();
				mFunFactLearnMore.setText(label);

				Rect textBounds = new Rect();
				Paint textPaint = mFunFactLearnMore.getPaint();
				textPaint.getTextBounds(label, 0, label.length(), textBounds);
				// The share buttons are placed right of the label by its width plus a fifth, e.g.
				// 200 px of text gives a 240 px left margin, 80 px up from the bottom.
				int leftMargin = textBounds.width() + textBounds.width() / 5;

				FrameLayout.LayoutParams mParams =
						new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT);
				mParams.gravity = Gravity.BOTTOM;
				mParams.setMargins(leftMargin, 0, 0, 80);
				mShareRoot.setLayoutParams(mParams);

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

		mDonate.setOnClickListener(this);

		mFunFactsList = new ArrayList<FunFacts>();
		mFunFactsAdapter =
				new AnimalCollectionDetailFunFactsPagerAdapter(getActivity(),
						getChildFragmentManager(), mFunFactsList);
		mFunfacts.setAdapter(mFunFactsAdapter);

		// Order matters here: initData needs the adapters created above, and the timers start only
		// once both pagers have data.
		setupAdmob();

		initData();

		settingFontStyle();

		// Banners advance every 7 seconds and fun facts every 5 seconds.
		slideCover(7);

		slideFunfact(5);
	}

	private void initData() {

		mDbAdapter = DBAdapter.getInstance(getActivity());

		// The current hour as 0 to 23, e.g. 14:30 gives 14, is passed to getNextAttraction, whose
		// result supplies the shown time and description.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("HH");
		String formattedDate = df.format(c.getTime());

		mNextAttractionActivities =
				mDbAdapter.getNextAttraction(Integer.valueOf(formattedDate));
		mNextAttractionTime.setText(mNextAttractionActivities.getTime());
		mNextAttractionTitle.setText(mNextAttractionActivities.getDescription());

		// Each menu tile image is half of the screen width minus 24 px, e.g. a 1080 px screen
		// gives 528 px, at the height set in the layout.
		RoundedBitmapDrawable menuButton1Drawable =
				Util.getRoundedBitmapDrawable(getActivity(), R.drawable.thumb_13012,
						(Util.getWidthScreen(getActivity()) - 24) / 2, mImageMenuButton1
								.getLayoutParams().height);
		mImageMenuButton1.setImageDrawable(menuButton1Drawable);

		RoundedBitmapDrawable menuButton2Drawable =
				Util.getRoundedBitmapDrawable(getActivity(), R.drawable.thumb_11014,
						(Util.getWidthScreen(getActivity()) - 24) / 2, mImageMenuButton2
								.getLayoutParams().height);
		mImageMenuButton2.setImageDrawable(menuButton2Drawable);

		// The badge picture spans the screen width minus 16 px at its layout height.
		RoundedBitmapDrawable badgeCollectDrawable =
				Util.getRoundedBitmapDrawable(getActivity(),
						R.drawable.image_badgecollect_samplepic1,
						Util.getWidthScreen(getActivity()) - 16, mBadgeCollectSound
								.getLayoutParams().height);
		mBadgeCollectSound.setImageDrawable(badgeCollectDrawable);

		List<HomeBanner> mHomeBannersDB =
				mDbAdapter.selectHomeBanner(Util.isNetworkConnected(getActivity()));
		mHomeBanners.clear();
		// the first banner row is not shown in the cover pager
		mHomeBannersDB.remove(0);
		mHomeBanners.addAll(mHomeBannersDB);
		mHomeBannerAdapter.updateData(mHomeBanners);

		setNews();

		setFunFacts();

	}

	private void setFunFacts() {
		// The default pages are added before the random facts; the thumbnail loop below starts at
		// index 2 to skip them, matching the position checks in onPageSelected.
		mFunFactsAdapter.addDefaultData(mFunFactsList);
		switch (mLanguage) {
		case 0: // eng
			mFunFactsList.addAll(mDbAdapter.selectRundomFunfactsEng());
			break;
		case 1: // ind
			mFunFactsList.addAll(mDbAdapter.selectRundomFunfactsInd());
			break;
		default:
			mFunFactsList.addAll(mDbAdapter.selectRundomFunfactsEng());
			break;
		}

		for (int i = 2; i < mFunFactsList.size(); i++) {
			// The thumbnail resource is looked up by the name "thumb_" plus the animal id.
			int resID =
					Util.getResId(mLanguage, "thumb_" + mFunFactsList.get(i).getAnimalId(),
							1);
			mFunFactsList.get(i).setThumbnail(resID);
		}

		mFunFactsAdapter.updateData(mFunFactsList);

		// Set here for page 0 because the page listener does not run for the page shown first.
		mLearnMore =
				getResources().getString(R.string.learn_more_about)
						+ " Visitor Rule";
		mFunFactLearnMore.setText(mLearnMore.toUpperCase());
	}

	private void settingFontStyle() {
		mFunFactTitle.setTypeface(Util.getFontLondrina(getActivity()));
		mText1BadgeCollect.setTypeface(Util.getFontLondrina(getActivity()));
		mButtonAnimalBadge.setTypeface(Util.getFontLondrina(getActivity()));
		mTitleNews.setTypeface(Util.getFontLondrina(getActivity()));
	}

	private void setNews() {
		// The field is replaced by the query result, so onCLickItemNews indexes the same list the
		// rows are built from.
		mNewsModels = mDbAdapter.selectNews();
		mListNewsAdapter.updateData(mNewsModels);

		getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				int n = 0; // tampil 3 saja
				// The row count is the smaller of 3 and the adapter count, e.g. 5 news items give
				// 3 rows and 2 give 2.
				if (mListNewsAdapter.getCount() >= 3) {
					n = 3;
				} else {
					n = mListNewsAdapter.getCount();
				}
				for (int i = 0; i < n; i++) {
					// Rows are built by the adapter and appended straight into the LinearLayout
					// instead of a list view.
					mListNews.addView(mListNewsAdapter.getView(i, new View(
							getActivity()), mListNews));
				}

			}
		});

	}

	private void setupAdmob() {
		// The emulator is registered as a test device so ad requests from it get test ads.
		AdRequest mAdRequestNavigateTop =
				new AdRequest.Builder().addTestDevice(
						AdRequest.DEVICE_ID_EMULATOR).build();
		mAdView.loadAd(mAdRequestNavigateTop);
	}

	@Override
	public void onPause() {
		// The ad is paused before the fragment's own pause and resumed after its resume.
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mAdView != null) {
			mAdView.destroy();
		}
		if (mMediaPlayer != null) {
			mMediaPlayer.stop();
			mMediaPlayer.release();
		}
		// Cancelling both timers stops the slide tasks, which post work to the activity.
		mTimerCover.cancel();
		mTimerFunfacts.cancel();
	}

	@Override
	public void onClick(View v) {
		// f stays null for actions handled here: photo contest, share toggle, Facebook, Twitter,
		// e-mail and the sound. In those cases no fragment is added.
		Fragment f = null;
		// Each case either creates the fragment to add at the end or acts directly and leaves f
		// null.
		switch (v.getId()) {
		case R.id.homepage_nextattraction:
			f = new ZooInformationFragment(2);
			break;
		case R.id.homepage_animalcollection:
			f = new AnimalCollectionFragment();
			break;
		case R.id.homepage_zooinformation:
			f = new ZooInformationFragment(0);
			break;
		case R.id.homepage_image_menumap:
			f = new InteractiveMapFragment();
			break;
		// The photo contest is opened by the host activity, so the host must be a ZooActivity for
		// this cast.
		case R.id.homepage_image_menucontest:
			((ZooActivity) getActivity()).gotoPhotoContest();
			break;
		case R.id.homepage_learnmoreabout:
			// The target follows the fun-facts page: 0 opens visitor rules, 1 animal welfare, any
			// later page the collection detail of the animal stored by onPageSelected.
			if (mFunfacts.getCurrentItem() == 0) {
				f = new VisitorRuleFragment();
			} else if (mFunfacts.getCurrentItem() == 1) {
				f = new AnimalWelfareFragment();
			} else {
				Bundle b = new Bundle();
				f = new AnimalCollectionDetailFragment();
				switch (mLanguage) {
				case 0: // eng
					b.putSerializable("animalcollection", mDbAdapter
							.getAnimalCollectionEng(mAnimalIdFunfacts,
									Util.isNetworkConnected(getActivity())));
					break;
				case 1: // ind
					b.putSerializable("animalcollection", mDbAdapter
							.getAnimalCollectionInd(mAnimalIdFunfacts,
									Util.isNetworkConnected(getActivity())));
					break;
				default:
					b.putSerializable("animalcollection", mDbAdapter
							.getAnimalCollectionEng(mAnimalIdFunfacts,
									Util.isNetworkConnected(getActivity())));
					break;
				}
				f.setArguments(b);
			}
			break;
		case R.id.homepage_donate:
			f = new ChooseAnimalDonateFragment();
			break;
		case R.id.homepage_share:
			// Tapping the share label toggles the share buttons between shown and gone.
			if (mShareRoot.getVisibility() == View.VISIBLE) {
				mShareRoot.setVisibility(View.GONE);
			} else {
				mShareRoot.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.homepage_share_fb:

			// The Facebook quote is the fun fact followed by a fixed closing string.
			String fbQuote = mFunfactsQuote
					+ getResources().getString(R.string.fb_status_part4);

			Intent facebookIntent = new Intent(getActivity(), ShareFacebookActivity.class);
			facebookIntent.putExtra("bundlefbname", mFunfactsName);
			facebookIntent.putExtra("bundlefbquote", fbQuote);
			facebookIntent.putExtra("bundlefbimage", mFunfactsImage);
			startActivity(facebookIntent);

			break;
		case R.id.homepage_share_twitter:

			String quote = "";
			// Quotes over 100 characters become their first 96 plus "...", 99 characters in all,
			// before the link and hashtag are added.
			if (mFunfactsQuote.length() > 100) {
				quote = mFunfactsQuote.substring(0, 96) + "...";
			} else {
				quote += mFunfactsQuote;
			}

			// The download link comes from preferences, with the store address as the fallback.
			String status =
					quote
							+ ", "
							+ mSharedPreferences.getString("downloadlinkapp",
									"https://play.google.com/store")
							+ " "
							+ getResources().getString(
									R.string.twitter_status_download_hastag);

			Intent i = new Intent(getActivity(), ShareTwitterActivity.class);
			i.putExtra("bundletwstatus", status);
			startActivity(i);

			break;
		case R.id.homepage_share_email:

			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			// The message/rfc822 type asks for an e-mail client; if none can handle it, the
			// exception is only logged.
			emailIntent.setType("message/rfc822");
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, mFunfactsName);
			emailIntent.putExtra(Intent.EXTRA_TEXT, mFunfactsQuote + "\n\n"
					+ mSharedPreferences.getString("downloadlinkapp",
							"https://play.google.com/store"));
			try {
				startActivity(emailIntent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}

			break;
		case R.id.homepage_badgecollect_image_cover:

			// Plays the sound named "homepage" on the shared player.
			Util.playSoundAnimal(mMediaPlayer, null, getActivity(), "homepage");

			break;
		case R.id.homepagebadgecollect_button:
			f = new AnimalBadgeFragment();
			break;
		case R.id.homepage_seemore:
			f = new NewsFragment();
			break;
		default:
			break;
		}
		// Fragments are added with their class name as the back-stack tag.
		if (f != null) {
			Util.addFragment(getFragmentManager(), f, f.getClass().getName());
		}
	}

	/**
	 * Opens the tapped news item in a detail screen; the position indexes mNewsModels, and the tag
	 * is this home page's class name.
	 */
	@Override
	public void onCLickItemNews(int position) {

		Bundle b = new Bundle();
		b.putSerializable("news", mNewsModels.get(position));

		Fragment f = new NewsDetailFragment();
		f.setArguments(b);
		Util.addFragment(getFragmentManager(), f, this.getClass().getName());
	}

	private void gotoYoutube(String homeBannerYoutubeLink) {
		if (homeBannerYoutubeLink != null && !homeBannerYoutubeLink.equals("")) {
			try {
				String url = homeBannerYoutubeLink;
				if (!url.startsWith("http://") && !url.startsWith("https://")) {
					url = "http://" + url;
				}

				Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(myIntent);

			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * A non-empty link wins over the animal id; the id "photo_contest", in any case, reuses the
	 * contest menu's click path, and any other id opens that animal's collection detail in the
	 * current language.
	 */
	@Override
	public void onClickBanner(String homeBannerYoutubeLink,
			String homeBannerAnimalId) {
		if (homeBannerYoutubeLink != null && !homeBannerYoutubeLink.equals("")) {
			gotoYoutube(homeBannerYoutubeLink);
		} else if (homeBannerAnimalId != null
				&& !homeBannerAnimalId.equals("")) {

			if (homeBannerAnimalId.equalsIgnoreCase("photo_contest")) {
				mMenuContest.performClick();
			} else {
				Bundle b = new Bundle();
				switch (mLanguage) {
				case 0: // eng
					b.putSerializable("animalcollection", mDbAdapter
							.getAnimalCollectionEng(homeBannerAnimalId,
									Util.isNetworkConnected(getActivity())));
					break;
				case 1: // ind
					b.putSerializable("animalcollection", mDbAdapter
							.getAnimalCollectionInd(homeBannerAnimalId,
									Util.isNetworkConnected(getActivity())));
					break;
				default:
					b.putSerializable("animalcollection", mDbAdapter
							.getAnimalCollectionEng(homeBannerAnimalId,
									Util.isNetworkConnected(getActivity())));
					break;
				}
				Fragment f = new AnimalCollectionDetailFragment();
				f.setArguments(b);
				Util.addFragment(getFragmentManager(), f, f.getClass().getName());
			}


		}
	}
	
	/**
	 * The period is the seconds times 1000 ms, e.g. 7 gives 7000 ms, and the first run fires at
	 * once, so the pager leaves page 0 right after start.
	 */
	private void slideCover(int durationInSeconds) {
		mTimerCover = new Timer();
		mTimerCover.scheduleAtFixedRate(new SlideCoverTask(), 0, (durationInSeconds * 1000));
	}

	private void slideFunfact(int durationInSeconds) {
		mTimerFunfacts = new Timer();
		mTimerFunfacts.scheduleAtFixedRate(new SlideFunfactsTask(), 0, (durationInSeconds * 1000));
	}

	/**
	 * Runs on the Timer thread and posts the page change to the UI thread, since the pager may
	 * only be changed there.
	 */
	class SlideCoverTask extends TimerTask {

		@Override
		public void run() {

			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Past the last page the target wraps to 0, e.g. with 4 banners, page 3 leads
					// to 0.
					int cur = mCoverPager.getCurrentItem() + 1;
					if (cur >= mHomeBannerAdapter.getCount()) {
						cur = 0;
					}
					// On the first run history and page are both 0, so it moves to 1; after a user
					// swipe to page 3 history is set to 3 and the page stays, then the next tick
					// moves to 4; wrapping sets history to -1 first, so returning to 0 takes two
					// ticks.
					if (mCurrentItemCoverHistory == cur - 1) {
						mCurrentItemCoverHistory = cur;
						mCoverPager.setCurrentItem(cur);
					} else {
						mCurrentItemCoverHistory = cur - 1;
					}
				}
			});

		}

	}

	/**
	 * Same auto-advance and swipe-delay logic as SlideCoverTask, applied to the fun-facts pager
	 * and its own history field.
	 */
	class SlideFunfactsTask extends TimerTask {

		@Override
		public void run() {

			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					int cur = mFunfacts.getCurrentItem() + 1;
					if (cur >= mFunFactsAdapter.getCount()) {
						cur = 0;
					}
					if (mCurrentItemFunfactsHistory == cur - 1) {
						mCurrentItemFunfactsHistory = cur;
						mFunfacts.setCurrentItem(cur);
					} else {
						mCurrentItemFunfactsHistory = cur - 1;
					}
				}
			});

		}

	}

}

/*
 * Drives the home screen end to end under Robolectric. Each test stores a language preference,
 * starts ZooActivity and waits for both home pagers to tick once. It then clicks views and checks
 * the fragment on top of content_frame, the intents started, or the labels shown. The expected
 * strings are the shipped data and string resources, so changing either breaks these assertions.
 */
package com.bridelia.zooapp.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bridelia.zooapp.R;
import com.bridelia.zooapp.ui.ShareFacebookActivity;
import com.bridelia.zooapp.ui.ShareTwitterActivity;
import com.bridelia.zooapp.ui.ZooActivity;
import com.bridelia.zooapp.utils.Util;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The home screen's jobs, each through ZooActivity as the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomePageFragmentTest {

	/**
	 * The stored Komodo fun fact; the share test builds its expected quote, status and email body
	 * from it.
	 */
	private static final String	KOMODO_FACT	=
			"A Komodo dragon can eat up to eighty percent of its own body weight in a single meal, then go without food for weeks.";

	private ActivityController<ZooActivity>	mController;
	private ZooActivity						mActivity;
	private HomePageFragment				mHome;
	private ViewPager						mCover, mFunfacts;

	private void start(int language) throws InterruptedException {
		// Written before the activity is built, because ZooActivity reads the language in
		// onCreate.
		RuntimeEnvironment.getApplication().getSharedPreferences("sharedpreferencesname",
				Context.MODE_PRIVATE).edit().putInt("settinglanguage", language).commit();
		mController = Robolectric.buildActivity(ZooActivity.class).setup();
		mActivity = mController.get();
		mHome = (HomePageFragment) top();
		mCover = (ViewPager) mActivity.findViewById(R.id.homepage_pager);
		mFunfacts = (ViewPager) mActivity.findViewById(R.id.homepage_funfacts);
		// Waits for the timers' first ticks, which move both pagers to page 1.
		for (int i = 0; i < 300 && (mCover.getCurrentItem() != 1 || mFunfacts.getCurrentItem() != 1); i++) {
			// Real sleeps let the timers fire, and idling the main looper runs what they posted.
			// 300 rounds of 10 ms cap the wait at about three seconds; after that the test's own
			// assertions report the failure.
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@After
	public void tearDown() {
		// Moves the activity through the rest of its lifecycle, so each test begins with a fresh
		// one.
		mController.pause().stop().destroy();
	}

	private Fragment top() {
		// Idling first lets pending fragment transactions commit, so the lookup sees a screen that
		// a click has just added.
		shadowOf(Looper.getMainLooper()).idle();
		return mActivity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	private String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private String topText(int id) {
		return text(top().getView(), id);
	}

	private void click(int id) {
		mActivity.findViewById(id).performClick();
	}

	private Intent started() {
		// Each call takes the next intent the activity started, in the order they were started.
		return shadowOf(mActivity).getNextStartedActivity();
	}

	private String label() {
		return text(mActivity.getWindow().getDecorView(), R.id.homepage_learnmoreabout);
	}

	private void selectFact(String name) {
		// The search starts at 2 because pages 0 and 1 are the visitor rule and animal welfare
		// pages. The label follows the selected page, so the first page whose label contains the
		// name ends the search.
		for (int i = 2; i < mFunfacts.getAdapter().getCount(); i++) {
			mFunfacts.setCurrentItem(i);
			if (label().contains(name)) {
				return;
			}
		}
		fail("no fun fact of " + name);
	}

	@Test
	public void opensWithTheZoosDataInEnglish() throws Exception {
		start(0);
		View home = mHome.getView();
		// Which of the four rows appears depends on the hour when the test runs, through
		// getNextAttraction, so any of them is accepted.
		assertTrue(Arrays.asList("09:00 Elephant bath", "11:00 Orangutan feeding", "13:00 Bird show",
				"15:00 Komodo feeding").contains(text(home, R.id.homepage_time_nextattraction) + " "
				+ text(home, R.id.homepage_title_nextattraction)));
		assertEquals(3, mCover.getAdapter().getCount());
		LinearLayout news = (LinearLayout) home.findViewById(R.id.homepage_listview_news);
		// The home page shows three news rows while the news screen lists four; the first row is
		// the newest.
		assertEquals(3, news.getChildCount());
		assertEquals("Longer opening hours", text(news.getChildAt(0), R.id.news_item_title));
		// Six pages: the two fixed pages plus four animal facts.
		assertEquals(6, mFunfacts.getAdapter().getCount());
		// Page 1 is current after start, and page 1 is the animal welfare page.
		assertEquals("LEARN MORE ABOUT ANIMAL WELFARE", label());
		assertTrue(((ImageView) home.findViewById(R.id.homepage_image_menubutton1)).getDrawable()
				instanceof RoundedBitmapDrawable);
		TextView title = (TextView) home.findViewById(R.id.homepage_subsection_funfacts);
		// Measuring the same text with the title's paint and with a copy set to Londrina checks
		// the typeface by width, to within 0.01.
		Paint londrina = new Paint(title.getPaint());
		londrina.setTypeface(Util.getFontLondrina(mActivity));
		assertEquals(londrina.measureText("Fun Facts"), title.getPaint().measureText("Fun Facts"), 0.01);
	}

	@Test
	public void opensInIndonesian() throws Exception {
		start(1);
		LinearLayout news = (LinearLayout) mHome.getView().findViewById(R.id.homepage_listview_news);
		assertEquals("Jam buka lebih panjang", text(news.getChildAt(0), R.id.news_item_title));
		selectFact("HARIMAU SUMATERA");
	}

	@Test
	public void pagersAdvanceByThemselves() throws Exception {
		start(0);
		assertEquals(1, mCover.getCurrentItem());
		assertEquals(1, mFunfacts.getCurrentItem());
		// Runs the timer tasks directly on the test thread, one tick per run, instead of waiting
		// for the timers.
		mHome.new SlideCoverTask().run();
		assertEquals(2, mCover.getCurrentItem());
		// Past the last page, one tick waits and the next goes back to the first.
		mHome.new SlideCoverTask().run();
		assertEquals(2, mCover.getCurrentItem());
		mHome.new SlideCoverTask().run();
		assertEquals(0, mCover.getCurrentItem());
		mHome.new SlideFunfactsTask().run();
		assertEquals(2, mFunfacts.getCurrentItem());
	}

	@Test
	public void funFactPageSetsTheLabelAndShare() throws Exception {
		start(0);
		View share = mActivity.findViewById(R.id.homepage_share);
		View shareRoot = mActivity.findViewById(R.id.homepage_share_root);
		Set<String> labels = new HashSet<String>();
		// Pages 2 to 5 are the four animal facts, and each must show the share button.
		for (int i = 2; i < 6; i++) {
			mFunfacts.setCurrentItem(i);
			labels.add(label());
			assertEquals(View.VISIBLE, share.getVisibility());
		}
		// Long labels are cut and end in "...", as the black-crested one shows.
		assertEquals(new HashSet<String>(Arrays.asList("LEARN MORE ABOUT SUMATRAN TIGER",
				"LEARN MORE ABOUT BORNEAN ORANGUTAN", "LEARN MORE ABOUT BLACK-CRESTED SU...",
				"LEARN MORE ABOUT KOMODO DRAGON")), labels);
		// The share button toggles the share row: the first click shows it, the second hides it,
		// and the third shows it again before the page change.
		click(R.id.homepage_share);
		assertEquals(View.VISIBLE, shareRoot.getVisibility());
		click(R.id.homepage_share);
		assertEquals(View.GONE, shareRoot.getVisibility());
		click(R.id.homepage_share);
		// Moving to a fixed page hides both the share button and the open share row.
		mFunfacts.setCurrentItem(0);
		assertEquals("LEARN MORE ABOUT VISITOR RULE", label());
		assertEquals(View.GONE, share.getVisibility());
		assertEquals(View.GONE, shareRoot.getVisibility());
	}

	@Test
	public void learnMoreOpensTheFixedPagesAndTheAnimal() throws Exception {
		start(0);
		mFunfacts.setCurrentItem(0);
		click(R.id.homepage_learnmoreabout);
		assertEquals("Visitor Rule", topText(R.id.screen_title));
		mFunfacts.setCurrentItem(1);
		click(R.id.homepage_learnmoreabout);
		assertEquals("Animal Welfare", topText(R.id.screen_title));
		assertEquals(mActivity.getString(R.string.animal_welfare_text), topText(R.id.screen_text));
		// A fact opens its own animal's detail screen, which lists that animal's facts, and only
		// one for the Komodo dragon.
		selectFact("KOMODO");
		click(R.id.homepage_learnmoreabout);
		assertEquals("Komodo Dragon", topText(R.id.screen_title));
		ViewPager facts = (ViewPager) top().getView().findViewById(R.id.screen_pager);
		// Unlike the home pager, the detail pager holds only this animal's facts and no fixed
		// pages.
		assertEquals(1, facts.getAdapter().getCount());
	}

	@Test
	public void menuTilesOpenTheirScreens() throws Exception {
		start(0);
		int[] tiles = {R.id.homepage_animalcollection, R.id.homepage_image_menumap,
				R.id.homepage_donate, R.id.homepagebadgecollect_button};
		String[] titles = {"Animal Collection", "Interactive Map", "Donate", "Animal Badge"};
		for (int i = 0; i < tiles.length; i++) {
			click(tiles[i]);
			assertEquals(titles[i], topText(R.id.screen_title));
		}
		click(R.id.homepage_zooinformation);
		// Each of these two tiles is checked by the start of its screen text, which is its section
		// heading.
		assertTrue(topText(R.id.screen_text).startsWith("General Information"));
		click(R.id.homepage_nextattraction);
		assertTrue(topText(R.id.screen_text).startsWith("Today's Attractions"));
		click(R.id.homepage_seemore);
		ListView list = (ListView) top().getView().findViewById(R.id.screen_list);
		assertEquals(4, list.getAdapter().getCount());
		// getView with no convertView inflates a fresh row; index 3 is the oldest item, since the
		// list is newest first.
		list.getAdapter().getView(3, null, list).performClick();
		assertEquals("New tiger cubs", topText(R.id.screen_title));
	}

	@Test
	public void photoContestTileOpensTheContestPage() throws Exception {
		start(0);
		click(R.id.homepage_image_menucontest);
		Intent intent = started();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(mActivity.getString(R.string.photo_contest_url), intent.getDataString());
	}

	@Test
	public void newsRowOpensItsDetail() throws Exception {
		start(0);
		((LinearLayout) mActivity.findViewById(R.id.homepage_listview_news)).getChildAt(1).performClick();
		// Row 1 is the second newest item, and its detail text starts with its date.
		assertEquals("Photo contest", topText(R.id.screen_title));
		assertTrue(topText(R.id.screen_text).startsWith("2026-11-20"));
	}

	private View banner(int position) {
		// instantiateItem returns the page fragment the pager already holds for that position.
		return ((Fragment) mCover.getAdapter().instantiateItem(mCover, position)).getView();
	}

	@Test
	public void bannersOpenTheirVideoAnimalOrContest() throws Exception {
		start(0);
		// A banner's YouTube link wins over its animal.
		banner(0).performClick();
		assertEquals("http://www.youtube.com/results?search_query=komodo+dragon", started().getDataString());
		banner(1).performClick();
		assertEquals("Bornean Orangutan", topText(R.id.screen_title));
		banner(2).performClick();
		assertEquals(mActivity.getString(R.string.photo_contest_url), started().getDataString());
	}

	private Intent shareFromScreen(Class<? extends Activity> screenClass, Intent post) {
		assertEquals(screenClass.getName(), post.getComponent().getClassName());
		// The share screen is started from the exact intent the home screen produced, so both hops
		// are covered.
		Activity screen = Robolectric.buildActivity(screenClass, post).setup().get();
		screen.findViewById(R.id.screen_button).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void shareHandsTheFunFactOn() throws Exception {
		start(0);
		selectFact("KOMODO");
		click(R.id.homepage_share_fb);
		Intent facebook = started();
		assertEquals("Komodo Dragon", facebook.getStringExtra("bundlefbname"));
		assertEquals("thumb_13012", facebook.getStringExtra("bundlefbimage"));
		// The quote is the whole fact followed by one fixed sentence.
		String quote = KOMODO_FACT + " Find more fun facts in the zoo guide app.";
		assertEquals(quote, facebook.getStringExtra("bundlefbquote"));
		assertEquals(quote, shareFromScreen(ShareFacebookActivity.class, facebook).getStringExtra(Intent.EXTRA_TEXT));

		click(R.id.homepage_share_twitter);
		Intent twitter = started();
		// The status is the fact cut to its first 96 characters plus "...", then a comma, the
		// store link and the hashtag.
		String status = "A Komodo dragon can eat up to eighty percent of its own body weight in a single"
				+ " meal, then go wi..., https://play.google.com/store #ZooGuide";
		assertEquals(status, twitter.getStringExtra("bundletwstatus"));
		assertEquals(status, shareFromScreen(ShareTwitterActivity.class, twitter).getStringExtra(Intent.EXTRA_TEXT));

		click(R.id.homepage_share_email);
		Intent email = started();
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("Komodo Dragon", email.getStringExtra(Intent.EXTRA_SUBJECT));
		// The email carries the full fact, a blank line and the store link, with the animal's name
		// as subject.
		assertEquals(KOMODO_FACT + "\n\nhttps://play.google.com/store", email.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void badgeCoverPlaysTheSound() throws Exception {
		// Each data source gets a 300 ms length and no preparation delay, so playback can start at
		// once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		start(0);
		click(R.id.homepage_badgecollect_image_cover);
		// The player is private to HomePageFragment, so reflection reads it.
		Field player = HomePageFragment.class.getDeclaredField("mMediaPlayer");
		player.setAccessible(true);
		assertTrue(((MediaPlayer) player.get(mHome)).isPlaying());
		assertNull(ShadowToast.getLatestToast());
	}
}

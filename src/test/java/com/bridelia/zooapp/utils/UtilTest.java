/*
 * Tests Util's static helpers against Robolectric's shadows. They cover drawable lookup with
 * fallbacks, animal sound playback and sound checks, image paths, and the scaling and cropping
 * done by setImage. They also cover locale switching and URL opening on a real activity, and the
 * network and SIM operator checks. Native graphics mode makes bitmaps real pixel buffers, so the
 * image test reads actual decoded sizes and pixel colours.
 */
package com.bridelia.zooapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import com.bridelia.zooapp.R;
import com.bridelia.zooapp.model.Animal;
import com.bridelia.zooapp.model.AnimalCollection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    /**
     * Builds a collection with only an animal id, empty strings and null fun facts; the sound
     * helpers are driven by the id alone.
     */
    private AnimalCollection animal(String animalId) {
        return new AnimalCollection(new Animal(animalId, "", "", ""), null);
    }

    /**
     * Reads the top-left pixel of the bitmap the view now shows; the cast assumes setImage always
     * sets a BitmapDrawable.
     */
    private int firstPixel(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void getResIdGivesTheDrawableElseTheFallback() {
        // A known name gives its own drawable. An unknown or null name falls back by the other two
        // arguments: with last argument 1, a first argument of 1 gives default_ind and 5 gives
        // default_ing; with last argument 4, icon_default.
        assertEquals(R.drawable.thumb_11001, Util.getResId(1, "thumb_11001", 1));
        assertEquals(R.drawable.default_ind, Util.getResId(1, "thumb_1", 1));
        assertEquals(R.drawable.default_ing, Util.getResId(5, null, 1));
        assertEquals(R.drawable.icon_default, Util.getResId(1, "thumb_1", 4));
    }

    @Test
    public void soundsAreNamedByTheirCaller() {
        // Gives every data source a 300 ms duration and no preparation delay, so the shadow player
        // can prepare and start whatever source Util sets.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        MediaPlayer player = new MediaPlayer();
        // The caller string decides the outcome: the same id plays under animal_collection with no
        // toast.
        Util.playSoundAnimal(player, animal("11001"), mContext, "animal_collection");
        assertTrue(player.isPlaying());
        assertNull(ShadowToast.getLatestToast());
        // Under animal_collection_eng the player is not left playing, and one toast is shown
        // instead.
        Util.playSoundAnimal(player, animal("11001"), mContext, "animal_collection_eng");
        assertFalse(player.isPlaying());
        assertEquals(1, ShadowToast.shownToastCount());
        // An empty id also ends in a toast, the second one, with the text "No sound yet".
        Util.playSoundAnimal(player, animal(""), mContext, "animal_collection_ind");
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No sound yet", ShadowToast.getTextOfLatestToast());

        // Of these three callers, only animal_collection reports a sound. The String overload
        // takes the resource name itself.
        assertTrue(Util.isThereSound(animal("11001"), mContext, "animal_collection"));
        assertFalse(Util.isThereSound(animal("11001"), mContext, "animal_collection_ind"));
        assertFalse(Util.isThereSound(animal("11001"), mContext, "homepage"));
        assertTrue(Util.isThereSound("sound_11001", mContext));
        assertTrue(Util.isAudioExists("11001"));
        // A leading zero is enough to miss, so the id is not matched as a number.
        assertFalse(Util.isAudioExists("011001"));
    }

    @Test
    public void imagePathsAndSetImage() throws Exception {
        // Banner 2 and cover "2" map to different paths, so the two kinds of image never share a
        // file for the same number.
        assertNotEquals(Util.getUriImageHomeBanner(mContext, 2), Util.getUriImageCover("2", mContext));
        assertTrue(Util.getUriImageGallery("A1", mContext, 3).endsWith("/gallery_A1_3.jpg"));

        // Writes a real 100 by 100 PNG at the cover path, creating its folders first, so setImage
        // has a file to decode.
        File file = new File(Util.getUriImageCover("11001", mContext));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(mContext);
        // The full width is kept, and the height is 20 times the 100 / 50 scale.
        Util.setImage(1, view, file.getPath(), 50, 20);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(100, shown.getWidth());
        assertEquals(40, shown.getHeight());
        // An image narrower than asked keeps its shape; one too short for the cut keeps its height.
        Util.setImage(1, view, file.getPath(), 200, 20);
        // The scale here is 100 / 200 = 0.5, so the 20 cut becomes 10.
        assertEquals(10, ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight());
        Util.setImage(1, view, file.getPath(), 50, 80);
        // 80 times the scale of 2 is 160, more than the 100 rows there are, so all 100 are kept.
        assertEquals(100, ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight());
        // A missing file gives a solid placeholder whose colour depends on the first argument: 1
        // and 2 give different colours.
        Util.setImage(1, view, file.getPath() + ".missing", 0, 0);
        assertEquals(0xFFE53935, firstPixel(view));
        Util.setImage(2, view, file.getPath() + ".missing", 0, 0);
        assertEquals(0xFF00897B, firstPixel(view));

        // Both sides are set to the size asked, so a 200 by 100 bitmap is stretched to 100 by 100
        // without keeping its shape.
        Bitmap resized = Util.resizeBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 100, 100);
        assertEquals(100, resized.getWidth());
        assertEquals(100, resized.getHeight());
    }

    @Test
    public void languageAndUrlOnAnActivity() {
        // A fully set-up activity is used because setLanguage changes the configuration of the
        // activity's base context as well as the default locale.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Util.setLanguage(1, activity);
        // Java 17 names Indonesian "id", Android "in".
        String indonesian = new Locale("in").getLanguage();
        assertEquals(indonesian, activity.getBaseContext().getResources().getConfiguration().locale.getLanguage());
        assertEquals(indonesian, Locale.getDefault().getLanguage());
        // 0 leaves the default locale with an empty language, not a named one.
        Util.setLanguage(0, activity);
        assertEquals("", Locale.getDefault().getLanguage());

        Util.openURL(activity, "www.example.com");
        assertEquals("http://www.example.com", shadowOf(activity).getNextStartedActivity().getDataString());
        Util.openURL(activity, "");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void networkAndOperator() {
        // Robolectric starts with an active network; clearing it makes the check false.
        assertTrue(Util.isNetworkConnected(mContext));
        shadowOf(mContext.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(Util.isNetworkConnected(mContext));

        ShadowTelephonyManager telephony = shadowOf(mContext.getSystemService(TelephonyManager.class));
        // The SIM operator name is checked first. When it is empty, the network operator name is
        // used, and "INDOSAT" matching shows case is ignored.
        telephony.setSimOperatorName("Indosat");
        assertTrue(Util.isIndosatOperator(mContext));
        telephony.setSimOperatorName("");
        telephony.setNetworkOperatorName("INDOSAT");
        assertTrue(Util.isIndosatOperator(mContext));
        telephony.setNetworkOperatorName("Indosat Ooredoo");
        // "Indosat Ooredoo" fails, so the whole name must match, not just its start.
        assertFalse(Util.isIndosatOperator(mContext));
    }
}

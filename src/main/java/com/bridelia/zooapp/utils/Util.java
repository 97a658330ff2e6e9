/*
 * Static helpers with no shared state: fragment transactions into the main content frame, asset
 * fonts, drawable and raw resource lookup by name, audio playback through a caller-owned
 * MediaPlayer, bitmap scaling, cropping and rounding, locale switching, connectivity and operator
 * checks, keyboard hiding, cache file paths and opening web links. playSoundAnimal builds a raw
 * resource name from a caller tag and an animal id and hands it to playMediaPlayer, while
 * isThereSound builds the same names only to test whether that resource exists.
 * getRoundedBitmapDrawable relies on resizeBitmap, and setImage reads files at the paths the
 * getUriImage methods produce.
 */
package com.bridelia.zooapp.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.bridelia.zooapp.R;
import com.bridelia.zooapp.model.AnimalCollection;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

public class Util {

    /**
     * Adds the fragment on top of whatever is in R.id.content_frame rather than replacing it, and
     * records the transaction on the back stack under tag so Back removes it again. commit() runs
     * asynchronously and throws if the host activity has already saved its state.
     */
    public static void addFragment(FragmentManager fm, Fragment fragment, String tag){
        fm.beginTransaction()
                .add(R.id.content_frame, fragment)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Each call builds a new Typeface from the asset file; nothing is cached between calls.
     */
    public static Typeface getFontLondrina(Context c) {
        return Typeface.createFromAsset(c.getAssets(), "font/LondrinaSolid.otf");
    }

    public static Typeface getFontMerriweather(Context c) {
        return Typeface.createFromAsset(c.getAssets(), "font/Merriweather.ttf");
    }

    public static int getResId(int language, String variableName, int typeImage){

        int resID = 0;
        // Type 4 falls back to the generic icon; every other type falls back to a placeholder
        // chosen by language, where 1 picks default_ind and 0 or any other value picks
        // default_ing.
        if(typeImage == 4){
            resID = R.drawable.icon_default;
        }else{
            switch (language){
                case 0:
                    resID = R.drawable.default_ing;
                    break;
                case 1:
                    resID = R.drawable.default_ind;
                    break;
                default:
                    resID = R.drawable.default_ing;
                    break;
            }
        }
        // Reflection on the generated R.drawable class replaces the fallback with the id of the
        // drawable whose field name equals variableName; a missing name throws, is printed and
        // leaves the fallback in place. The argument to getInt is ignored because the field is
        // static. For example getResId(1, "lion", 0) returns R.drawable.lion if it exists, else
        // R.drawable.default_ind.
        try {
            Class<R.drawable> res = R.drawable.class;
            Field field = res.getField(variableName);
            resID = field.getInt(field);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resID;
    }

    /**
     * if player already playing another audio, then it will stop the current audio and this audio start to play
     * @param player
     * @param animalCollection
     * @param baseContext
     */
    public static void playSoundAnimal(MediaPlayer player, AnimalCollection animalCollection, Context baseContext, String calledFrom) {
        // Pausing and then resetting returns the player to its idle state, which setDataSource in
        // playMediaPlayer requires; the reset happens for every tag, so an unrecognised calledFrom
        // leaves the player silent and idle.
        if(player.isPlaying())
            player.pause();
        player.reset();
        // The tag picks the raw resource prefix: animal_collection uses sound_,
        // animal_collection_ind uses ind_ and animal_collection_eng uses eng_, followed by the
        // animal id, so id 12 with animal_collection_eng plays raw/eng_12. A null or empty id
        // shows the no-sound toast instead.
        if(calledFrom.equals("animal_collection")){
            if(animalCollection.getAnimal().getAnimalId() == null || animalCollection.getAnimal().getAnimalId().equals("")) {
                Toast.makeText(baseContext, baseContext.getResources().getString(R.string.no_sound_yet), Toast.LENGTH_SHORT).show();
            }else {
                playMediaPlayer("sound_" + animalCollection.getAnimal().getAnimalId(), player, baseContext);
            }
        }else if(calledFrom.equals("homepage")){
            // The homepage tag ignores animalCollection and plays the fixed raw resource
            // sound_11001.
            playMediaPlayer("sound_11001", player, baseContext);
        }else if(calledFrom.equals("animal_collection_ind")){
            if(animalCollection.getAnimal().getAnimalId() == null || animalCollection.getAnimal().getAnimalId().equals("")) {
                Toast.makeText(baseContext, baseContext.getResources().getString(R.string.no_sound_yet), Toast.LENGTH_SHORT).show();
            }else {
                playMediaPlayer("ind_" + animalCollection.getAnimal().getAnimalId(), player, baseContext);
            }
        }else if(calledFrom.equals("animal_collection_eng")){
            if(animalCollection.getAnimal().getAnimalId() == null || animalCollection.getAnimal().getAnimalId().equals("")) {
                Toast.makeText(baseContext, baseContext.getResources().getString(R.string.no_sound_yet), Toast.LENGTH_SHORT).show();
            }else {
                playMediaPlayer("eng_" + animalCollection.getAnimal().getAnimalId(), player, baseContext);
            }
        }
    }

    public static void playMediaPlayer(String fileName, MediaPlayer player, Context baseContext){
        try{
            String packname = baseContext.getPackageName();
            // getIdentifier returns 0 when no raw resource has this name, and openRawResourceFd
            // then throws, so a missing file, like a player outside its idle state, ends in the
            // catch block with the no-sound toast.
            int sound = baseContext.getResources().getIdentifier(fileName, "raw", packname);
            AssetFileDescriptor afd = baseContext.getResources().openRawResourceFd(sound);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // prepare() is synchronous, so the calling thread waits until the player is ready to
            // start.
            player.prepare();
            player.start();
            afd.close();
        }catch(Exception e){
            Toast.makeText(baseContext, baseContext.getResources().getString(R.string.no_sound_yet), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Mirrors the naming in playSoundAnimal to report whether the raw resource exists, without
     * playing it. Any other tag, homepage included, leaves sound at 0 and returns false; a null id
     * is concatenated as the text null and looked up under that name.
     */
    public static boolean isThereSound(AnimalCollection animalCollection, Context baseContext, String calledFrom){
        String soundName="";
        int sound=0;
        String packname="";
        if(calledFrom.equals("animal_collection")){
            soundName ="sound_"+ animalCollection.getAnimal().getAnimalId();
            packname = baseContext.getPackageName();
            sound = baseContext.getResources().getIdentifier(soundName, "raw", packname);
        }else if(calledFrom.equals("animal_collection_ind")){
            soundName ="ind_"+ animalCollection.getAnimal().getAnimalId();
            packname = baseContext.getPackageName();
            sound = baseContext.getResources().getIdentifier(soundName, "raw", packname);
        }else if(calledFrom.equals("animal_collection_eng")){
            soundName ="eng_"+ animalCollection.getAnimal().getAnimalId();
            packname = baseContext.getPackageName();
            sound = baseContext.getResources().getIdentifier(soundName, "raw", packname);
        }
        return sound != 0;
    }

    public static boolean isThereSound(String fileName, Context baseContext){
        String packname = baseContext.getPackageName();
        // getIdentifier yields 0 when no raw resource has this exact name.
        int sound = baseContext.getResources().getIdentifier(fileName, "raw", packname);
        return sound != 0;
    }

    /**
     * convert from List<String> to String[]
     * @param listValues
     * @return array of string
     */
    public static String[] stringListToArray(List<String> listValues){
        String[] arrayValues = new String[listValues.size()];
        for (int i=0; i < listValues.size();i++)
        {
            arrayValues[i] = listValues.get(i);
        }
        return arrayValues;
    }

    /**
     * Scales each axis independently to the requested size, so the aspect ratio changes when the
     * ratios differ: a 200x100 bitmap resized to 100 by 100 gets scales 0.5 and 1.0 and comes out
     * 100x100. The final true turns on bilinear filtering.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int lebarBaru, int panjangBaru){
        int lebar = bitmap.getWidth();
        int panjang = bitmap.getHeight();
        float skalaLebar = ((float)lebarBaru)/lebar;
        float skalaPanjang = (float)panjangBaru/panjang;
        Matrix matrix = new Matrix();
        matrix.postScale(skalaLebar, skalaPanjang);
        return Bitmap.createBitmap(bitmap, 0, 0, lebar, panjang, matrix, true);
    }

    public static int getWidthScreen(Activity activity){
        // Width in pixels of the default display for its current rotation.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Decodes the drawable at full size, stretches it to exactly width by height through
     * resizeBitmap, then rounds its corners with a 10 pixel radius.
     */
    public static RoundedBitmapDrawable getRoundedBitmapDrawable(Context c, int drawable, int width, int height){
        Bitmap bmp = BitmapFactory.decodeResource(c.getResources(), drawable);
        bmp = Util.resizeBitmap(bmp, width, height);
        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(c.getResources(), bmp);
        dr.setCornerRadius(10.0f);
        return dr;
    }

    public static void setLanguage(int languageToLoad, Activity context){
        String language = "";
        // Only 1 selects the in language tag; 0 and every other value leave it empty, giving a
        // root locale so resources resolve from the unqualified default folders. The locale
        // becomes the JVM default and is applied to the base context's resources, affecting
        // lookups made after this call.
        switch (languageToLoad){
            case 0:
                language = ""; // default locale
                break;
            case 1:
                language="in";
                break;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getBaseContext().getResources().updateConfiguration(config,
                context.getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     *checking the android has connected to the internet or not
     * @param context
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // True whenever the system reports an active network, without consulting that network's
        // connected state.
        if (ni == null) {
            return false;
        } else
            return true;
    }

    public static void hideKeyboard(Context mContext, Window view) {
        InputMethodManager inputManager = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // nothing to hide if no view has focus
        View focused = view.getCurrentFocus();
        if (focused == null)
            return;
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
        inputManager.hideSoftInputFromWindow(focused.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Returns a file path, not a Uri. Banners have their own banner_ prefix, apart from the
     * animals' cover_ files.
     */
    public static String getUriImageHomeBanner(Context context, int bannerNo) {
        // The path is concatenated onto the external cache directory, so banner 2 gives
        // <cache>/banner_2.jpg; nothing checks that the file exists.
        return context.getExternalCacheDir()+"/banner_"+bannerNo+".jpg";
    }

    public static String getUriImageCover(String animalId, Context context){
        return context.getExternalCacheDir()+"/cover_"+animalId+".jpg";
    }

    public static String getUriImageGallery(String animalId, Context context, int galleryId) {
        // Gallery files are keyed by both animal id and image index, so id 7 with galleryId 3
        // gives <cache>/gallery_7_3.jpg.
        return context.getExternalCacheDir()+"/gallery_"+animalId+"_"+galleryId+".jpg";
    }

    public static void setImage(int language, ImageView imageView, String uriImage, int width, int height) {
        File imgFile = new  File(uriImage);
        // decodeFile returns null when the file is missing or cannot be decoded, which sends
        // control to the language placeholder below.
        Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
        if(bitmap != null){
            // With a target size the bitmap is cropped, not scaled: it keeps its full width and
            // the top rows whose count matches the target aspect ratio. For a 1000x800 bitmap and
            // target 500x300, scale is 2.0 and heightNew is min(800, 600) = 600, so the top
            // 1000x600 region is shown; min and max keep the height between 1 and the bitmap's own
            // height.
            if(width != 0 && height != 0){
                int widthOld = bitmap.getWidth();
                int widthNew = bitmap.getWidth();
                float scale = (float) widthOld/width;
                int heightNew = Math.min(bitmap.getHeight(), Math.max(1, Math.round(height*scale)));
                bitmap = Bitmap.createBitmap(bitmap, 0,0, widthNew, heightNew);
            }
            imageView.setImageBitmap(bitmap);
        }else{
            // 1 shows default_ind; 0 and any other value show default_ing, the same choice
            // getResId makes.
            switch (language){
                case 0:
                    imageView.setImageResource(R.drawable.default_ing);
                    break;
                case 1:
                    imageView.setImageResource(R.drawable.default_ind);
                    break;
                default:
                    imageView.setImageResource(R.drawable.default_ing);
                    break;
            }
        }
    }

    public static boolean isIndosatOperator(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM's operator name is read first and the network operator's name is used only when
        // the SIM reports none; the comparison with the fixed name ignores case, and an empty name
        // from both sources gives false.
        String operatorname= telephonyManager.getSimOperatorName();
        if( operatorname.equals("") )
            operatorname = telephonyManager.getNetworkOperatorName();

        if( (operatorname.equals("")) || !operatorname.toUpperCase().equals("INDOSAT") )
            return false;
        else
            return true;
    }

    public static void openURL(Context c, String url){
        if(url != null && !url.equals("")){
            try
            {
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;

                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                c.startActivity(myIntent);
            }
            catch(ActivityNotFoundException e)
            {
                e.printStackTrace();
            }
        }
    }

    public static boolean isAudioExists(String animalId)
    {
        boolean result = false;
        String soundId = null;
        // Linear scan of Constant.ANIMAL_ID_SOUND that compares each entry's decimal text with
        // animalId and stops at the first match, so an id written with leading zeros or spaces
        // does not match the same number.
        for (int i = 0; i < Constant.ANIMAL_ID_SOUND.length; i++) {
            try {
                soundId = Integer.toString(Constant.ANIMAL_ID_SOUND[i]);
            }
            catch(Exception e)
            {
                soundId = "";
            }
            if (soundId.equals(animalId)) {
                result = true;
                break;
            }
        }
        return result;
    }
}

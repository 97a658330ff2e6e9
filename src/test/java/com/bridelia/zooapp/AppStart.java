/*
 * Launches ZooActivity in Robolectric on a tall screen and lets the main looper run any queued
 * work. It then walks the decor view, printing each shown TextView's text, and draws the decor
 * into a PNG file. Nothing is asserted; the output goes to stdout and the file.
 */
package com.bridelia.zooapp;

import android.app.Activity;
import com.bridelia.zooapp.ui.ZooActivity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test: starts the app (ZooActivity) under Robolectric, its host, for a person. The screen is
 * tall enough to show the whole home page.
 * Run with: mvn -q test -Dtest=AppStart
 * Prints the visible texts and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1300dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Robolectric's media player needs info for every data source; this one gives each a 300
        // ms length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        Activity activity = Robolectric.buildActivity(ZooActivity.class).setup().visible().get();
        // Runs the work posted during startup, so the printed texts and the picture include it.
        ShadowLooper.idleMainLooper();

        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " " + decor.getWidth() + "x" + decor.getHeight());
        printTexts(decor, "");

        // The bitmap matches the decor's laid-out size, which the qualifiers set.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View v, String indent) {
        Rect r = new Rect();
        // Hidden views and views wholly off screen are skipped, together with all their children.
        if (!v.isShown() || !v.getGlobalVisibleRect(r)) return;
        if (v instanceof TextView) {
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are visited in index order with the same indent, so the output is one flat
            // list.
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i), indent);
        }
    }
}

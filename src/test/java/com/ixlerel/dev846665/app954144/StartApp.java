/*
 * Resolves the launch intent from the manifest, builds that activity with it, runs due main-looper
 * work, then prints the title and every TextView's text before drawing the decor view into a PNG.
 */
package com.ixlerel.dev846665.app954144;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command, not a test: it starts the app as Android would, on the manifest's
 * MAIN/LAUNCHER activity, prints what the screen shows and saves a screenshot to
 * target/launcher.png. The test run leaves it out (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        final Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        final Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        final Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        // Only tasks already due run here, so work posted with a later delay is not yet reflected
        // in the printed text.
        ShadowLooper.idleMainLooper();
        System.out.println("Screen: " + screen.getTitle());
        print(screen.findViewById(android.R.id.content));

        final View window = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size from setup(); NATIVE graphics mode makes
        // the canvas draw real pixels.
        final Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // target/ does not exist.
        final File file = new File("target/launcher.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first and prints a TextView without looking inside it; other leaf views
     * print nothing.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

package com.ixlerel.dev846665.app954144;

import android.app.Activity;
import android.content.Intent;

/**
 * The ways to a wallpaper beside setting it directly: the "set as" chooser and the system
 * wallpaper picker.
 */
public final class WallpaperCompat {
    /** Whether to use the "set as" chooser where the direct path also exists. */
    public static boolean useChooser() {
        return true;
    }

    /** Whether this device has the system wallpaper picker. */
    public static boolean canOpenPicker() {
        return new Intent(Intent.ACTION_SET_WALLPAPER).resolveActivity(WallpaperSupport.appContext.getPackageManager()) != null;
    }

    public static void openPicker(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
    }
}

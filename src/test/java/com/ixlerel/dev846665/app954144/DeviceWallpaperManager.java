package com.ixlerel.dev846665.app954144;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.io.IOException;
import java.io.InputStream;

/**
 * The host's stand-in for the device's wallpaper service, named in robolectric.properties:
 * Robolectric 4.18.1's own shadow fails on SDK 35. Like a device, it keeps the wallpaper set and
 * then broadcasts WALLPAPER_CHANGED.
 */
@Implements(WallpaperManager.class)
public class DeviceWallpaperManager {
    static boolean setAllowed = true;
    static byte[] wallpaper;

    /** A device that allows wallpapers and has none set by the app. */
    static void reset() {
        setAllowed = true;
        wallpaper = null;
    }

    @Implementation
    protected static WallpaperManager getInstance(Context context) {
        return Shadow.newInstanceOf(WallpaperManager.class);
    }

    @Implementation
    protected boolean isWallpaperSupported() {
        return true;
    }

    @Implementation
    protected boolean isSetWallpaperAllowed() {
        return setAllowed;
    }

    @Implementation
    protected void setStream(InputStream stream) throws IOException {
        wallpaper = stream.readAllBytes();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
    }
}

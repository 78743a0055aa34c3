package com.ixlerel.dev846665.app954144;

import android.app.WallpaperManager;
import android.content.Context;

/**
 * Whether this device lets the app set a wallpaper. The galleries ask when they are constructed,
 * before they have a context, so it reads the one the app recorded when it started.
 */
public final class WallpaperSupport {
    static Context appContext;

    public static boolean isDisabled() {
        final WallpaperManager manager = WallpaperManager.getInstance(appContext);
        return !manager.isWallpaperSupported() || !manager.isSetWallpaperAllowed();
    }
}

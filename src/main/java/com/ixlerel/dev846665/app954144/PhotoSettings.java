/*
 * Records the asset manager and the display's pixel size once. It then decodes asset photos,
 * halving their resolution by powers of two until neither side exceeds the screen.
 */
package com.ixlerel.dev846665.app954144;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;

/**
 * What a gallery page needs to load its photo: the assets and the screen's size.
 */
public final class PhotoSettings {
    private final AssetManager assets;
    private final int screenWidth;
    private final int screenHeight;

    private PhotoSettings(AssetManager assets, int screenWidth, int screenHeight) {
        this.assets = assets;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public static PhotoSettings load(Context context) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new PhotoSettings(context.getAssets(), metrics.widthPixels, metrics.heightPixels);
    }

    /** Decodes the photo at the asset path, halved until it is no larger than the screen. */
    Bitmap loadPhoto(String assetPath) throws IOException {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight and returns no bitmap. The stream is
        // therefore opened a second time for the real decode.
        options.inJustDecodeBounds = true;
        try (InputStream in = assets.open(assetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        // Integer division is used. A 4000x3000 photo on a 1080x1920 screen gives 4000, then 2000,
        // then 1000, and 1000 ≤ 1080 with 750 ≤ 1920, so inSampleSize ends at 4. A photo already
        // within the screen keeps 1.
        while (options.outWidth / options.inSampleSize > screenWidth || options.outHeight / options.inSampleSize > screenHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = assets.open(assetPath)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}

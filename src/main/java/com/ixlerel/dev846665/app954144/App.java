package com.ixlerel.dev846665.app954144;

import android.app.Application;

import adnetwork.AdNetwork;

/**
 * Starts the ad network and records the context the galleries' wallpaper checks read.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        WallpaperSupport.appContext = this;
        AdNetwork.start();
    }
}

package com.ixlerel.dev846665.app954144;

import android.app.Activity;
import android.widget.LinearLayout;

import com.ixlerel.dev846665.app954144.ads.AdPlacement;

import adnetwork.AdNetwork;

public final class AdLoader {
    /**
     * Puts the ad network's banner for the placement into the container once the network is
     * ready; before that it does nothing, and the screen's onDelayedAdLoad calls again. A second
     * call replaces the banner.
     */
    public static void load(Activity activity, LinearLayout container, AdPlacement placement) {
        if (container != null && AdNetwork.isReady()) {
            container.removeAllViews();
            container.addView(AdNetwork.banner(activity, placement.name()));
        }
    }
}

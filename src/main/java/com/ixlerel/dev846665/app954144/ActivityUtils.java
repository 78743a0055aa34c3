package com.ixlerel.dev846665.app954144;

import android.app.ActionBar;

public final class ActivityUtils {
    /** Sets up a top-level screen: it shows Up when the screen's parent is reachable. */
    public static void setUp(AndromoActivity activity) {
        final ActionBar actionBar = activity.getActionBar();
        if (actionBar != null && activity.isParentReachable()) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}

package com.ixlerel.dev846665.app954144;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens links. A special URL is one a plain view does not open: mailto: goes to an email app and
 * tel: to the dialer.
 */
public final class UrlOpener {
    public static boolean isSpecialUrl(String url) {
        return url.startsWith("mailto:") || url.startsWith("tel:");
    }

    /** Throws ActivityNotFoundException when no app can view the URL. */
    public static void viewUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** False when no app takes the URL. */
    public static boolean openSpecialUrl(Activity activity, String url) {
        final String action = url.startsWith("mailto:") ? Intent.ACTION_SENDTO : Intent.ACTION_DIAL;
        try {
            activity.startActivity(new Intent(action, Uri.parse(url)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}

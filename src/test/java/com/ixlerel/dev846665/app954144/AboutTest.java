/*
 * Robolectric tests of the About screen About_1602812443_ff21fb0258. Each test starts the activity
 * fully through setup(). The tests check the texts and which link icons are visible. They check
 * that tapping an icon starts a view intent, or shows a toast when nothing resolves, and that a
 * mailto nobody takes toasts its URL. The last test checks that the delayed ad load leaves exactly
 * one banner in the content ad container.
 */
package com.ixlerel.dev846665.app954144;

import android.app.ActionBar;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private About_1602812443_ff21fb0258 about;

    @Before
    public void open() {
        // setup() drives create, start and resume, so views and the action bar exist before every
        // test.
        about = Robolectric.buildActivity(About_1602812443_ff21fb0258.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) about.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return about.findViewById(id).getVisibility();
    }

    @Test
    public void showsNameTitleDescriptionAndExactlyTheLinksThatAreSet() {
        assertEquals(about.getString(R.string.About_1602812443_ff21fb0258_name), text(R.id.name));
        assertEquals(about.getString(R.string.About_1602812443_ff21fb0258_title), text(R.id.title));
        final String description = about.getString(R.string.About_1602812443_ff21fb0258_description);
        // The view holds the Html.fromHtml rendering. The next assertion requires it to differ
        // from the raw string, so the resource must contain markup.
        assertEquals(Html.fromHtml(description).toString(), text(R.id.description));
        assertNotEquals(description, text(R.id.description));
        assertEquals(View.VISIBLE, visibility(R.id.buttonLayout));
        assertEquals(View.VISIBLE, visibility(R.id.aboutUsFacebook));
        assertEquals(View.VISIBLE, visibility(R.id.aboutUsTwitter));
        // The expected visibility of each icon is fixed in these lines. A change to which links
        // the screen shows means changing them too.
        assertEquals(View.GONE, visibility(R.id.aboutUsLinkedIn));
        assertEquals(View.GONE, visibility(R.id.aboutUsGooglePlus));
        assertEquals(View.VISIBLE, visibility(R.id.aboutUsWebsite));
        // Masking with DISPLAY_HOME_AS_UP isolates the Up bit, so other display options do not
        // affect the check.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, about.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void tapOnAnIconViewsItsUrlAndToastsWhenNoAppCan() {
        about.findViewById(R.id.aboutUsFacebook).performClick();
        final Intent view = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(about.getString(R.string.About_1602812443_ff21fb0258_facebook), view.getDataString());

        // From here on, the shadow application throws ActivityNotFoundException for any intent
        // with no resolving activity. That is what makes the website tap fall into the toast path.
        shadowOf(about.getApplication()).checkActivities(true);
        about.findViewById(R.id.aboutUsWebsite).performClick();
        assertEquals(about.getString(R.string.no_app_found_to_open_url), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mailtoThatNoAppTakesToastsTheUrl() {
        shadowOf(about.getApplication()).checkActivities(true);
        about.openUrl("mailto:someone@example.com");
        assertEquals(about.getString(R.string.failed_to_open_url, "mailto:someone@example.com"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adContainerHoldsOneBannerAfterTheDelayedLoad() {
        final LinearLayout ads = (LinearLayout) about.findViewById(R.id.contentAdLayout);
        assertEquals(0, ads.getChildCount());
        // Idling two seconds lets the ad network's ready callback run onDelayedAdLoad. The direct
        // call after it checks that a second load replaces the banner instead of adding one,
        // because AdLoader removes all views first.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, ads.getChildCount());
        about.onDelayedAdLoad();
        assertEquals(1, ads.getChildCount());
    }
}

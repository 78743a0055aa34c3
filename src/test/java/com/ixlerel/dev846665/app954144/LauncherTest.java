/*
 * Builds the launcher activity under Robolectric and checks that its list shows one entry per
 * screen, in order, with that screen's title, and that tapping an entry starts that screen's
 * activity.
 */
package com.ixlerel.dev846665.app954144;

import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void listsTheScreensByTitleAndOpensTheTappedOne() {
        final MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list is taken as the first child of the content frame, so this relies on the
        // launcher's content view being a ListView.
        final ListView screens = (ListView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        // This array and the titles below are parallel: index i pairs a screen with its title, in
        // adapter order.
        final Class<?>[] expected = {About_1602812443_ff21fb0258.class, Photogallery_1602021076_75fe17332e.class, Photogallery_1602812076_0be09fbd1d.class};
        final int[] titles = {R.string.About_1602812443_ff21fb0258_activity_title, R.string.Photogallery_1602021076_75fe17332e_activity_title, R.string.Photogallery_1602812076_0be09fbd1d_activity_title};
        assertEquals(expected.length, screens.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(launcher.getString(titles[i]), screens.getAdapter().getItem(i));
            shadowOf(screens).performItemClick(i);
            // Each click's intent is read right after that click, so a mismatch points at the
            // entry at index i.
            assertEquals(expected[i].getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        }
    }
}

/*
 * Parameterized Robolectric tests run once for each gallery class, paired with its asset folder.
 * Helpers find pages inside the PhotoViewPager by title, drive swipes and the context menu, and
 * unwrap chooser intents. The tests check paging, caption toggling across recreation, page-change
 * handling and sharing through the files provider. They also check the wallpaper paths: the saved
 * copy, the permission requests, the picker and direct setting through DeviceWallpaperManager.
 * Each test opens its own activity via open().
 */
package com.ixlerel.dev846665.app954144;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Both galleries share their code, so every test runs over each. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class GalleryTest {
    /**
     * The name pattern {0} labels each run with its first parameter, the gallery class.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> galleries() {
        // Each row pairs an activity class with the asset subfolder that holds its photos.
        // photoBytes joins the class's simple name, this folder and a file name into an asset
        // path.
        return Arrays.asList(new Object[][]{
                {Photogallery_1602021076_75fe17332e.class, "gallery_0"},
                {Photogallery_1602812076_0be09fbd1d.class, "gallery_1"}});
    }

    private final Class<? extends Activity> galleryClass;
    private final String folder;
    private ActivityController<? extends Activity> controller;
    private Activity gallery;
    private PhotoViewPager pager;

    public GalleryTest(Class<? extends Activity> galleryClass, String folder) {
        this.galleryClass = galleryClass;
        this.folder = folder;
    }

    @Before
    public void newDevice() {
        // DeviceWallpaperManager keeps static fields that outlive a test. Resetting them before
        // each test gives a device that allows wallpapers and has none set.
        DeviceWallpaperManager.reset();
    }

    private void open() {
        controller = Robolectric.buildActivity(galleryClass).setup();
        // showing is split out because the recreation test also calls it, to repoint gallery and
        // pager at the new activity.
        showing(controller.get());
    }

    private void showing(Activity activity) {
        gallery = activity;
        pager = (PhotoViewPager) gallery.findViewById(R.id.pager);
        // Idling lets the pager lay out and attach its pages before page() looks at its children.
        ShadowLooper.idleMainLooper();
    }

    private String[] array(String name) {
        // The array name is built from the class's simple name and the suffix. For example, titles
        // resolves to <SimpleName>_photo_titles, so each gallery reads its own files, titles and
        // captions.
        return gallery.getResources().getStringArray(gallery.getResources().getIdentifier(galleryClass.getSimpleName() + "_photo_" + name, "array", gallery.getPackageName()));
    }

    private byte[] photoBytes(int position) throws IOException {
        try (InputStream in = gallery.getAssets().open(galleryClass.getSimpleName() + "/" + folder + "/" + array("files")[position])) {
            return in.readAllBytes();
        }
    }

    /** The live page of the photo at the position, found by its title; null when there is none. */
    private ViewGroup page(int position) {
        // Only the pages kept alive near the current one are children, and a child's index need
        // not equal its position. The page is therefore matched by its title text.
        for (int i = 0; i < pager.getChildCount(); i++) {
            final ViewGroup page = (ViewGroup) pager.getChildAt(i);
            // This relies on the layout PhotoViewerFragment builds: the photo at child 0, and at
            // child 1 the caption box holding title then caption.
            final ViewGroup box = (ViewGroup) page.getChildAt(1);
            if (((TextView) box.getChildAt(0)).getText().equals(array("titles")[position])) {
                return page;
            }
        }
        return null;
    }

    private boolean captionShown(int position) {
        // isShown is false when the view or any ancestor is not visible, so a box set to GONE
        // makes the caption report hidden.
        return ((ViewGroup) page(position).getChildAt(1)).getChildAt(1).isShown();
    }

    private void assertShows(int position) {
        assertEquals(position, pager.getCurrentItem());
        final ViewGroup page = page(position);
        // A left edge of 0 means the page has actually scrolled fully into view, not merely been
        // selected.
        assertEquals(0, page.getLeft());
        assertEquals(array("captions")[position], ((TextView) ((ViewGroup) page.getChildAt(1)).getChildAt(1)).getText());
    }

    private void swipe(float fromX, float toX) {
        final long t = SystemClock.uptimeMillis();
        // Three events 10 ms apart at y=100 make one swipe. Going from 250 to 50 drags left toward
        // the next page, and 50 to 250 drags back. The middle MOVE is what starts the drag.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 100, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Long-presses the current photo and returns the context menu's dialog. */
    private AlertDialog contextMenu() {
        // Child 0 is the photo registered for the context menu. Robolectric presents that menu as
        // an AlertDialog list, which the next lines return.
        page(pager.getCurrentItem()).getChildAt(0).performLongClick();
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private List<String> entries(AlertDialog menu) {
        final ListAdapter items = menu.getListView().getAdapter();
        final List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) {
            titles.add(items.getItem(i).toString());
        }
        return titles;
    }

    private void choose(int titleResId) {
        final AlertDialog menu = contextMenu();
        // The item is found by its visible title, so the test does not depend on the menu's item
        // order.
        final int position = entries(menu).indexOf(gallery.getString(titleResId));
        menu.getListView().performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    /** The intent inside the chooser the gallery started last. */
    private Intent chosen(String action) {
        // getNextStartedActivity removes the intent it returns. Each call therefore sees the next
        // start, and each share is expected to start exactly one chooser.
        final Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        final Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, target.getAction());
        assertEquals("image/*", target.getType());
        return target;
    }

    @Test
    public void opensOnTheFirstPhotoAndMovesToTheNext() {
        open();
        assertShows(0);
        final ImageView photo = (ImageView) page(0).getChildAt(0);
        final int width = ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth();
        // The decoded bitmap must be no wider than the display, which is the bound
        // PhotoSettings.loadPhoto scales to.
        assertTrue(width > 0 && width <= gallery.getResources().getDisplayMetrics().widthPixels);

        // This is a smooth scroll; idling lets it finish before the position and left edge are
        // checked.
        pager.setCurrentItem(1, true);
        ShadowLooper.idleMainLooper();
        assertShows(1);

        swipe(250, 50);
        assertShows(2);
        swipe(50, 250);
        assertShows(1);
    }

    @Test
    public void captionsItemTogglesEveryLivePageAndRecreationKeepsThePhotoAndCaptionState() {
        open();
        // Two clicks hide and then show captions again. Both live pages are checked, so the toggle
        // must reach pages other than the current one.
        shadowOf(gallery).clickMenuItem(R.id.captions);
        assertFalse(captionShown(0));
        assertFalse(captionShown(1));
        shadowOf(gallery).clickMenuItem(R.id.captions);
        assertTrue(captionShown(0));
        assertTrue(captionShown(1));

        // The third click hides captions before recreation. After recreate, page 2 and its
        // neighbour 1 both come back hidden, so the current item and the caption state outlive the
        // activity.
        shadowOf(gallery).clickMenuItem(R.id.captions);
        pager.setCurrentItem(2, false);
        showing(controller.recreate().get());
        assertShows(2);
        assertFalse(captionShown(2));
        assertFalse(captionShown(1));
    }

    @Test
    public void pageChangeClearsTheTargetAndShowsCaptionsInTheCurrentState() {
        open();
        shadowOf(gallery).clickMenuItem(R.id.captions);
        // Any non-null view will do here; the test only checks that selecting a page nulls it.
        pager.currentTarget = pager;
        pager.setCurrentItem(2, false);
        assertNull(pager.currentTarget);
        // Captions were switched off before paging, so page 2, built after the switch, must start
        // hidden.
        assertFalse(captionShown(2));
    }

    @Test
    public void shareOffersTheCurrentPhotoFromBothMenus() throws IOException {
        open();
        pager.setCurrentItem(1, false);
        // The share comes first from the options menu and then from the photo's context menu. Each
        // must start a chooser carrying photo 1.
        shadowOf(gallery).clickMenuItem(R.id.share);
        assertSharesPhoto(1);
        choose(R.string.photo_context_menu_share);
        assertSharesPhoto(1);

        // A copy that can't be written (a file stands where the files folder was) starts no share.
        final File files = gallery.getFilesDir();
        // The && makes the test fail here at once if the host refuses either the rename or the
        // file creation.
        assertTrue(files.renameTo(new File(files.getPath() + ".moved")) && files.createNewFile());
        shadowOf(gallery).clickMenuItem(R.id.share);
        // A null means no activity at all was started, not even the chooser.
        assertNull(shadowOf(gallery).getNextStartedActivity());
    }

    private void assertSharesPhoto(int position) throws IOException {
        final Intent send = chosen(Intent.ACTION_SEND);
        // Only the read-grant bit is tested, so other flags on the intent do not matter.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        final Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the package name plus .provider. The bytes read back through the
        // content resolver must equal the asset exactly.
        assertEquals(gallery.getPackageName() + ".provider", stream.getAuthority());
        try (InputStream in = gallery.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(photoBytes(position), in.readAllBytes());
        }
    }

    private void grantStorage() {
        shadowOf(gallery.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void assertOffersWallpaper(int position, int copy) throws IOException {
        final Intent attach = chosen(Intent.ACTION_ATTACH_DATA);
        // copy counts saves within one test. The nth copy is expected at media id n, stored as
        // wallpaper.jpg for the first and wallpaper1.jpg for the second, in the named folder under
        // Pictures.
        assertEquals("content://media/external/images/media/" + copy, attach.getDataString());
        final File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "صور مضحكة/wallpaper" + (copy == 1 ? "" : copy - 1) + ".jpg");
        assertArrayEquals(photoBytes(position), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void wallpaperWithPermissionSavesTheCopyAndOffersItToSetAs() throws IOException {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        open();
        grantStorage();
        // With the permission already granted, the options item saves at once. Photo 0 becomes
        // copy 1, and the context-menu choice on photo 2 then becomes copy 2.
        shadowOf(gallery).clickMenuItem(R.id.set_as_wallpaper);
        assertOffersWallpaper(0, 1);
        pager.setCurrentItem(2, false);
        choose(R.string.photo_context_menu_wallpaper);
        assertOffersWallpaper(2, 2);
    }

    @Test
    public void wallpaperAsksForStoragePermissionFirst() throws IOException {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        open();
        shadowOf(gallery).clickMenuItem(R.id.set_as_wallpaper);
        // The request uses code 2, and the reply below passes the same code. Robolectric records
        // the request as a started ACTION_REQUEST_PERMISSIONS activity.
        assertEquals(2, shadowOf(gallery).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(gallery).getNextStartedActivity().getAction());
        grantStorage();
        gallery.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertOffersWallpaper(0, 1);
    }

    @Test
    public void rationaleDialogAsksForThePermission() {
        open();
        // With a rationale due, the first click requests nothing and shows a dialog. Its positive
        // button then makes the request with code 2.
        shadowOf(gallery.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        shadowOf(gallery).clickMenuItem(R.id.set_as_wallpaper);
        assertNull(shadowOf(gallery).getLastRequestedPermission());
        final AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, shadowOf(gallery).getLastRequestedPermission().requestCode);
    }

    @Test
    public void withoutSetAsAppsThePickerOpensOrThePhotoIsSetDirectly() throws IOException {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        open();
        grantStorage();
        // With checkActivities on and nothing resolving the set-as target or the picker, the click
        // must write the photo through WallpaperManager. DeviceWallpaperManager.wallpaper records
        // those bytes.
        shadowOf(gallery.getApplication()).checkActivities(true);
        shadowOf(gallery).clickMenuItem(R.id.set_as_wallpaper);
        assertArrayEquals(photoBytes(0), DeviceWallpaperManager.wallpaper);
        // The toast is checked only after idling the main looper.
        ShadowLooper.idleMainLooper();
        assertEquals(gallery.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());

        final ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "android";
        picker.activityInfo.name = "WallpaperPicker";
        // Registering a resolver for ACTION_SET_WALLPAPER makes WallpaperCompat.canOpenPicker
        // true, so the same click now opens the picker.
        shadowOf(gallery.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SET_WALLPAPER), picker);
        shadowOf(gallery).clickMenuItem(R.id.set_as_wallpaper);
        assertEquals(Intent.ACTION_SET_WALLPAPER, shadowOf(gallery).getNextStartedActivity().getAction());
    }

    @Test
    public void deviceThatDisallowsWallpapersGetsNoWallpaperItems() {
        // This is set before open(), because the galleries ask WallpaperSupport.isDisabled while
        // they are constructed.
        DeviceWallpaperManager.setAllowed = false;
        open();
        final Menu options = shadowOf(gallery).getOptionsMenu();
        assertNull(options.findItem(R.id.set_as_wallpaper));
        assertTrue(options.findItem(R.id.captions) != null && options.findItem(R.id.share) != null);
        // Without wallpaper support, the context menu must offer Share and nothing else.
        assertEquals(Arrays.asList(gallery.getString(R.string.photo_context_menu_share)), entries(contextMenu()));
    }
}

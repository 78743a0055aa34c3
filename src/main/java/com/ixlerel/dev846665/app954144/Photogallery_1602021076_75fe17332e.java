/*
 * Shows a swipeable gallery of bundled asset images, one PhotoViewerFragment per entry in the
 * photo file array, with actions to toggle captions, share a photo and set it as wallpaper. The
 * pager adapter builds each page from three parallel string arrays and keeps weak references to
 * the pages by position, so the activity can push caption visibility to live pages while paging or
 * when the option is toggled. Sharing copies the asset into app-private storage and sends a
 * provider URI. Setting a wallpaper passes through the storage permission check, copies the asset
 * into a public Pictures subfolder, registers it in MediaStore and opens an ATTACH_DATA chooser,
 * falling back to a picker or WallpaperManager.setStream. The wallpaperPending flag links those
 * setStream calls to the broadcast receiver, which is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.ixlerel.dev846665.app954144;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixlerel.dev846665.app954144.ads.AdPlacement;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements OnPageChangeListener so that onCreate can register the activity on its own pager and
 * keep caption visibility in step on the pages shown during a swipe.
 */
public class Photogallery_1602021076_75fe17332e extends AndromoActivity implements ViewPager.OnPageChangeListener {
    /**
     * Shared by every instance and created once in the static initializer; isParentReachable asks
     * it about this activity.
     */
    private static AndromoActivity.NavigationHelper sHelper;
    PhotoPagerAdapter adapter;
    PhotoViewPager pager;
    /**
     * When true, onCreate opens the page named by the "index_position" extra; the constructor sets
     * it to false.
     */
    private boolean openAtIndexExtra;
    /**
     * Set in the constructor from WallpaperSupport; it gates the context menu entry, the options
     * menu item and both wallpaper methods.
     */
    private boolean wallpaperEnabled;
    private boolean shareEnabled;
    /**
     * Gives the caption state on a fresh start, and also decides whether the captions toggle stays
     * in the options menu.
     */
    private boolean captionsDefault;
    /**
     * Created in the constructor as an inner receiver so it can read and clear wallpaperPending;
     * it is live only between onCreate and onDestroy.
     */
    private final BroadcastReceiver wallpaperReceiver;
    /**
     * Raised just before a setStream call and cleared either by the next WALLPAPER_CHANGED
     * broadcast or when the call fails, so only a change started here produces the success toast.
     */
    private boolean wallpaperPending;
    /**
     * The current caption visibility; it is saved under "CaptionState" and pushed to each page
     * that is shown.
     */
    private boolean captionsShown;
    private PhotoSettings viewerSettings;
    /**
     * Set to 2 before each permission request; onRequestPermissionsResult only handles that code.
     */
    private int storageRequestCode;
    /**
     * The constructor initialises it to -1.
     */
    int currentPosition;

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Photogallery_1602021076_75fe17332e_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Photo";
    }

    @Override
    protected int getDetailOverridesResId() {
        // Maps the two unpinned detail styles to their pinned counterparts, and passes any other
        // style through unchanged; for example, UnpinnedNoImage becomes PinnedNoImage.
        int detailOverridesResId = super.getDetailOverridesResId();

        if (detailOverridesResId == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
            detailOverridesResId = R.style.DetailOverrides_PinnedWithBackgroundImage;
        }
        else if (detailOverridesResId == R.style.DetailOverrides_UnpinnedNoImage) {
            detailOverridesResId = R.style.DetailOverrides_PinnedNoImage;
        }

        return detailOverridesResId;
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean isDetailActivity() {
        return true;
    }

    @Override
    protected boolean isParentReachable() {
        return Photogallery_1602021076_75fe17332e.sHelper.isReachable(this, "material");
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The pager's current item serves as the photo index for every context action.
        int currentItem = pager.getCurrentItem();

        if (currentItem == -1) {
            return super.onContextItemSelected(item);
        }

        // The group ids match those that onCreateContextMenu passes to menu.add: 1 is wallpaper
        // and 3 is share. Group 2 is consumed without any action.
        switch (item.getGroupId()) {
            case 1:
                if (this.wallpaperEnabled) {
                    // The wallpaper is set straight away if permission is already granted, or
                    // later from onRequestPermissionsResult.
                    checkStoragePermission();
                }
                return true;

            case 2:
                return true;

            case 3:
                if (this.shareEnabled) {
                    // The result is null when sharing is off, the index has no asset, or the copy
                    // fails, and in those cases nothing is launched.
                    Intent chooser = this.createShareChooser(currentItem);

                    if (chooser != null) {
                        startActivity(chooser);
                    }
                }
                return true;

            default:
                return super.onContextItemSelected(item);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Caption state is taken from the saved bundle, which defaults to true when the key is
        // absent, or from captionsDefault on a fresh start, before any page fragment is created.
        super.onCreate(savedInstanceState);

        // Set the action bar title
        setToolbarTitle(R.string.Photogallery_1602021076_75fe17332e_activity_title);

        // Restore our own state
        captionsShown = savedInstanceState != null ? savedInstanceState.getBoolean("CaptionState", true) : captionsDefault;

        // Cache some other options
        viewerSettings = PhotoSettings.load(this);

        // Register Wallpaper change receiver
        final IntentFilter wallpaperFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        // Paired with unregisterReceiver in onDestroy, so a pending setStream change can be
        // confirmed only while the activity exists.
        registerReceiver(wallpaperReceiver, wallpaperFilter);

        // Create the pager adapter
        adapter = new PhotoPagerAdapter(getSupportFragmentManager());

        // Setup the view pager
        pager = findViewById(R.id.pager);
        // Converts a 16dp gap between pages into pixels for the current density; at density 2.0
        // this gives 32 px.
        pager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, getResources().getDisplayMetrics()));
        pager.setAdapter(adapter);
        // With the activity as listener, onPageScrolled and onPageSelected receive every page
        // movement.
        pager.setOnPageChangeListener(this);

        if (openAtIndexExtra) {
            // Check to see if we were passed an index to open
            final Bundle extras = getIntent().getExtras();
            // A value of -1 means that no page was requested; any other value goes straight to
            // setCurrentItem.
            final int viewAtPosition = extras != null ? extras.getInt("index_position", -1) : -1;
            if (viewAtPosition != -1) {
                pager.setCurrentItem(viewAtPosition, false);
            }
        }

        // Load the ad into the content ad layout
        AdLoader.load(this, findViewById(R.id.contentAdLayout), AdPlacement.CONTENT);
    }

    @Override
    public void onCreateContextMenu(final ContextMenu menu, final View v, final ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // Set context menu title
        menu.setHeaderTitle(R.string.photo_context_menu_title);

        // Add menu items based on app setting
        if (wallpaperEnabled) {
            // Group id 1 is what onContextItemSelected switches on; the item id and order are both
            // 0.
            menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
        }
        if (shareEnabled) {
            // Group id 3 routes to the share branch in onContextItemSelected.
            menu.add(3, 0, 0, R.string.photo_context_menu_share);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.photo_viewer_options_menu, menu);

        // Remove things we aren't supporting
        if (menu != null) {
            // When captions are off by default, the captions toggle is removed from the menu.
            if (!captionsDefault) {
                menu.removeItem(R.id.captions);
            }
            if (!wallpaperEnabled) {
                menu.removeItem(R.id.set_as_wallpaper);
            }
        }

        if (shareEnabled) {
            // The share item is added in code rather than inflated, and is always shown in the
            // toolbar with a share icon; onOptionsItemSelected handles its R.id.share id.
            final MenuItem item = menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.options_menu_share);
            if (item != null) {
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                item.setIcon(R.drawable.ic_share_black_24dp);
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();

        // Loads the content ad into the same layout that onCreate uses.
        AdLoader.load(this, findViewById(R.id.contentAdLayout), AdPlacement.CONTENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(wallpaperReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.captions:
                // Flips the shared state first, so that pages created later by getItem also start
                // with the new value.
                captionsShown = !captionsShown;
                final int currentItem = pager.getCurrentItem();
                // Only the visible page animates the change; the loop below switches every other
                // page without animation.
                this.updatePageFragment(currentItem, captionsShown, true);
                // Walks every position, but reaches only fragments that the adapter has
                // instantiated and that are still referenced; destroyed pages have cleared
                // references and are skipped.
                for (int i = 0; i < adapter.getCount(); i++) {
                    Fragment cached = null;
                    final WeakReference<Fragment> fragRef = adapter.fragmentRefs.get(i);
                    if (fragRef != null) {
                        cached = fragRef.get();
                    }
                    final PhotoViewerFragment fragment = (PhotoViewerFragment) cached;
                    if (i != currentItem && fragment != null) {
                        fragment.setCaptionVisible(captionsShown, false);
                    }
                }
                return true;

            case R.id.share:
                // This branch does not check shareEnabled itself; createShareChooser returns null
                // when sharing is off.
                final Intent chooser = createShareChooser(pager.getCurrentItem());
                if (chooser != null) {
                    startActivity(chooser);
                }
                return true;

            case R.id.set_as_wallpaper:
                // The item is in the menu only when wallpaper is enabled, and setWallpaperAt
                // checks the flag again.
                checkStoragePermission();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        // During a drag, position is the leftmost visible page and position + 1 is the page
        // sliding in, so both get the caption state; updatePageFragment ignores position + 1 past
        // the last page.
        updatePageFragment(position, captionsShown, false);
        updatePageFragment(position + 1, captionsShown, false);
    }

    @Override
    public final void onPageSelected(final int position) {
        // Resets the pager's currentTarget on every settled page change before updating the newly
        // selected page.
        this.pager.currentTarget = null;
        this.updatePageFragment(position, this.captionsShown, false);
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 2 belongs to the storage request made by checkStoragePermission.
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // A denied or cancelled request, which gives an empty result, does nothing. A granted one
        // sets the wallpaper for the page showing now, which may differ from the page showing when
        // the request was made.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setWallpaperAt(pager.getCurrentItem());
        }
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Uses the same true default as onCreate when the key is absent.
            captionsShown = savedInstanceState.getBoolean("CaptionState", true);
        }

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // onCreate and onRestoreInstanceState read this key back.
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean("CaptionState", captionsShown);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.photo_main);
    }

    /**
     * Copies the asset at photoIndex into a fixed subfolder of the public Pictures directory under
     * a unique name and returns its file URI, or null when the index has no asset. For a
     * non-wallpaper copy, the whole file name becomes baseName, so "cat.png" is saved as
     * "cat.png.png". On an IOException the file is deleted and a toast is shown, but its URI is
     * still returned.
     */
    private Uri copyPhotoToPictures(final int photoIndex, final boolean isWallpaper) {
        final String assetPath = getAssetPath(photoIndex);
        File file = null;
        Uri fileUri = null;

        if (assetPath != "") {
            // The asset path is parsed only to take its last path segment as the file name.
            final Uri uri = Uri.parse(assetPath);
            if (uri != null) {
                final String filename = uri.getLastPathSegment();
                // A wallpaper copy of "cat.png" becomes "wallpaper.png".
                String extension = filename.substring(filename.lastIndexOf("."));
                String baseName = "image";
                if (isWallpaper) {
                    if (filename != null && !"".equals(filename)) {
                        extension = filename.substring(filename.lastIndexOf("."));
                        baseName = "wallpaper";
                    }
                    else {
                        extension = ".jpg";
                        baseName = "wallpaper";
                    }
                }
                else {
                    if (filename != null && !"".equals(filename)) {
                        baseName = filename;
                    }
                    else {
                        extension = ".jpg";
                    }
                }

                File destRootDir;
                // API 8 and later use the public Pictures directory; older builds compose the same
                // path by hand under the external storage root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    destRootDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "صور مضحكة");
                }
                else {
                    destRootDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "صور مضحكة");
                }
                // Creates the folder and any missing parents on first use.
                if (!destRootDir.exists()) {
                    destRootDir.mkdirs();
                }

                final String destRootPath = destRootDir.getAbsolutePath();
                String fileUriString = null;
                if (destRootPath != null) {
                    fileUriString = uniqueFileUri(destRootPath, baseName, extension);
                }
                if (fileUriString != null) {
                    fileUri = Uri.parse(fileUriString);
                    if (fileUri != null) {
                        file = new File(fileUri.getPath());
                    }
                }

                if (file != null) {
                    try {
                        // openFd throws for assets that are stored compressed, and that case lands
                        // in the IOException branch below.
                        final AssetFileDescriptor fd = getResources().getAssets().openFd(assetPath);
                        copyAssetToFile(fd, file);
                        // Asks the media scanner to index the new file so that gallery apps can
                        // see it.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri));
                    }
                    catch (final IOException e) {
                        e.printStackTrace();
                        // A partial copy is removed, so no caller offers it.
                        file.delete();
                        // The wallpaper failure text is shown whatever the value of isWallpaper.
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

        return fileUri;
    }

    /**
     * Returns the content URI of the image row whose DATA column equals the file's absolute path.
     * If no row matches and the file exists, it inserts a row holding only that path; otherwise it
     * returns null.
     */
    private static Uri insertImageIntoMediaStore(final Context context, final File file) {
        final String path = file.getAbsolutePath();
        final Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DATA + "=? ", new String[]{path}, null);
        Uri mediaUri = null;
        if (cursor != null && cursor.moveToFirst()) {
            // If several rows share the path, the first one returned is used.
            final int imageId = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            mediaUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(imageId));
        }
        else if (file.exists()) {
            final ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, path);
            mediaUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        // Closes the cursor on both branches, including when the query matched nothing.
        if (cursor != null) {
            cursor.close();
        }
        return mediaUri;
    }

    private static String uniqueFileUri(final String rootDirPath, final String filePrefix, final String filePostfix) {
        int i = 0;
        String fileName = filePrefix + filePostfix;
        File file = new File(rootDirPath, fileName);

        while (file.exists()) {
            fileName = filePrefix + ++i + filePostfix;
            file = new File(rootDirPath, fileName);
        }

        // The path is concatenated without encoding, and copyPhotoToPictures recovers it through
        // Uri.parse and getPath.
        return "file://" + rootDirPath + File.separator + fileName;
    }

    /**
     * Check WRITE_EXTERNAL_STORAGE permission if needed
     */

    private void checkStoragePermission()
    {
        // If permission is already granted, the wallpaper for the current page is set immediately;
        // otherwise the permission is requested, sometimes after a rationale dialog, and the
        // wallpaper is set in onRequestPermissionsResult.
        final String permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // This must stay 2, because onRequestPermissionsResult only handles code 2 and the direct
        // request below uses the literal 2.
        storageRequestCode = 2;

        // ask for permission, then, in the callback, set the wallpaper
        int permissionStatus = ContextCompat.checkSelfPermission(this, permission);
        if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
            // This is true after the user has denied the permission once without choosing not to
            // be asked again, so the explanation dialog comes first.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                final String rationaleText = getString(R.string.file_save_permission_request);
                showPermissionRationale(rationaleText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // OK and Cancel share this listener; only the positive button requests the
                        // permission, so Cancel drops the wallpaper action.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            ActivityCompat.requestPermissions(Photogallery_1602021076_75fe17332e.this, new String[]{permission}, storageRequestCode);
                        }
                    }
                });
            }
            else {
                ActivityCompat.requestPermissions(this, new String[]{permission}, 2);
            }
        }
        else {
            setWallpaperAt(pager.getCurrentItem());
        }
    }

    /**
     * instantiateItem returns the page fragment for that position, creating it if needed, and then
     * sets its caption visibility. Out-of-range positions such as -1 or getCount() are ignored.
     */
    private void updatePageFragment(final int position, final boolean captionsShown, final boolean animated) {
        if (position >= 0 && position < this.adapter.getCount()) {
            final PhotoViewerFragment fragment = (PhotoViewerFragment) this.adapter.instantiateItem(pager, position);
            if (fragment != null) {
                fragment.setCaptionVisible(captionsShown, animated);
            }
        }
    }

    /**
     * Streams the asset descriptor into dst in 8 KB chunks. A read, write or close failure is
     * logged and rethrown, so that copyPhotoToPictures can delete the partial file.
     */
    private static void copyAssetToFile(final AssetFileDescriptor fd, final File dst) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            final byte[] buf = new byte[8192];
            int len;
            in = new BufferedInputStream(fd.createInputStream());
            out = new BufferedOutputStream(new FileOutputStream(dst));
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        }
        catch (final IOException e) {
            e.printStackTrace();
            throw e;
        }
        finally {
            // Closing the buffered output stream flushes the last partial chunk to the file.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            }
            catch (final IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * OK and Cancel get the same listener, which tells them apart by the which argument.
     */
    private void showPermissionRationale(final String rationaleText, final DialogInterface.OnClickListener listener) {
        final AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(this);
        dlgBuilder.setMessage(rationaleText).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener).create().show();
    }

    /**
     * Copies the asset into the app's private files directory under a timestamp-prefixed name and
     * wraps it in a content URI for the "<package>.provider" authority. It returns null when
     * sharing is off, when the index has no asset, or on any exception.
     */
    private Intent createShareIntent(final int photoIndex) {
        if (shareEnabled) {
            final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            final String assetPath = getAssetPath(photoIndex);
            if (assetPath != "") {
                // Keeps only the extension; at currentTimeMillis 12345, "…/cat.png" becomes
                // "12345.png", so repeated shares do not overwrite each other.
                String fileName = assetPath.substring(assetPath.lastIndexOf("."));
                fileName = System.currentTimeMillis() + fileName;
                final File file = new File(getFilesDir(), fileName);
                try (final InputStream in = getAssets().open(assetPath);
                     final OutputStream out = new FileOutputStream(file)) {
                    final byte[] buffer = new byte[1024];
                    int read;
                    // The loop stops when read returns zero or -1.
                    while ((read = in.read(buffer, 0, buffer.length)) > 0) {
                        out.write(buffer, 0, read);
                    }
                    // The URI authority must match a provider declared for this package, or
                    // getUriForFile throws and the method returns null.
                    final Uri uri = FileProviderWrapper.getUriForFile(getApplicationContext(), getPackageName() + ".provider", file);
                    // The target app may read the provider URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    return shareIntent;
                }
                catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Wraps the share intent in a system chooser titled with share_using; a null intent gives a
     * null result.
     */
    private Intent createShareChooser(final int photoIndex) {
        if (shareEnabled) {
            final Intent shareIntent = createShareIntent(photoIndex);
            if (shareIntent != null) {
                return Intent.createChooser(shareIntent, getString(R.string.share_using));
            }
        }

        return null;
    }

    private String getAssetPath(final int pos) {
        final String[] fileNames = getResources().getStringArray(R.array.Photogallery_1602021076_75fe17332e_photo_files);
        if (pos >= 0 && pos < fileNames.length) {
            final String fileName = fileNames[pos];
            return !"".equals(fileName) ? "Photogallery_1602021076_75fe17332e" + "/" + "gallery_0" + "/" + fileName : "";
        }

        return "";
    }

    /**
     * On API 9 and later, or when WallpaperCompat.useChooser() is true, this goes through
     * setImageAsWallpaper's chooser; only older builds without the chooser write the asset
     * straight to WallpaperManager.
     */
    private void setWallpaperAt(int pos) {
        if (wallpaperEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || WallpaperCompat.useChooser()) {
                setImageAsWallpaper(pos);
            }
            else {
                final String assetPath = getAssetPath(pos);
                if (assetPath != "") {
                    try (final InputStream stream = getResources().getAssets().open(assetPath)) {
                        // The flag is raised before setStream so the WALLPAPER_CHANGED broadcast
                        // finds it set. It is cleared again if setting the stream fails.
                        wallpaperPending = true;
                        WallpaperManager.getInstance(this).setStream(stream);
                        getActivityTitleForAnalytics();
                    }
                    catch (final IOException e3) {
                        // Clearing the flag makes a later WALLPAPER_CHANGED broadcast from
                        // elsewhere stay silent.
                        wallpaperPending = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Copies the photo, registers it in MediaStore and opens an ATTACH_DATA chooser with read and
     * write grants, so the user picks the app that sets the wallpaper. wallpaperEnabled is true at
     * this point, so the copy is named "wallpaper" plus the original extension.
     */
    private void setImageAsWallpaper(final int pos) {
        if (wallpaperEnabled) {
            final String assetPath = getAssetPath(pos);
            if (assetPath != "") {
                final Uri uri = copyPhotoToPictures(pos, wallpaperEnabled);
                final File file = new File(uri.getPath());
                // When MediaStore gives no URI, nothing is launched and no message appears.
                final Uri mediaUri = insertImageIntoMediaStore(this, file);
                if (mediaUri != null) {
                    final Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.setDataAndType(mediaUri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    final Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivityTitleForAnalytics();
                    try {
                        startActivity(chooser);
                    }
                    catch (final ActivityNotFoundException ignored) {
                        // Fallback order when no app handles ATTACH_DATA: the WallpaperCompat picker if
                        // available, otherwise setting the asset stream directly.
                        if (WallpaperCompat.canOpenPicker()) {
                            WallpaperCompat.openPicker(this);
                        }
                        else {
                            // unable to find a wallpaper setting activity so go the old way
                            try {
                                if (assetPath != "") {
                                    try (final InputStream stream = getResources().getAssets().open(assetPath)) {
                                        // Uses the same pending-flag handling as setWallpaperAt:
                                        // the flag is raised before setStream and cleared on
                                        // failure.
                                        wallpaperPending = true;
                                        WallpaperManager.getInstance(this).setStream(stream);
                                        getActivityTitleForAnalytics();
                                    }
                                    catch (final IOException e3) {
                                        wallpaperPending = false;
                                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                            catch (final NullPointerException ignored2) {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fixes the feature flags: the index extra is off, sharing is on, captions default to on, and
     * wallpaper follows WallpaperSupport. captionsShown starts at captionsDefault until onCreate
     * applies any saved state.
     */
    public Photogallery_1602021076_75fe17332e() {
        this.openAtIndexExtra = false;
        this.wallpaperEnabled = !WallpaperSupport.isDisabled();
        this.shareEnabled = true;
        this.captionsDefault = true;
        // The receiver is created here but registered only in onCreate.
        this.wallpaperReceiver = new WallpaperChangeReceiver();
        this.wallpaperPending = false;
        this.captionsShown = this.captionsDefault;
        this.viewerSettings = null;
        this.currentPosition = -1;
    }

    static {
        Photogallery_1602021076_75fe17332e.sHelper = new AndromoActivity.NavigationHelper();
    }

    /**
     * A non-static inner class, so it can read and clear the enclosing activity's
     * wallpaperPending.
     */
    final class WallpaperChangeReceiver extends BroadcastReceiver
    {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            // Every wallpaper change reaches this point, including changes made by other apps;
            // only the first one while the flag is raised shows the toast, and clearing the flag
            // keeps later changes silent.
            if (Photogallery_1602021076_75fe17332e.this.wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                Photogallery_1602021076_75fe17332e.this.wallpaperPending = false;
            }
        }
    }

    /**
     * FragmentStatePagerAdapter saves the state of destroyed pages, and fragmentRefs lets the
     * activity reach live page fragments by position without keeping them alive.
     */
    public final class PhotoPagerAdapter extends FragmentStatePagerAdapter
    {
        /**
         * Keyed by page position; destroyItem clears an entry's reference but leaves the entry, so
         * get() on it returns null.
         */
        Map<Integer, WeakReference<Fragment>> fragmentRefs;

        @Override
        public final void destroyItem(final ViewGroup container, final int position, final Object object) {
            super.destroyItem(container, position, object);
            // Clearing rather than removing is enough, because onOptionsItemSelected treats a
            // cleared reference like a missing one.
            final WeakReference<Fragment> fragRef = this.fragmentRefs.get(position);
            if (fragRef != null) {
                fragRef.clear();
            }
        }

        @Override
        public final int getCount() {
            // Re-reads the photo file array on every call. getItem indexes the title and caption
            // arrays with the same position, so each of them must be at least this long.
            return getResources().getStringArray(R.array.Photogallery_1602021076_75fe17332e_photo_files).length;
        }

        @Override
        public final Fragment getItem(final int position) {
            final Resources res = getResources();
            if (res != null) {
                final String[] filenames = res.getStringArray(R.array.Photogallery_1602021076_75fe17332e_photo_files);
                final String[] titles = res.getStringArray(R.array.Photogallery_1602021076_75fe17332e_photo_titles);
                final String[] captions = res.getStringArray(R.array.Photogallery_1602021076_75fe17332e_photo_captions);
                if (filenames != null && titles != null && captions != null) {
                    // captionsShown and viewerSettings are read when the page is created, so a new
                    // page starts with the current caption state.
                    return PhotoViewerFragment.newInstance("Photogallery_1602021076_75fe17332e" + "/" + "gallery_0" + "/" + filenames[position], titles[position], captions[position], captionsShown, viewerSettings);
                }
            }

            // Returns null only when resources or one of the arrays are unavailable.
            return null;
        }

        @Override
        public final Object instantiateItem(final ViewGroup container, final int position) {
            final Object item = super.instantiateItem(container, position);
            if (item != null) {
                final PhotoViewerFragment fragment = (PhotoViewerFragment) item;

                // The old reference for this position is cleared and replaced, so the map holds at
                // most one reference per position.
                final WeakReference<Fragment> fragRef = this.fragmentRefs.get(position);
                if (fragRef != null) {
                    fragRef.clear();
                }
                this.fragmentRefs.put(position, new WeakReference<>(fragment));
            }
            return item;
        }

        public PhotoPagerAdapter(final FragmentManager fragmentManager) {
            super(fragmentManager);
            this.fragmentRefs = new HashMap<>();
        }
    }
}

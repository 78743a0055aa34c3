/*
 * Shows a swipeable gallery of photos stored as app assets, with options to show or hide captions,
 * share the current photo, or set it as the wallpaper. PhotoPagerAdapter builds one
 * PhotoViewerFragment per entry of the photo_files string array. It keeps weak references to those
 * fragments so the activity can push caption visibility to live pages. Setting a wallpaper runs
 * through ensureStoragePermission, then onRequestPermissionsResult, then setWallpaper. That either
 * streams the asset straight to WallpaperManager or, through openSetAsChooser, copies it into a
 * public Pictures folder, looks up its MediaStore URI and offers a chooser. The wallpaperPending
 * flag is shared with WallpaperChangeReceiver, which shows the success toast; the receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.ixlerel.dev846665.app954144;

import android.Manifest;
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
import android.content.res.AssetManager;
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

public class Photogallery_1602812076_0be09fbd1d
		extends AndromoActivity
		implements ViewPager.OnPageChangeListener
{

    /**
     * Static, so one helper is shared by every instance of this activity; isParentReachable
     * queries it with the "material" key.
     */
    private static AndromoActivity.NavigationHelper parentHelper = new AndromoActivity.NavigationHelper();
    PhotoPagerAdapter pagerAdapter;
    /**
     * Its currentTarget field is reset on every page change in onPageSelected.
     */
    PhotoViewPager viewPager;
    /**
     * Assigned 2 in ensureStoragePermission, while the direct request and
     * onRequestPermissionsResult use the literal 2, so the value and those literals must stay
     * equal.
     */
    private int storagePermissionRequestCode;
    int selectedIndex = -1;
    /**
     * Left false, so onCreate ignores the index_position extra and opens on the first page unless
     * this is set to true.
     */
    private boolean useIndexExtra = false;
    /**
     * Evaluated once per instance; it gates the wallpaper menu entries and both wallpaper code
     * paths.
     */
    private boolean wallpaperEnabled = !WallpaperSupport.isDisabled();
    private boolean shareEnabled = true;
    private boolean captionsEnabled = true;
    private final BroadcastReceiver wallpaperReceiver = new WallpaperChangeReceiver();
    /**
     * Set to true just before WallpaperManager.setStream and cleared on failure, or by the
     * receiver once the change is broadcast, so the success toast appears only for a change made
     * here.
     */
    private boolean wallpaperPending = false;
    /**
     * Starts from captionsEnabled but is replaced from the "CaptionState" saved value in onCreate
     * and onRestoreInstanceState.
     */
    private boolean captionsVisible = captionsEnabled;
    /**
     * Loaded in onCreate before the adapter is created, because getItem passes it to every new
     * fragment.
     */
    private PhotoSettings viewerSettings = null;

    private Uri copyPhotoToPictures(final int photoIndex, final boolean forWallpaper)
    {
        final String sourcePhotoPath = getPhotoPath(photoIndex);
        Uri targetUri = null;
        File target = null;

        if (sourcePhotoPath != "")
        {
            final Uri sourceUri = Uri.parse(sourcePhotoPath);

            if (sourceUri != null)
            {
                String fileName = sourceUri.getLastPathSegment();
                // The extension keeps its leading dot and comes from the last dot only, so
                // "pic.large.jpg" gives ".jpg".
                String fileExtension = fileName.substring(fileName.lastIndexOf("."));

                // Wallpaper copies always use the base name "wallpaper" with the source extension,
                // so repeated sets produce wallpaper.jpg, wallpaper1.jpg, and so on, through
                // uniqueFileUri.
                if (forWallpaper)
                {
                    if (fileName == null || "".equals(fileName))
                    {
                        // local file has no name
                        fileName = "wallpaper";
                        fileExtension = ".jpg";
                    }
                    else
                    {
                        fileExtension = fileName.substring(fileName.lastIndexOf("."));
                        fileName = "wallpaper";
                    }
                }
                else
                {
                    if (fileName == null || "".equals(fileName))
                    {
                        // local file has no name
                        fileName = "image";
                        fileExtension = ".jpg";
                    }
                }

                File picturesDirectory;

                // FROYO and later use the public Pictures directory API; older builds assemble the
                // same Pictures subfolder path from the external storage root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
                    picturesDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                                    File.separator + "\u0635\u0648\u0631 \u0645\u0636\u062d\u0643\u0629");
                else
                    picturesDirectory = new File(Environment.getExternalStorageDirectory() + File.separator
                                    + "Pictures" + File.separator + "\u0635\u0648\u0631 \u0645\u0636\u062d\u0643\u0629");

                // Creates the folder and any missing parents so that the FileOutputStream in
                // copyAssetToFile can open the target.
                if (picturesDirectory.exists() == false)
                {
                    picturesDirectory.mkdirs();
                }

                final String picturesDirectoryPath;
                if ((picturesDirectoryPath = picturesDirectory.getAbsolutePath()) != null) {
                    if ((targetUri = Uri.parse(uniqueFileUri(picturesDirectoryPath, fileName, fileExtension))) != null) {
                        target = new File(targetUri.getPath());
                    }
                }

                if (target != null)
                {
                    try {
                        // openFd throws an IOException for an asset it cannot open as a
                        // descriptor, and that exception lands in the catch below.
                        final AssetFileDescriptor afd = getResources().getAssets().openFd(sourcePhotoPath);
                        copyAssetToFile(afd, target);
                        // Asks the media scanner to index the new file. The scan runs
                        // asynchronously, which is why findMediaStoreUri inserts a row itself when
                        // its query finds none.
                        final Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", targetUri);
                        sendBroadcast(mediaScanIntent);
                    }
                    catch(final IOException ioEx) {
                        ioEx.printStackTrace();
                        // A partial copy is removed, so findMediaStoreUri finds no file to offer.
                        target.delete();
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

        return targetUri;
    }

    /**
     * If write permission is already granted, the wallpaper is set at once. Otherwise permission
     * is requested with code 2, first through a rationale dialog when Android asks for one, and
     * the work continues in onRequestPermissionsResult. Choosing Cancel in the dialog leaves the
     * wallpaper unchanged, because the listener acts only on BUTTON_POSITIVE.
     */
    private void ensureStoragePermission()
    {
        storagePermissionRequestCode = 2;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            {
                showRationaleDialog(getString(R.string.file_save_permission_request),
                                new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(final DialogInterface dialog, final int which)
                                    {
                                        if (which == DialogInterface.BUTTON_POSITIVE)
                                        {
                                            ActivityCompat.requestPermissions(Photogallery_1602812076_0be09fbd1d.this,
                                                            new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, storagePermissionRequestCode);
                                        }
                                    }
                                }
                );
            }
            else
            {
                ActivityCompat.requestPermissions(Photogallery_1602812076_0be09fbd1d.this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 2);
            }
        }
        else
        {
            setWallpaper(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels)
    {
        // During a swipe both the page at position and the next one are partly on screen, so both
        // get the caption state; refreshPageCaptions ignores position + 1 when it is past the last
        // page.
        refreshPageCaptions(position, captionsVisible, false);
        refreshPageCaptions(position + 1, captionsVisible, false);
    }

    /**
     * instantiateItem returns the existing fragment for index or has the adapter create one, so
     * this works even for pages not yet built; the bounds check keeps it from asking for a
     * position outside the photo list.
     */
    private void refreshPageCaptions(final int index, final boolean visible, final boolean overrideState)
    {
        if (index >= 0 && index < pagerAdapter.getCount())
        {
            final PhotoViewerFragment frag = (PhotoViewerFragment) pagerAdapter.instantiateItem(viewPager, index);

            if (frag != null)
            {
                frag.setCaptionVisible(visible, overrideState);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state)
    {
        // not implemented
    }

    @Override
    public void onPageSelected(final int position)
    {
        viewPager.currentTarget = null;
        refreshPageCaptions(position, captionsVisible, false);
    }

    /**
     * Both buttons get the same listener, which tells them apart by the which argument.
     */
    private void showRationaleDialog(final String message, final DialogInterface.OnClickListener listener)
    {
        new AlertDialog.Builder(this).
                        setMessage(message).
                        setPositiveButton(android.R.string.ok, listener).
                        setNegativeButton(android.R.string.cancel, listener).
                        create().
                        show();
    }

    /**
     * Streams the descriptor's bytes into destFile through an 8 KB buffer until read returns -1.
     * Any IOException is printed and rethrown to the caller. The streams are closed in the finally
     * block; closing the buffered output stream flushes its last bytes, so a failure there is
     * rethrown as well.
     */
    private static void copyAssetToFile(final AssetFileDescriptor srcFd, final File destFile) throws IOException
    {
        InputStream in = null;
        OutputStream out = null;
        try
        {
            in = new BufferedInputStream(srcFd.createInputStream());
            out = new BufferedOutputStream(new FileOutputStream(destFile));

            final byte[] buffer = new byte[1024*8];
            int read;
            while((read = in.read(buffer)) != -1)
            {
                out.write(buffer, 0, read);
            }
        }
        catch (final IOException ioEx)
        {
            ioEx.printStackTrace();
            throw ioEx;
        }
        finally
        {
            // Ensure streams are always closed
            try
            {
                if (in != null) in.close();
                if (out != null) out.close();
            }
            catch (IOException ioEx)
            {
                ioEx.printStackTrace();
                throw ioEx;
            }
        }
    }

    private static String uniqueFileUri(final String path, final String displayName, final String extension)
    {
        File ask = new File(path, displayName + extension);
        String newName = displayName + extension;
        int uniqueNum = 0;

        while (ask.exists())
        {
            uniqueNum++;
            newName = displayName + uniqueNum + extension;
            ask = new File(path, newName);
        }

        return ("file://" + path + File.separator + newName);
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Photogallery_1602812076_0be09fbd1d_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Photo";
    }

    @Override
    protected int getDetailOverridesResId()
    {
        int detailOverridesRes = super.getDetailOverridesResId();
        // Swaps each unpinned detail style for its pinned counterpart; any other style id is
        // returned unchanged.
        if (detailOverridesRes == R.style.DetailOverrides_UnpinnedWithBackgroundImage)
            detailOverridesRes = R.style.DetailOverrides_PinnedWithBackgroundImage;
        else if (detailOverridesRes == R.style.DetailOverrides_UnpinnedNoImage)
            detailOverridesRes = R.style.DetailOverrides_PinnedNoImage;

        return detailOverridesRes;
    }

    @Override
    protected boolean getHandleCustomWindowColor()
    {
        return false;
    }

    @Override
    public String[] getParentClassNamesArray() {
        final Resources resources = getResources();
        return resources.getStringArray(R.array.activity_000_classes);
    }

    /**
     * Looks up the MediaStore images row whose DATA column equals the file's absolute path and
     * returns its content URI with the _ID appended, for example EXTERNAL_CONTENT_URI/42. If no
     * row exists yet but the file is on disk, it inserts a row holding only DATA and returns the
     * new URI; otherwise it returns null. The cursor is closed in the finally block on every
     * branch.
     */
    private static Uri findMediaStoreUri(final Context context, final File imageFile)
    {
        final String filePath = imageFile.getAbsolutePath();

        final Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{ MediaStore.MediaColumns._ID },
                MediaStore.MediaColumns.DATA + "=? ", new String[]{ filePath }, null
        );

        try
        {
            if (cursor != null && cursor.moveToFirst())
            {
                final int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                final Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                return Uri.withAppendedPath(baseUri, "" + id);
            }
            else if (imageFile.exists())
            {
                ContentValues values=new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
            else
            {
                return null;
            }
        }
        finally
        {
            if (cursor != null)
                cursor.close();
        }
    }

    @Override
    protected boolean isDetailActivity() {
        return true;
    }

    @Override
    protected boolean isParentReachable()
    {
        return parentHelper.isReachable(this, "material");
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
    public boolean onContextItemSelected(MenuItem item)
    {
        // Only the current page is acted on; the item id is ignored and dispatch is by group id.
        final int currentIndex = viewPager.getCurrentItem();

        if (currentIndex != -1)
        {
            // Group ids 1 and 3 match those given in onCreateContextMenu; any other group goes to
            // the base class.
            switch(item.getGroupId())
            {
                case 1:
                    {
                        if (wallpaperEnabled)
                            ensureStoragePermission();
                    }
                    break;
                case 2:
                    // unused.
                    break;
                case 3:
                    {
                        if (shareEnabled)
                        {
                            final Intent shareChooser = createShareChooser(currentIndex);
                            if (shareChooser != null)
                                startActivity(shareChooser);
                        }
                    }
                    break;
                default:
                    return super.onContextItemSelected(item);
            }

            return true;
        }
        else
        {
            return super.onContextItemSelected(item);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.Photogallery_1602812076_0be09fbd1d_activity_title);
        // The fallback is true when saved state exists but has no "CaptionState" key, and
        // captionsEnabled on a fresh start.
        captionsVisible = (savedInstanceState != null) ? savedInstanceState.getBoolean("CaptionState", true) : captionsEnabled;

        viewerSettings = PhotoSettings.load(this);

        final IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        // Balanced by unregisterReceiver in onDestroy.
        registerReceiver(wallpaperReceiver, filter);
        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());

        viewPager = findViewById(R.id.pager);
        // A page gap of 16 dp converted to pixels, for example 32 px on a screen with density 2.0.
        viewPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        viewPager.setAdapter(pagerAdapter);
        // The activity itself receives onPageScrolled and onPageSelected, which keep captions in
        // step while swiping.
        viewPager.setOnPageChangeListener(this);

        if (useIndexExtra)
        {
            final Bundle extras = getIntent().getExtras();
            // -1 means "no page requested"; the pager then stays on its first page.
            final int toSelect = extras != null ? extras.getInt("index_position", -1) : -1;
            if (toSelect != -1)
            {
                // false jumps straight to the page without a scroll animation.
                viewPager.setCurrentItem(toSelect, false);
            }
        }

        // onDelayedAdLoad repeats this same call into contentAdLayout.
        AdLoader.load(this, findViewById(R.id.contentAdLayout), AdPlacement.CONTENT);
    }

    @Override
    public void onCreateContextMenu(final ContextMenu menu, final View v, final ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(R.string.photo_context_menu_title);

        // Items are told apart by group id (1 for wallpaper, 3 for share) and all use item id 0,
        // matching the switch in onContextItemSelected.
        if (wallpaperEnabled)
            menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);

        if (shareEnabled)
            menu.add(3, 0, 0, R.string.photo_context_menu_share);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu)
    {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.photo_viewer_options_menu, menu);

        if (menu != null)
        {
            // The inflated menu holds the captions and wallpaper items; they are removed when
            // their feature is off, so onOptionsItemSelected never sees them then.
            if (captionsEnabled == false)
            {
                menu.removeItem(R.id.captions);
            }

            if (wallpaperEnabled == false)
            {
                menu.removeItem(R.id.set_as_wallpaper);
            }
        }

        if (shareEnabled)
        {
            // The share action is added in code instead of being inflated, and it is always shown
            // in the toolbar with its icon.
            final MenuItem item = menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.options_menu_share);
            if (item != null)
            {
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                item.setIcon(R.drawable.ic_share_black_24dp);
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();

        AdLoader.load(this, findViewById(R.id.contentAdLayout), AdPlacement.CONTENT);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(wallpaperReceiver);
    }

    final class WallpaperChangeReceiver extends BroadcastReceiver
    {
        /**
         * A WALLPAPER_CHANGED broadcast that arrives while wallpaperPending is false is ignored,
         * so wallpaper changes made elsewhere show no toast.
         */
        @Override
        public void onReceive(final Context context, final Intent intent)
        {
            // Handle receiving WALLPAPER_CHANGED broadcast
            if (wallpaperPending)
            {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }

    /**
     * Copies the asset to the app's private files directory under the current milliseconds plus
     * the source extension, for example "123456.png". It then exposes the copy through
     * FileProviderWrapper with the authority packageName + ".provider" and attaches it as
     * EXTRA_STREAM with a read grant. Any exception, or an empty photo path, returns null so
     * callers skip starting an activity.
     */
    private Intent buildShareIntent(final int index)
    {
        String shareImageUrl = "";
        if (shareEnabled)
        {
            final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("image/*");

            shareImageUrl = getPhotoPath(index);
            if (shareImageUrl != "")
            {
                final String fileExt = shareImageUrl.substring(shareImageUrl.lastIndexOf("."));
                final String tempFileName = System.currentTimeMillis() + fileExt;
                final File tempFile = new File(getFilesDir(), tempFileName);

                // share it
                // extract stream to temp file
                final AssetManager am = getAssets();
                try (final InputStream is = am.open(shareImageUrl);
                     final FileOutputStream fos = new FileOutputStream(tempFile)) {
                    final byte[] data = new byte[1024];
                    int count = 0;

                    // Copies in 1 KB chunks and stops once read returns -1 at the end of the
                    // asset.
                    while ((count = is.read(data, 0, 1024)) > 0)
                    {
                        fos.write(data, 0, count);
                    }

                    // get uri for temp file
                    final Uri exposedUri = FileProviderWrapper.getUriForFile(getApplicationContext(), getPackageName() + ".provider", tempFile);

                    // Grant Permissions to the uri
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // send as attachment
                    shareIntent.putExtra(Intent.EXTRA_STREAM, exposedUri);

                    return shareIntent;
                }
                catch (Exception ex) {}
            }
        }

        return null;
    }

    /**
     * Wraps the share intent in a system chooser titled share_using; a null from buildShareIntent
     * is passed on as null.
     */
    private Intent createShareChooser(final int index)
    {
        if (shareEnabled)
        {
            final Intent shareIntent = buildShareIntent(index);
            if (shareIntent != null)
            {
                return Intent.createChooser(shareIntent, getString(R.string.share_using));
            }
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        switch(item.getItemId())
        {
            case R.id.captions:
                // The current page gets the new state with overrideState set to true; other live
                // pages get it without override. Pages built later read captionsVisible in
                // getItem.
                captionsVisible = !(captionsVisible);

                final int currentIndex = viewPager.getCurrentItem();

                refreshPageCaptions(currentIndex, captionsVisible, true);

                for (int i = 0; i < pagerAdapter.getCount(); i++)
                {
                    Fragment cached = null;
                    // Entries whose fragment was destroyed or garbage-collected hold a cleared
                    // reference and are skipped.
                    final WeakReference<Fragment> fragmentWeakRef = pagerAdapter.fragmentCache.get(i);
                    if (fragmentWeakRef != null)
                        cached = fragmentWeakRef.get();

                    final PhotoViewerFragment frag = (PhotoViewerFragment) cached;
                    if (i != currentIndex && frag != null)
                    {
                        frag.setCaptionVisible(captionsVisible, false);
                    }
                }
                return true;

            // wallpaperEnabled is not checked here because onCreateOptionsMenu removes this item
            // when it is false.
            case R.id.set_as_wallpaper:
                ensureStoragePermission();
                return true;

            case R.id.share:
                final Intent shareChooser = createShareChooser(viewPager.getCurrentItem());
                if (shareChooser != null)
                    startActivity(shareChooser);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults)
    {
        // Matches the request code 2 used in ensureStoragePermission; when the user denies the
        // request, nothing happens.
        if (requestCode == 2)
        {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                setWallpaper(viewPager.getCurrentItem());
            }
        }
        else
        {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState)
    {
        if (savedInstanceState != null)
        {
            // Uses the same key and default as onCreate, and runs before super so fragments
            // restored by the base class already see the value.
            captionsVisible = savedInstanceState.getBoolean("CaptionState", true);
        }

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState)
    {
        super.onSaveInstanceState(outState);

        if (outState != null)
        {
            // Read back in onCreate and onRestoreInstanceState.
            outState.putBoolean("CaptionState", captionsVisible);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.photo_main);
    }

    /**
     * Builds the asset path by appending the photo_files entry to the fixed gallery folder, for
     * example "Photogallery_1602812076_0be09fbd1d/gallery_1/a.jpg" for an entry "a.jpg". It
     * returns "" for an index outside the array or an empty entry, and callers treat "" as "no
     * photo".
     */
    private String getPhotoPath(final int index)
    {
        final Resources resources = getResources();
        String path = "Photogallery_1602812076_0be09fbd1d/gallery_1/";

        final String[] rawFile = resources.getStringArray(R.array.Photogallery_1602812076_0be09fbd1d_photo_files);
        
        if (index >= 0 && index < rawFile.length)
        {
            final String file = rawFile[index];

            if (!"".equals(file))
            {
                path += file;
            }
            else
                path = "";
        }
        else
            path = "";

        return path;
    }

    private void setWallpaper(final int index)
    {
        if (wallpaperEnabled)
        {
            // WallpaperManager is used directly only below GINGERBREAD when
            // WallpaperCompat.useChooser() is false; every other case goes to the chooser flow.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperCompat.useChooser())
            {
                final String path = getPhotoPath(index);
                if (path != "")
                {
                    final AssetManager assetManager = getResources().getAssets();
                    // try-with-resources closes the asset stream whether or not setStream
                    // succeeds.
                    try (final InputStream toSet = assetManager.open(path)) {
                        // Set before setStream so the WALLPAPER_CHANGED receiver shows its success
                        // toast; reset if setting the stream fails.
                        wallpaperPending = true;
                        // set wallpaper
                        WallpaperManager.getInstance(this).setStream(toSet);
                        getActivityTitleForAnalytics();
                    }
                    catch(final IOException ioEx)
                    {
                        wallpaperPending = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            }
            else
            {
                openSetAsChooser(index);
            }
        }
    }

    /**
     * Copies the photo into public Pictures, resolves its MediaStore URI and offers an
     * ACTION_ATTACH_DATA chooser with read and write grants so another app can use it, for example
     * as a wallpaper. If no activity handles the chooser, it opens WallpaperCompat's picker when
     * available, and otherwise streams the asset straight to WallpaperManager.
     */
    private void openSetAsChooser(final int index)
    {
        if (wallpaperEnabled)
        {
            final String path = getPhotoPath(index);
            if (path != "")
            {
                // wallpaperEnabled is true on this path, so the copy is named "wallpaper" plus the
                // source extension.
                final Uri uri = copyPhotoToPictures(index, wallpaperEnabled);
                final Uri mediaStoreUri = findMediaStoreUri(this, new File(uri.getPath()));

                // A null result means the copied file was not on disk and not indexed, so nothing
                // is launched.
                if (mediaStoreUri != null) {

                    final Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.setDataAndType(mediaStoreUri, "image/*");
                    // The MIME type is also given as a plain "mimeType" extra alongside the
                    // intent's type.
                    intent.putExtra("mimeType", "image/*");

                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    final Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                    // NEW_TASK is added to the chooser so it starts in its own task.
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivityTitleForAnalytics();

                    try {
                        startActivity(chooser);
                    }
                    catch (final ActivityNotFoundException exNotFound) {
                        // No activity handles the chooser; fall back to other methods.
                        if (WallpaperCompat.canOpenPicker()) {
                            WallpaperCompat.openPicker(this);
                        } else {
                            // Set the wallpaper directly
                            try {
                                if (path != "") {
                                    final AssetManager assetManager = getResources().getAssets();
                                    try (final InputStream toSet = assetManager.open(path)) {
                                        wallpaperPending = true;
                                        // set wallpaper
                                        WallpaperManager.getInstance(this).setStream(toSet);
                                        getActivityTitleForAnalytics();
                                    } catch (final IOException ioEx) {
                                        wallpaperPending = false;
                                        Toast.makeText(Photogallery_1602812076_0be09fbd1d.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (final NullPointerException ex) {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * FragmentStatePagerAdapter creates and destroys page fragments as the user swipes.
     * fragmentCache maps each position to a weak reference, so the activity can reach live
     * fragments without keeping destroyed ones in memory. instantiateItem replaces the entry for a
     * position, and destroyItem clears it.
     */
    public final class PhotoPagerAdapter extends FragmentStatePagerAdapter
	{
        Map<Integer, WeakReference<Fragment>> fragmentCache = new HashMap<>();

		public PhotoPagerAdapter(final FragmentManager fm)
		{
			super(fm);
		}

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object)
        {
            super.destroyItem(container, position, object);
            final WeakReference<Fragment> fragmentWeakRef = fragmentCache.get(position);
            if (fragmentWeakRef != null)
                fragmentWeakRef.clear();
        }

        @Override
		public int getCount()
		{
			final Resources resources = getResources();
			// The count is the length of photo_files; getItem indexes the titles and captions
			// arrays with the same position, so those arrays must be at least as long.
			return resources.getStringArray(R.array.Photogallery_1602812076_0be09fbd1d_photo_files).length;
		}

        @Override
        public Object instantiateItem(final ViewGroup container, final int position)
        {
            // The base class returns the fragment it already holds for this position or calls
            // getItem to build one.
            final Object fragment = super.instantiateItem(container, position);
            if (fragment != null)
            {
                final PhotoViewerFragment viewerFragment = (PhotoViewerFragment)fragment;
                final WeakReference<Fragment> fragmentWeakRef = fragmentCache.get(position);
                if (fragmentWeakRef != null)
                    fragmentWeakRef.clear();

                fragmentCache.put(position, new WeakReference<Fragment>(viewerFragment));
            }
            return fragment;
        }

        @Override
		public Fragment getItem(final int position)
		{
			final Resources resources = getResources();
            if (resources != null)
            {
                final String[] image = resources.getStringArray(R.array.Photogallery_1602812076_0be09fbd1d_photo_files);
                final String[] titles = resources.getStringArray(R.array.Photogallery_1602812076_0be09fbd1d_photo_titles);
                final String[] captions = resources.getStringArray(R.array.Photogallery_1602812076_0be09fbd1d_photo_captions);

                // Each fragment gets the full asset path, its title and caption, the current
                // caption state and the shared viewer settings.
                if (image != null && titles != null && captions != null)
                    return PhotoViewerFragment.newInstance("Photogallery_1602812076_0be09fbd1d/gallery_1/" + image[position], titles[position], captions[position], captionsVisible, viewerSettings);
            }
            return null;
        }
	}

}

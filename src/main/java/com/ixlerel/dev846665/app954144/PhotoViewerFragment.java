/*
 * Builds one pager page in code: a FrameLayout with the photo filling it and a translucent box at
 * the bottom holding the title and caption. Everything the page shows comes from the arguments
 * Bundle, so a page the framework recreates builds the same view. setCaptionVisible writes into
 * that Bundle as well as into the live view. captionBox is non-null only between onCreateView and
 * onDestroyView, and that is how setCaptionVisible tells a page with a view from one without.
 */
package com.ixlerel.dev846665.app954144;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;

/**
 * One gallery page: a photo from the assets with its title and caption, which can be hidden.
 */
public class PhotoViewerFragment extends Fragment {
    private static final String ASSET_PATH = "assetPath";
    private static final String TITLE = "title";
    private static final String CAPTION = "caption";
    private static final String CAPTION_VISIBLE = "captionVisible";

    private PhotoSettings settings;
    private View captionBox;

    /**
     * settings is a plain field and is not stored in the Bundle. A fragment the framework rebuilds
     * therefore lacks it, which onCreateView handles.
     */
    public static PhotoViewerFragment newInstance(String assetPath, String title, String caption, boolean captionVisible, PhotoSettings settings) {
        final PhotoViewerFragment fragment = new PhotoViewerFragment();
        final Bundle args = new Bundle();
        args.putString(ASSET_PATH, assetPath);
        args.putString(TITLE, title);
        args.putString(CAPTION, caption);
        args.putBoolean(CAPTION_VISIBLE, captionVisible);
        fragment.setArguments(args);
        fragment.settings = settings;
        return fragment;
    }

    /** Shows or hides the caption, fading when animated; a page without its view yet keeps it. */
    public void setCaptionVisible(boolean visible, boolean animated) {
        // This is written before the view check. A page whose view is built later then starts in
        // the requested state.
        getArguments().putBoolean(CAPTION_VISIBLE, visible);
        // The method acts only when the view's current visibility differs from the request.
        // Repeated calls with the same value start no fade.
        if (captionBox != null && (captionBox.getVisibility() == View.VISIBLE) != visible) {
            if (animated) {
                // Showing fades alpha 0 to 1 and hiding fades 1 to 0, over 300 ms in both cases.
                // The visibility itself is set right away, animated or not.
                final AlphaAnimation fade = new AlphaAnimation(visible ? 0f : 1f, visible ? 1f : 0f);
                fade.setDuration(300);
                captionBox.startAnimation(fade);
            }
            captionBox.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        if (settings == null) {
            // A page the framework restored after recreation has no settings of its own.
            settings = PhotoSettings.load(getActivity());
        }
        final FrameLayout page = new FrameLayout(getActivity());

        final ImageView photo = new ImageView(getActivity());
        try {
            // When the asset cannot be read, the ImageView stays empty and the failure is logged.
            // The page is still built with its caption box.
            photo.setImageBitmap(settings.loadPhoto(args.getString(ASSET_PATH)));
        } catch (IOException e) {
            Log.w("PhotoViewerFragment", "cannot load " + args.getString(ASSET_PATH), e);
        }
        // The photo is registered for the hosting activity's context menu, so a long press on it
        // opens that menu.
        getActivity().registerForContextMenu(photo);
        page.addView(photo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final LinearLayout box = new LinearLayout(getActivity());
        box.setOrientation(LinearLayout.VERTICAL);
        // Alpha 0xAA is 170 of 255, so the black backing is about two-thirds opaque.
        box.setBackgroundColor(Color.argb(0xAA, 0, 0, 0));
        box.setPadding(24, 16, 24, 16);
        // The title is child 0 and the caption child 1 of the box, and the box is the page's child
        // 1 after the photo. GalleryTest locates pages by this order.
        box.addView(text(args.getString(TITLE), 20));
        box.addView(text(args.getString(CAPTION), 14));
        box.setVisibility(args.getBoolean(CAPTION_VISIBLE) ? View.VISIBLE : View.GONE);
        page.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        captionBox = box;
        return page;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The reference is dropped here so setCaptionVisible only updates the Bundle for a page
        // whose view is gone.
        captionBox = null;
    }

    private TextView text(String value, int sizeSp) {
        final TextView view = new TextView(getActivity());
        view.setText(value);
        // The one-argument setTextSize takes sp, so the title is 20sp and the caption 14sp.
        view.setTextSize(sizeSp);
        view.setTextColor(Color.WHITE);
        return view;
    }
}

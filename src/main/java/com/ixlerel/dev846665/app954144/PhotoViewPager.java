package com.ixlerel.dev846665.app954144;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The galleries' pager. The galleries clear currentTarget when a page is selected.
 */
public class PhotoViewPager extends ViewPager {
    View currentTarget;

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

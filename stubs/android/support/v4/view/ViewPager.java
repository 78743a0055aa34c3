package android.support.v4.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's ViewPager: it shows the current page, keeps the pages beside
 * it ready, moves one page on a horizontal fling, without a scroll animation, and keeps its
 * current page with the view's saved state.
 */
public class ViewPager extends ViewGroup {
    /** The members are the ones the galleries implement. */
    public interface OnPageChangeListener {
        /** While scrolling, with the page on the left and how far the next one shows. */
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        /** When a page is selected. */
        void onPageSelected(int position);

        /** When the scroll state changes. */
        void onPageScrollStateChanged(int state);
    }

    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_SETTLING = 2;

    private final SparseArray<Object> items = new SparseArray<>();
    private final GestureDetector flingDetector;
    private FragmentStatePagerAdapter adapter;
    private OnPageChangeListener listener;
    private int currentItem;
    private int pageMargin;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                if (listener != null) {
                    listener.onPageScrollStateChanged(SCROLL_STATE_SETTLING);
                }
                setCurrentItem(currentItem + (velocityX < 0 ? 1 : -1), true);
                if (listener != null) {
                    listener.onPageScrollStateChanged(SCROLL_STATE_IDLE);
                }
                return true;
            }
        });
    }

    public void setAdapter(FragmentStatePagerAdapter adapter) {
        this.adapter = adapter;
        populate();
    }

    public void setPageMargin(int marginPixels) {
        pageMargin = marginPixels;
        requestLayout();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        populate();
        if (listener != null) {
            listener.onPageScrolled(item, 0f, 0);
            listener.onPageSelected(item);
        }
    }

    /** Instantiates the current page and its neighbours, and destroys the pages further away. */
    private void populate() {
        for (int position = currentItem - 1; position <= currentItem + 1; position++) {
            if (position >= 0 && position < adapter.getCount() && items.get(position) == null) {
                items.put(position, adapter.instantiateItem(this, position));
            }
        }
        for (int i = items.size() - 1; i >= 0; i--) {
            if (Math.abs(items.keyAt(i) - currentItem) > 1) {
                adapter.destroyItem(this, items.keyAt(i), items.valueAt(i));
                items.removeAt(i);
            }
        }
        requestLayout();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle state = new Bundle();
        state.putParcelable("superState", super.onSaveInstanceState());
        state.putInt("currentItem", currentItem);
        return state;
    }

    /** Goes back to the saved page; the owner sets the adapter before the state is restored. */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        final Bundle saved = (Bundle) state;
        super.onRestoreInstanceState(saved.getParcelable("superState"));
        setCurrentItem(saved.getInt("currentItem"), false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The pages still get every event, so a long press on a photo keeps working.
        return flingDetector.onTouchEvent(event) | super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        final int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        final int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int width = right - left;
        for (int i = 0; i < items.size(); i++) {
            final View page = ((android.app.Fragment) items.valueAt(i)).getView();
            if (page != null && page.getParent() == this) {
                final int pageLeft = (items.keyAt(i) - currentItem) * (width + pageMargin);
                page.layout(pageLeft, 0, pageLeft + width, bottom - top);
            }
        }
    }
}

package android.support.v4.app;

import android.view.ViewGroup;

/**
 * Stand-in for the support library's FragmentStatePagerAdapter. Each page is a fragment added to
 * the pager under a tag of its position, so a page that is already there, also one the framework
 * restored after recreation, is found again instead of being built twice.
 */
public abstract class FragmentStatePagerAdapter {
    private final android.app.FragmentManager manager;

    public FragmentStatePagerAdapter(FragmentManager fragmentManager) {
        manager = fragmentManager.framework;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public Object instantiateItem(ViewGroup container, int position) {
        final String tag = "page:" + position;
        android.app.Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = getItem(position);
            manager.beginTransaction().add(container.getId(), fragment, tag).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        manager.beginTransaction().remove((android.app.Fragment) object).commitNowAllowingStateLoss();
    }
}

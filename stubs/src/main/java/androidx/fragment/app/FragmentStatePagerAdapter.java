/* Stand-in for AndroidX fragment's FragmentStatePagerAdapter: ViewPager pages that are fragments, added to the
   pager's id and removed (destroyed) when they leave the offscreen range; the current page is the resumed one
   (or the one with the user-visible hint). The rest of the paging is FragmentPagerAdapter's. */
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class FragmentStatePagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    @Deprecated
    public FragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public FragmentStatePagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    Fragment keptItem(int position) {
        return mFragments.size() > position ? mFragments.get(position) : null;
    }

    @Override
    Fragment addItem(FragmentTransaction transaction, ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        while (mFragments.size() <= position) {
            mFragments.add(null);
        }
        mFragments.set(position, fragment);
        transaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    void removeItem(FragmentTransaction transaction, int position, Fragment fragment) {
        if (position < mFragments.size()) {
            mFragments.set(position, null);
        }
        transaction.remove(fragment);
    }
}

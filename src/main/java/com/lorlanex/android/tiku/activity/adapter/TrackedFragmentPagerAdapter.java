/*
 * Extends FragmentStatePagerAdapter so it remembers the page object the pager last made primary
 * and reports each such call to an optional listener. Subclasses still supply the pages
 * themselves. getCurrentItemObject returns null until setPrimaryItem has run once.
 */
package com.lorlanex.android.tiku.activity.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorlanex.android.tiku.activity.solution.SolutionPagerAdapter;

public abstract class TrackedFragmentPagerAdapter extends FragmentStatePagerAdapter implements SolutionPagerAdapter {
    /**
     * Last object passed to setPrimaryItem, which is null before the first call.
     */
    Object currentItemObject;
    /**
     * Optional listener, so it may stay null.
     */
    SolutionPagerAdapter.PrimaryItemCallBack currentPrimaryItemCallBack;

    public TrackedFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public Object getCurrentItemObject() {
        return currentItemObject;
    }

    @Override
    public void setCurrentPrimaryItemCallBack(SolutionPagerAdapter.PrimaryItemCallBack currentPrimaryItemCallBack) {
        this.currentPrimaryItemCallBack = currentPrimaryItemCallBack;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // 记录下当前的 object 对象，这里是安全的。当 setPrimaryItem 方法被调用，
        // 说明该 object 正处于显示状态，即用户正在浏览该对象
        currentItemObject = object;
        // Fires on every setPrimaryItem call, not only when the object differs from the previous
        // one.
        if (currentPrimaryItemCallBack != null){
            currentPrimaryItemCallBack.onPrimaryItemChanged(object);
        }
    }

    /**
     * Passes the behavior flag through to FragmentStatePagerAdapter unchanged.
     */
    public TrackedFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}

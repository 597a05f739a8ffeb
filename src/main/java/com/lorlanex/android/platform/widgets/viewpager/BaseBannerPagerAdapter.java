package com.lorlanex.android.platform.widgets.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of banners, one per item. For a looping banner the list is given with its last item
 * copied before the first and its first item after the last, so toRealPosition maps a page back
 * to the banner it shows.
 */
public abstract class BaseBannerPagerAdapter<T> extends PagerAdapter {

    protected final Context mContext;
    protected final List<T> mDatas;
    protected final Object mExtra;

    public BaseBannerPagerAdapter(Context context, List<T> datas, Object extra) {
        mContext = context;
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mExtra = extra;
    }

    /** Makes the page of the item, adds it to the container and returns it. */
    protected abstract Object onInstantiateItem(ViewGroup container, int position, T item);

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        T item = mDatas.isEmpty() ? null : mDatas.get(position % mDatas.size());
        return onInstantiateItem(container, position, item);
    }

    /** The index among the real banners of the banner shown at the page position. */
    public int toRealPosition(int position) {
        int size = mDatas.size();
        if (size <= 2) {
            return 0;
        }
        int real = size - 2;
        return ((position - 1) % real + real) % real;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

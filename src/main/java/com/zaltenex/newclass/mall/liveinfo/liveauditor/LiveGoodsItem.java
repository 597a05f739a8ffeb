package com.zaltenex.newclass.mall.liveinfo.liveauditor;

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;

import live.LiveClickListener;

/**
 * A live row of a live list: the live, who hears its taps, and its place in its day's group
 * (groupIndex of groupSize), which decides the row's corners and dividers.
 */
public class LiveGoodsItem {
    private GoodsLiveDetailBean detailBean;
    private LiveClickListener itemListener;
    private int groupSize;
    private int groupIndex;

    public GoodsLiveDetailBean getDetailBean() {
        return detailBean;
    }

    public void setDetailBean(GoodsLiveDetailBean detailBean) {
        this.detailBean = detailBean;
    }

    public LiveClickListener getItemListener() {
        return itemListener;
    }

    public void setItemListener(LiveClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public int getGroupSize() {
        return groupSize;
    }

    public void setGroupSize(int groupSize) {
        this.groupSize = groupSize;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }
}

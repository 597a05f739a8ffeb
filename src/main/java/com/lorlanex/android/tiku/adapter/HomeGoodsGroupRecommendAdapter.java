/*
 * Feeds a BaseAdapter list with one TextView row per recommended group. Each row starts blank and
 * is filled when Glide finishes loading the group's goods record, requested by the group id,
 * through a custom target that writes the name into the row.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorlanex.android.tiku.data.home.entity.GoodsGroupRecommendBean;
import com.velrono.data.server.entity.GoodsGroupListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended course groups, one row a group; a group on a limited-time discount says so.
 */
public class HomeGoodsGroupRecommendAdapter extends BaseAdapter {

    private final Context context;
    private List<GoodsGroupRecommendBean> data = new ArrayList<>();

    public HomeGoodsGroupRecommendAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GoodsGroupRecommendBean> data) {
        // A null list is replaced by an empty one, so getCount and getView always have a list to
        // read.
        this.data = data == null ? new ArrayList<GoodsGroupRecommendBean>() : data;
    }

    public List<GoodsGroupRecommendBean> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public GoodsGroupRecommendBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the group ids, not positions.
        return data.get(position).getGoodsGroupId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a TextView is reused; any other recycled view is ignored and a new TextView is
        // made.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        GoodsGroupRecommendBean group = getItem(position);
        view.setPadding(32, 24, 32, 24);
        // The text is cleared first so a reused row does not show the previous group's name while
        // the new load is pending.
        view.setText("");
        // the group's course is loaded by its id through the goods loader, as the home's goods cards are
        Glide.with(context).as(GoodsGroupListBean.class).load("goods:" + group.getGoodsGroupId())
                .into(new ViewTarget<TextView, GoodsGroupListBean>(view) {
                    @Override
                    public void onResourceReady(GoodsGroupListBean goods, Transition<? super GoodsGroupListBean> transition) {
                        // The group's flag decides the suffix, and the name comes from the loaded
                        // goods record.
                        getView().setText(group.isDiscountedLimit() ? goods.name + " 限时优惠" : goods.name);
                    }
                });
        return view;
    }
}

/*
 * Adapts course goods groups to item_goods rows for a RecyclerView. The groups sit in the base
 * adapter's mDatas. Each bind fills the row's text views and points the row's tap at the listener
 * set through setOnGoodsItemClickListener.
 */
package com.zaltenex.newclass.mall.goodslist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.velrono.data.server.entity.GoodsGroupListBean;

/**
 * Rows of course goods groups: name, exam, selling point and price; a tap reports the group.
 */
public class GoodsListAdapter extends AbstractBaseRecycleViewAdapter<GoodsGroupListBean> {

    public interface OnGoodsItemClickListener {
        void onItemClick(GoodsGroupListBean item);
    }

    private OnGoodsItemClickListener onGoodsItemClickListener;

    public GoodsListAdapter(Context context) {
        super(context);
    }

    public void setOnGoodsItemClickListener(OnGoodsItemClickListener listener) {
        onGoodsItemClickListener = listener;
    }

    public boolean isEmpty() {
        return mDatas.isEmpty();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to hold
        // the inflated row.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GoodsGroupListBean item = getItem(position);
        // Selling points are joined with " | " and shown only when the group has some. The
        // original price appears only when it is set and differs from the sale price: minPrice 199
        // with minSalePrice 99 shows ¥199 beside ¥99, while equal prices leave it blank.
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tv_goods_name)).setText(item.name);
        ((TextView) view.findViewById(R.id.tv_category_name)).setText(item.secondCategoryName);
        ((TextView) view.findViewById(R.id.tv_activity_desc)).setText(item.isSellPointNotEmpty() && item.sellPoint != null
                ? TextUtils.join(" | ", item.sellPoint) : "");
        ((TextView) view.findViewById(R.id.tv_price)).setText(item.minSalePrice == null ? "" : "¥" + item.minSalePrice);
        ((TextView) view.findViewById(R.id.tv_original_price)).setText(
                item.minPrice == null || item.minPrice.equals(item.minSalePrice) ? "" : "¥" + item.minPrice);
        // The listener is set again on each bind, so a reused row reports the group bound to it
        // now. The field is read at tap time, so a listener set later still hears the tap.
        view.setOnClickListener(v -> {
            if (onGoodsItemClickListener != null) {
                onGoodsItemClickListener.onItemClick(item);
            }
        });
    }
}

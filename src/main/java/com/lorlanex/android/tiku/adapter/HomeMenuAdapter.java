/*
 * Binds HomeItem entries to menu tiles built from the item_menu layout. Each tile shows the item's
 * name, an icon found by name among the app's mipmap resources, and a mark when the item is pro.
 * Row views are inflated once, and their child views are kept in a MenuViewHolder stored as the
 * view tag.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.storage.bean.HomeItem;

import java.util.List;

public class HomeMenuAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<HomeItem> items;
    private Context context;

    public HomeMenuAdapter(List<HomeItem> items, Context context) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MenuViewHolder holder;
        // A recycled view without a holder tag is replaced by a fresh inflation instead of being
        // reused.
        if (view == null || view.getTag() == null) {
            view = inflater.inflate(R.layout.item_menu, null);
            holder = new MenuViewHolder();
            holder.titleView = (TextView) view.findViewById(com.tanodxyz.itext722g.R.id.tv_title);
            holder.iconView = (ImageView) view.findViewById(R.id.iv_img);
            holder.markView = (ImageView) view.findViewById(R.id.iv_mark);
            holder.rightDivider = view.findViewById(R.id.v_dirver_right);
            holder.bottomDivider = view.findViewById(R.id.v_dirver_bottom);
            view.setTag(holder);
        } else {
            holder = (MenuViewHolder) view.getTag();
        }
        holder.titleView.setText(items.get(i).getName());
        // getImgName is looked up as a mipmap name in this app's package; a name that matches
        // nothing gives resource id 0.
        holder.iconView.setImageResource(context.getResources().getIdentifier(items.get(i).getImgName(), "mipmap", context.getPackageName()));
        // Pro items show markView. Other rows hide it, whatever an earlier bound row set.
        if (items.get(i).getPro()) {
            holder.markView.setVisibility(View.VISIBLE);
        } else {
            holder.markView.setVisibility(View.GONE);
        }
        return view;
    }

    class MenuViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public ImageView markView;
        public View rightDivider;
        public View bottomDivider;
    }
}

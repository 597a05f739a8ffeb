/*
 * Binds a list of ExcellentCourse items to rows built from the item_menu layout. getView inflates
 * a row once, keeps its views in a CourseViewHolder stored as the view tag, and on each bind looks
 * up the course's icon and label images by name among the app's mipmap resources. The list is held
 * as passed in, so later changes to it show only after the adapter is refreshed.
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
import com.lorlanex.android.tiku.model.ExcellentCourse;

import java.util.List;

public class ExcellentCourseAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<ExcellentCourse> items;

    public ExcellentCourseAdapter(Context context, List<ExcellentCourse> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ExcellentCourse getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CourseViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_menu, null);
            holder = new CourseViewHolder();
            holder.titleView = (TextView) view.findViewById(com.tanodxyz.itext722g.R.id.tv_title);
            holder.iconView = (ImageView) view.findViewById(R.id.iv_img);
            holder.markView = (ImageView) view.findViewById(R.id.iv_mark);
            holder.rightDivider = view.findViewById(R.id.v_dirver_right);
            holder.bottomDivider = view.findViewById(R.id.v_dirver_bottom);
            view.setTag(holder);
        } else {
            holder = (CourseViewHolder) view.getTag();
        }
        ExcellentCourse course = getItem(i);
        // A null item returns the view without binding it, so a recycled row keeps whatever the
        // previous course showed.
        if (course == null) return view;
        String imgName = course.imgName;
        // imgName is looked up as a mipmap resource name in this app's package;
        // Resources.getIdentifier returns 0 when no resource has that name.
        int iconRes = context.getResources().getIdentifier(imgName, "mipmap", context.getPackageName());
        holder.iconView.setImageResource(iconRes);
        holder.titleView.setText(course.item_name);
        // Free courses (isFree == 1) show markView with their label image; other rows hide it.
        if(course.isFree==1){
            String courseLabel = course.labelImgName;
            int courseLabelIcon = context.getResources().getIdentifier(courseLabel, "mipmap", context.getPackageName());
            holder.markView.setVisibility(View.VISIBLE);
            holder.markView.setImageResource(courseLabelIcon);
        } else {
            holder.markView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * The divider views are cached here, but getView never changes them.
     */
    class CourseViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public ImageView markView;
        public View rightDivider;
        public View bottomDivider;
    }
}

/*
 * Builds a wrapping set of clickable text chips from a list of items. A subclass supplies an
 * adapter through getAdapter. render asks for that adapter, and setAdapter clears all children and
 * adds one view per adapter position. Each chip is a single-line, end-ellipsized, centered
 * TextView whose label comes from the adapter's getBtnText, and clicking it hands the bound item
 * to the listener set by setOnItemClickListener. applyTheme re-applies the text color and
 * background to every TextView child, and init sets the gap between chips.
 */
package com.lorlanex.android.tiku.common.ui.flowlayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public abstract class FlowLayout<T> extends BaseFlowLayout {

    /**
     * Passed to both setHorizontalSpacing and setVerticalSpacing in init, so the gaps between
     * chips are the same in both directions.
     */
    private static final int SPACING = 10;
    private OnItemClickListener<T> onItemClickListener;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rebuilds the children from scratch: every existing child is removed, then getView runs once
     * per position with a null convertView, so no old view is reused; an adapter with a count of
     * zero leaves the layout empty.
     */
    private void setAdapter(FlowLayoutAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }

    /**
     * 应用主题，包括字体颜色，背景等
     */
    @Override
    public void applyTheme() {
        super.applyTheme();

        // Only TextView children are restyled and any other child type is skipped; the color and
        // drawable match those set in getView, so chips keep the same look after a theme change.
        for (int i = 0; i < this.getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                TextView tv = (TextView) this.getChildAt(i);
                getThemePlugin().setTextColorRes(tv, R.color.dn_title_text_color);
                getThemePlugin().setBackgroundRes(tv, R.drawable.shape_kaodian_normal);
            }
        }
    }

    @Override
    protected void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        setHorizontalSpacing(SPACING);
        setVerticalSpacing(SPACING);
    }

    /**
     * Each call replaces all chips with views for the given list; a null list gives an adapter
     * count of 0 and so an empty layout.
     */
    public void render(List<T> datas) {
        FlowLayoutAdapter adapter = getAdapter(datas);
        setAdapter(adapter);
    }

    protected abstract FlowLayoutAdapter getAdapter(List<T> list);


    /**
     * The listener is read when a chip is clicked, not when views are built, so setting it before
     * or after render both take effect.
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        onItemClickListener = l;
    }

    /**
     * A non-static inner class, so getView can reach the outer layout's context, resources, theme
     * plugin and click listener.
     */
    protected abstract class FlowLayoutAdapter extends BaseAdapter {

        private final List<T> items;

        public FlowLayoutAdapter(List<T> items) {
            this.items = items;
        }

        protected abstract CharSequence getBtnText(T item);

        @Override
        public int getCount() {
            // A null item list is treated as empty rather than failing.
            return items == null ? 0 : items.size();
        }

        @Override
        public T getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Held as final so the click listener created below delivers exactly this element.
            final T item = getItem(position);
            TextView tv = new TextView(getContext());
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            int h = DpUtils.dp2px(getResources(), 14);
            int v = DpUtils.dp2px(getResources(), 10);
            tv.setPadding(h, v, h, v);
            getThemePlugin().setTextColorRes(tv, R.color.dn_title_text_color)
                    .setBackgroundRes(tv, R.drawable.shape_kaodian_normal);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setText(getBtnText(item));
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // With no listener the click is still reported to the analytics helper before
                    // returning, so tracking happens on both paths.
                    if (onItemClickListener == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    onItemClickListener.onItemClick(item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            return tv;
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }
}

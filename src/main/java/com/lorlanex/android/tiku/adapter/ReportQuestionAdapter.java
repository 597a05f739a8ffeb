/*
 * Feeds an answer-card grid with sticky group headers from a list of ReportQuestionItem.
 * getHeaderId returns each item's groupIndex, and getHeaderView labels a header with the groupName
 * of the item at the position it is given, showing the header only in display mode 5. getView
 * numbers each cell with childIndex, colors it by the isCorrect code, and wires a click that posts
 * a jump event on the EventBus carrying the cell's position in the whole list.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.stickygridheaders.StickyGridHeadersSimpleAdapter;
import com.lorlanex.android.tiku.model.view.ReportQuestionItem;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;
import event.HomeworkEvent;

import java.util.List;

/**
 * 答题卡 item 的分组表格适配器
 */
public class ReportQuestionAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {

    protected static final String TAG = "b0";

    private LayoutInflater inflater;
    /**
     * item组成的List
     */
    private List<ReportQuestionItem> items;
    private int columnCount;
    private int rowCount;

    private Context context;
    /**
     * Set once from the constructor's curState and read by getHeaderView; nothing in the adapter
     * changes it later.
     */
    private int displayMode;

    private boolean isSelectable;

    /**
     * The list is kept by reference; getCount, getItem and both view methods read it, so it must
     * not be null.
     */
    public ReportQuestionAdapter(Context context, List<ReportQuestionItem> items, int curState, int columnCount, int rowCount) {

        this.displayMode = curState;
        init(context, items, columnCount, rowCount);

    }

    private void init(Context context, List<ReportQuestionItem> items, int columnCount, int rowCount) {

        this.items = items;
        this.columnCount = columnCount;
        this.rowCount = rowCount;

        inflater = LayoutInflater.from(context);

        this.context = context;
    }

    @Override
    public ReportQuestionItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the item's groupIndex, so grouping follows that field rather than the
        // groupName text.
        return items.get(position).groupIndex;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        HeaderViewHolder holder;
        if (null == convertView) {

            convertView = inflater.inflate(R.layout.header_question_answer_card, parent, false);

            holder = new HeaderViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_chapter);
            holder.dividerView = convertView.findViewById(R.id.bottom_divider);
            holder.headerLayout = (RelativeLayout) convertView.findViewById(R.id.ll_answer_card_gv_header);

            convertView.setTag(holder);

        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        ReportQuestionItem item = getItem(position);
        holder.titleView.setText(item.groupName);

        //只有模式 5 才显示头部的分组
        if (displayMode == 5) {
            holder.headerLayout.setVisibility(View.VISIBLE);
        } else {
            holder.headerLayout.setVisibility(View.GONE);
        }

        // Theme colors for the header background, the title text and the title background are
        // applied on every bind, including recycled headers.
        ThemePlugin.getInstance().applyBackgroundColor(holder.headerLayout, R.color.question_answer_card_title_text_bg_color);
        ThemePlugin.getInstance().applyTextColor(holder.titleView, R.color.question_answer_card_title_text_color);
        ThemePlugin.getInstance().applyBackgroundColor(holder.titleView, R.color.question_answer_card_bg_color);

        return convertView;
    }

    /**
     * Returning false tells the AdapterView that not every item may be enabled, so it asks
     * isEnabled for each position.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GridItemViewHolder holder;
        if (null == convertView) {

            convertView = inflater.inflate(R.layout.item_question_answer_card, parent, false);

            holder = new GridItemViewHolder();
            holder.indexView = (TextView) convertView.findViewById(R.id.btn_item);

            convertView.setTag(holder);

        } else {
            holder = (GridItemViewHolder) convertView.getTag();
        }

        ReportQuestionItem item = getItem(position);
        // The label shows childIndex, while the click below reports the adapter position, so the
        // two numbers can differ.
        holder.indexView.setText(String.valueOf(item.childIndex));

        //绑定答题对错
        if (item.isCorrect == 2) { //答对

            // Code 2 selects the right style; 0, 1 and any other non-negative code fall to the
            // wrong style below, and only negative codes, such as -1, get the not-answered style.
            holder.indexView.setBackgroundResource(R.drawable.selector_report_grid_item_right);
            holder.indexView.setTextColor(Color.WHITE);

        } else if (item.isCorrect >= 0) { //答错

            holder.indexView.setBackgroundResource(R.drawable.selector_report_grid_item_wrong);
            holder.indexView.setTextColor(Color.WHITE);

        } else { //没回答

            holder.indexView.setBackgroundResource(R.drawable.selector_answer_card_item_not_answered);
            holder.indexView.setTextColor(0xFF9B989C);

        }

        // A new listener is set on every bind so a recycled cell reports its current position,
        // which is captured from the getView parameter.
        holder.indexView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 跳转到对应题目
                EventBus.getDefault().post(new HomeworkEvent(HomeworkEvent.Type.QUESTION_ANSWER_CARD_ITEM_JUMP)
                        .put("position", position));
                // The analytics tracker runs after the event is posted, on every click.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return convertView;
    }

    /**
     * Caches the header row's views in the tag of an inflated header.
     */
    protected class HeaderViewHolder {
        public TextView titleView;
        public RelativeLayout headerLayout;
        public View dividerView;
    }

    protected class GridItemViewHolder {
        public TextView indexView;
    }
}

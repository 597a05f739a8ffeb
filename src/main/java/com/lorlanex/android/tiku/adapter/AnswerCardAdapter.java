/*
 * Feeds a sticky-header grid answer card in which each cell is one question, numbered from 1 by
 * its position in questions. Neighbouring questions that share a groupIndex sit under one header,
 * and that header's title is read from groupSource at that groupIndex. getView works out from a
 * question's answer list whether it counts as answered and styles the cell to match. Tapping a
 * cell posts a jump event on the default EventBus. questions is public and is read on every call,
 * so any change to it must be followed by a data-set-changed notification.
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
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import de.greenrobot.event.EventBus;
import event.HomeworkEvent;

import java.util.List;

public class AnswerCardAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {

    /**
     * 答题卡显示的question
     */
    public List<QuestionWrapper> questions;

    /**
     * 答题卡用来显示标题的源数据
     */
    private List<QuestionWrapper> groupSource;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Written by getHeaderView each time a header is bound, holding the question at that header's
     * position; it is read only within that same call.
     */
    private QuestionWrapper currentItem;
    private int columnCount;
    private int rowCount;
    private int gridWidth;

    public AnswerCardAdapter(Context context, List<QuestionWrapper> questions, List<QuestionWrapper> groupSource, int gridWidth, int columnCount, int rowCount) {
        this.context = context;
        this.gridWidth = gridWidth;
        // The lists are stored by reference in initialize, so later edits by the caller show up on
        // the next bind.
        initialize(context, questions, groupSource, columnCount, rowCount);
    }

    private void initialize(Context context, List<QuestionWrapper> questions, List<QuestionWrapper> groupSource, int columnCount, int rowCount) {
        this.questions = questions;
        this.groupSource = groupSource;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        // One inflater is created here and reused for both header and cell views.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public QuestionWrapper getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    /**
     * The header id is the question's groupIndex, so the grid starts a new header wherever
     * groupIndex changes between neighbours; groupIndex values 0, 0, 1 give two headers over three
     * cells.
     */
    @Override
    public long getHeaderId(int position) {
        return questions.get(position).groupIndex;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.header_question_answer_card, parent, false);
            holder = new HeaderViewHolder();
            holder.headerTitle = (TextView) convertView.findViewById(R.id.tv_chapter);
            holder.divider = convertView.findViewById(R.id.bottom_divider);
            holder.headerContainer = convertView.findViewById(R.id.ll_answer_card_gv_header);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // The header is built from the question at this position, and its groupIndex indexes
        // groupSource.
        currentItem = getItem(position);

        // A null or empty groupSource hides the whole header container. Otherwise the unbraced if
        // guards only setText: the title is set when groupIndex is inside groupSource and that
        // entry has a group with a non-null name, and the container is made visible either way.
        if (groupSource != null && groupSource.size() > 0) {
            // 下标越界或 group 为空时不设置标题
            if (groupSource.size() > currentItem.groupIndex
                    && groupSource.get(currentItem.groupIndex).group != null
                    && groupSource.get(currentItem.groupIndex).group.group_name != null)
            holder.headerTitle.setText(groupSource.get(currentItem.groupIndex).group.group_name);
            holder.headerContainer.setVisibility(View.VISIBLE);
        } else {
            holder.headerContainer.setVisibility(View.GONE);
        }

        // 设置 answer card header item theme
        ThemePlugin.getInstance().setBackgroundColor(holder.headerContainer, R.color.question_answer_card_title_text_bg_color);
        ThemePlugin.getInstance().setTextColor(holder.headerTitle, R.color.question_answer_card_title_text_color);
        ThemePlugin.getInstance().setBackgroundColor(holder.headerTitle, R.color.question_answer_card_bg_color);

        return convertView;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ItemViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_question_answer_card, parent, false);
            holder = new ItemViewHolder();
            holder.button = (TextView) convertView.findViewById(R.id.btn_item);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        final QuestionWrapper question = getItem(position);

        // Decides the cell style and stays false when answers is null or empty.
        boolean readed = false;
        // With several answers, readed starts true and the loop stops at the first answer that
        // sets it false, so every answer must count as answered; a qtype outside 0-5 keeps the
        // previous value. For example, qtype 1 with an option picked, then qtype 4 with blanks ""
        // and null: the first keeps true, the second finds no filled blank, so the cell is
        // unanswered.
        if (question.answers != null && question.answers.size() > 1) {
            // 多个答案时，需每个答案都已作答才算已答
            readed = true;
            for (QuestionWrapper.Answer at : question.answers) {
                if (!readed) {
                    break;
                }
                switch (at.qtype) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        // 前四种选择题判读optionAnswers
                        if (at.optionAnswers == null || at.optionAnswers.isEmpty()) {
                            readed = false;
                        } else {
                            readed = true;
                        }
                        break;
                    case 4:
                    case 5:
                        // 判读blankAnswers
                        // 没答案
                        if (at.blankAnswers == null || at.blankAnswers.length <= 0) {
                            readed = false;
                            break;
                        }
                        // 所有空都为空
                        readed = false;
                        for (int i = 0; i < at.blankAnswers.length; i++) {
                            // 只要有一个空有内容
                            if (at.blankAnswers[i] != null && !at.blankAnswers[i].isEmpty()) {
                                readed = true;
                                break;
                            }
                        }
                        break;
                }
            }
        } else if (question.answers != null && question.answers.size() > 0 && question.answers.get(0) != null) {
            // 普通只判读答案
            QuestionWrapper.Answer at = question.answers.get(0);
            switch (at.qtype) {
                case 0:
                case 1:
                case 2:
                case 3:
                    // 前四种选择题判读optionAnswers
                    if (at.optionAnswers == null || at.optionAnswers.isEmpty()) {
                        readed = false;
                    } else {
                        readed = true;
                    }
                    break;
                case 4:
                case 5:
                    // 判读blankAnswers
                    // 没答案
                    if (at.blankAnswers == null || at.blankAnswers.length <= 0) {
                        readed = false;
                        break;
                    }
                    // 所有空都为空
                    for (int i = 0; i < at.blankAnswers.length; i++) {
                        // 只要有一个空有内容
                        if (at.blankAnswers[i] != null && !at.blankAnswers[i].isEmpty()) {
                            readed = true;
                            break;
                        }
                    }
                    break;
                default:
                    // 其他题型视为已答
                    readed = true;
                    break;
            }
        }

        // Both branches set background and text colour, so a recycled cell never keeps the
        // previous question's style.
        if (readed) {
            holder.button.setBackgroundResource(R.drawable.bg_question_answer_card_item_read);
            holder.button.setTextColor(Color.WHITE);
        } else {
            holder.button.setBackgroundResource(R.drawable.bg_question_answer_card_item_normal);
            holder.button.setTextColor(0xff707070);
        }

        holder.button.setText(String.valueOf((position + 1)));
        // The listener is replaced on every bind so it captures this position and question;
        // group_index is sent one-based, so groupIndex 0 is sent as 1.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 在这里处理跳转到遍历答案页
                EventBus.getDefault().post(new HomeworkEvent(HomeworkEvent.Type.QUESTION_ANSWER_CARD_ITEM_JUMP)
                        .put("position", position)
                        .put("group_index", question.groupIndex + 1));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return convertView;
    }

    /**
     * Stored in the header view's tag so that a recycled header skips the findViewById lookups.
     */
    protected class HeaderViewHolder {
        public TextView headerTitle;
        public RelativeLayout headerContainer;
        public View divider;
    }

    protected class ItemViewHolder {
        public TextView button;
    }
}

/*
 * Shows one review knowledge row: a checkbox that mirrors the point's checked flag, its name, the
 * homework count, the minutes spent and an optional action. Views are looked up once by id in the
 * constructor and filled again on each bind from the item's knowledge object. The action view
 * carries the item as its tag next to the item's click listener, so the listener can read back
 * which row was tapped.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velrono.data.server.cspro.entity.CSProReviewQuestionReport;
import com.zaltenex.newclass.cspro.model.ReviewKnowledgeItem;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.StudyCenterResources;

public class ReviewKnowledgeViewHolder extends BaseViewHolder<ReviewKnowledgeItem> {

    private CheckBox checkBox;
    private TextView nameView;
    private TextView homeworkNumView;
    private TextView minuteView;
    private TextView actionView;

    public ReviewKnowledgeViewHolder(View itemView) {
        super(itemView);
        checkBox = itemView.findViewById(StudyCenterResources.IdRes.check_box);
        nameView = itemView.findViewById(StudyCenterResources.IdRes.tv_name);
        homeworkNumView = itemView.findViewById(StudyCenterResources.IdRes.tv_homework_num);
        minuteView = itemView.findViewById(StudyCenterResources.IdRes.tv_minute);
        actionView = itemView.findViewById(StudyCenterResources.IdRes.tv_action);
        // The checkbox is made non-clickable, so it only reflects knowledge.isChecked(), which
        // each bind sets.
        checkBox.setClickable(false);
    }

    @Override
    public void onBindViewHolder(Context context, ReviewKnowledgeItem data, int position) {
        super.onBindViewHolder(context, data, position);

        CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge knowledge = data.getKnowledge();
        // The action view is shown only when the item has a homework action. Its tag and listener
        // are set in both cases.
        if (data.getHomeworkAction() == null) {
            actionView.setVisibility(View.GONE);
        } else {
            actionView.setVisibility(View.VISIBLE);
        }
        actionView.setTag(data);
        actionView.setOnClickListener(data.getClickListener());

        checkBox.setChecked(knowledge.isChecked());
        nameView.setText(knowledge.getResName());
        // Example: 5 homework items and 12 minutes show "5道课后作业" and "用时12分钟".
        homeworkNumView.setText(knowledge.getHomeWorkNum()+"道课后作业");
        minuteView.setText("用时"+ knowledge.getMinute()+"分钟");
        // Type 1 gets its own leading icon; every other type uses the default icon.
        if(knowledge.getType()== 1){
            homeworkNumView.setCompoundDrawablesWithIntrinsicBounds(StudyCenterResources.DrawableRes2.ic_review_knowledge_type1, 0, 0, 0);
        }else{
            homeworkNumView.setCompoundDrawablesWithIntrinsicBounds(StudyCenterResources.DrawableRes2.ic_review_knowledge_default, 0, 0, 0);
        }
    }
}

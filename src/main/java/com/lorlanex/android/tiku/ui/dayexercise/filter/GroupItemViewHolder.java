/*
 * Binds a filter group header: the title, a screened question count shown only for the group with
 * id 4, and a question-mark icon shown only for the group with id 3. The click listener comes in
 * through the constructor and may be null. Icon clicks are forwarded to it and then reported to
 * Sensors Data. Both optional views are set in each branch of onBindViewHolder because holders are
 * recycled between groups.
 */
package com.lorlanex.android.tiku.ui.dayexercise.filter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tanodxyz.itext722g.R;

public class GroupItemViewHolder extends BaseViewHolder<ListGroup> {

    private TextView mTitleText;

    private TextView mTvScreenCount;

    private ImageView mIvQuestionMark;

    public GroupItemViewHolder(View itemView, View.OnClickListener onQuestionMarkClickListener) {
        super(itemView);
        mTitleText = (TextView) itemView.findViewById(R.id.text_title);
        // text_title resolves through the imported R class, while these two IDs use
        // com.android.tiku.fireman.R explicitly.
        mTvScreenCount=itemView.findViewById(com.android.tiku.fireman.R.id.tv_screen_count);
        mIvQuestionMark=itemView.findViewById(com.android.tiku.fireman.R.id.iv_question_mark);
        // The icon must be present in the inflated layout, since a listener is attached to it
        // right away.
        mIvQuestionMark.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (onQuestionMarkClickListener != null) {
                    onQuestionMarkClickListener.onClick(view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void onBindViewHolder(Context context, ListGroup data, int position) {
        mTitleText.setText(data.getName());
        // Setting GONE in the other branch clears the count left behind when a recycled holder
        // earlier showed group 4.
        if (data.getId()==4){
            mTvScreenCount.setVisibility(View.VISIBLE);
            mTvScreenCount.setText(data.getScreenQuestionCountString());
        }else{
            mTvScreenCount.setVisibility(View.GONE);
        }
        if (data.getId()==3){
            mIvQuestionMark.setVisibility(View.VISIBLE);
        }else{
            mIvQuestionMark.setVisibility(View.GONE);
        }
    }
}

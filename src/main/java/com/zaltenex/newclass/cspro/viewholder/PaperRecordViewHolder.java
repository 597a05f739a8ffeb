/*
 * Shows one paper record row: the paper name, an action button and a status line. The status line
 * is a styled string built from the submit and total counts, the right rate and the review status.
 * The button's label and colors depend on whether a right rate exists. Clicks go through
 * dispatchClick, which calls the item's own listener and then reports the click to the Sensors
 * analytics helper. A row whose item has no record bean returns early, so its views and listener
 * keep what the recycled row last showed.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velrono.data.server.cspro.entity.CSProPaperRecordListBean;
import com.zaltenex.newclass.cspro.model.PaperRecordItem2;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.StudyCenterResources;
import com.lorlanex.android.studycenter.databinding.ItemPaperRecordBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PaperRecordViewHolder extends BaseViewHolder<PaperRecordItem2> {

    ItemPaperRecordBinding binding;

    public PaperRecordViewHolder(View itemView) {
        super(itemView);
        binding= ItemPaperRecordBinding.bind(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, PaperRecordItem2 data, int position) {
        super.onBindViewHolder(context, data, position);
        CSProPaperRecordListBean recordBean = data.getRecordBean();
        if (recordBean==null){
            return;
        }

        if (data.getClickListener() != null) {
            // The lambda captures this bind's item, so a recycled row calls the current item's
            // listener and not an earlier one.
            itemView.setOnClickListener(v -> dispatchClick(data, v));
        }

        //试卷名称
        binding.nameView.setText(recordBean.getPaperName());
        //正确率
        SpannableStringBuilder ssb = new SpannableStringBuilder("已完成：");
        // Example: 3 submitted of 10 gives "已完成：3/10". The right rate and the review status are
        // appended after this, each preceded by a space.
        ssb.append(String.valueOf(recordBean.getSubmitCount()))
                .append("/")
                .append(String.valueOf(recordBean.getTotalCount()));
        // A non-empty right rate shows 重做 with redo_text on redo_fill. The else branch swaps those
        // two colors and shows 做题. init() is called on the value that setFillColor returns, after
        // both colors are set.
        if (!TextUtils.isEmpty(recordBean.getRightRate())) {
            ssb.append(" ").append("正确率：")
                    .append(recordBean.getRightRate());
            binding.actionView.setText("重做");
            binding.actionView.setTextColor(itemView.getContext().getResources().getColor(StudyCenterResources.ColorRes.redo_text));
            binding.actionView.setFillColor(itemView.getContext().getResources().getColor(StudyCenterResources.ColorRes.redo_fill)).init();
        }else{
            binding.actionView.setText("做题");
            binding.actionView.setTextColor( itemView.getContext().getResources().getColor(StudyCenterResources.ColorRes.redo_fill));
            binding.actionView.setFillColor(itemView.getContext().getResources().getColor(StudyCenterResources.ColorRes.redo_text)).init();
        }
        // Under-review text is appended in the default color and reviewed text gets a color span.
        // Any other status appends nothing.
        if(recordBean.isUnderReviewStatus()){
            //审核中
            ssb.append(" ");
            ssb.append(recordBean.getStringByReviewStatus());
        }else if(recordBean.isReviewedStatus()){
            //已审核
            ssb.append(" ");
            // start and end enclose only the status text after the separating space, so the color
            // covers just that text.
            int start = ssb.length();
            ssb.append(recordBean.getStringByReviewStatus());
            int end = ssb.length();
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, StudyCenterResources.ColorRes.review_status_text)), start, end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        binding.statusView.setText(ssb);

        // A row whose item has no listener is cleared here, so a recycled row keeps no earlier
        // listener.
        if (data.getClickListener() == null) {
            itemView.setOnClickListener(null);
        }
    }

    /**
     * Runs the item's listener first and then reports the click. It assumes a listener exists,
     * which onBindViewHolder checks before installing it.
     */
    @SensorsDataInstrumented
    private static void dispatchClick(PaperRecordItem2 item, View v) {
        item.getClickListener().onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

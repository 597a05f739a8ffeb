/*
 * Binds one paper record row: the paper name, a progress line built from submitted and total
 * counts with an optional right rate, and a review-status label whose colour follows the record's
 * review state. The click handlers come from the item model, and each one wraps the item's own
 * listener with a Sensors Data click track. When the item holds no record bean, nothing is
 * rebound, so the views keep whatever the previous bind left.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velrono.data.server.cspro.entity.CSProPaperRecordListBean;
import com.zaltenex.newclass.cspro.model.PaperRecordItem2;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.StudyCenterResources;
import com.lorlanex.android.studycenter.databinding.ItemPaperRecordBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PaperRecordViewHolder2 extends BaseViewHolder<PaperRecordItem2> {

    /**
     * View binding over the row layout, created once per holder in the constructor and reused by
     * every bind.
     */
    ItemPaperRecordBinding binding;

    public PaperRecordViewHolder2(View itemView) {
        super(itemView);
        binding = ItemPaperRecordBinding.bind(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, PaperRecordItem2 item, int position) {
        super.onBindViewHolder(context, item, position);
        final CSProPaperRecordListBean bean = item.getPaperRecord();

        if (bean != null) {

            if (item.getItemClickListener() != null) {
                // The lambda calls the item's listener first and then reports the click to Sensors
                // Data, so only rows that were given a listener are tracked.
                this.itemView.setOnClickListener(view-> {
                    item.getItemClickListener().onClick(view);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
            if (item.getReviewStatusClickListener() != null) {
                binding.tvReviewStatus.setOnClickListener(view-> {
                    item.getReviewStatusClickListener().onClick(view);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
            binding.tvPaperName.setText(bean.getPaperName());

            // For example, submitCount 3, totalCount 10 and rightRate "80%" give "已完成：3/10
            // 正确率：80%", while a null or empty rightRate leaves just "已完成：3/10".
            SpannableStringBuilder labelBuilder = new SpannableStringBuilder("已完成：");
            labelBuilder.append(String.valueOf(bean.getSubmitCount()))
                    .append("/")
                    .append(String.valueOf(bean.getTotalCount()));
            if (!TextUtils.isEmpty(bean.getRightRate())) {
                labelBuilder.append(" ");
                labelBuilder.append("正确率：");
                labelBuilder.append(bean.getRightRate());
            }
            binding.tvProgress.setText(labelBuilder);

            // Under-review is tested before reviewed, so a bean reporting both gets the
            // under-review colour; any other state hides the label.
            if (bean.isUnderReviewStatus()) {
                // 审核中
                binding.tvReviewStatus.setVisibility(View.VISIBLE);
                binding.tvReviewStatus.setText(bean.getStringByReviewStatus());
                binding.tvReviewStatus.setTextColor(ContextCompat.getColor(context, StudyCenterResources.StudyCenterColors.COLOR_PAPER_UNDER_REVIEW));
            } else if (bean.isReviewedStatus()) {
                // 已审核
                binding.tvReviewStatus.setVisibility(View.VISIBLE);
                binding.tvReviewStatus.setText(bean.getStringByReviewStatus());
                binding.tvReviewStatus.setTextColor(ContextCompat.getColor(context, StudyCenterResources.StudyCenterColors.COLOR_PAPER_REVIEWED));
            } else {
                binding.tvReviewStatus.setVisibility(View.GONE);
            }
            // Keeps the tracking lambda set above when the item has a listener. A null
            // listener clears row click handling.
            if (item.getItemClickListener() == null) {
                itemView.setOnClickListener(null);
            }
        }
    }
}

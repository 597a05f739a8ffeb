/*
 * Renders one study plan entry. This covers the title, which gets a 补学 badge for remediation
 * items, a progress or live-time status line, a living animation, and the lock, divider, sort and
 * homework controls. Rounded badges come from the two RoundBackgroundSpan factories. The row as a
 * whole uses the item's item click listener. The homework button goes through the shared
 * clickListener field, which reads the item back from the view tag and forwards the click only
 * when the plan is unlocked. Holders are recycled, so the animation image is reset on each bind
 * before this item decides whether to show it.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velrono.data.server.cspro.entity.CSProResourceLiveInfo;
import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.velrono.data.server.cspro.response.CSProStudyPlanRes;
import com.zaltenex.newclass.cspro.viewmodel.StudyPlanItem;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.platform.utils.DateUtils2;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.widgets.RoundBackgroundSpan;
import com.lorlanex.android.studycenter.StudyCenterResources;
import com.lorlanex.android.studycenter.databinding.ItemStudyPlanBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class StudyPlanViewHolder extends BaseViewHolder<StudyPlanItem> {

    ItemStudyPlanBinding binding;

    public StudyPlanViewHolder(View itemView) {
        super(itemView);
        binding = ItemStudyPlanBinding.bind(itemView);
    }

    /**
     * Builds a label span with no fill, 14dp text in plan_label_text and a zero radius, with all
     * padding cleared.
     */
    private RoundBackgroundSpan createLabel(Context context, String text){
        RoundBackgroundSpan roundBackgroundSpan = new RoundBackgroundSpan(context,text,
                0, DensityUtils.dp2px(14), context.getResources().getColor(StudyCenterResources.ColorRes.plan_label_text),0);
        roundBackgroundSpan.setPadding(0, 0, 0, 0);
        return roundBackgroundSpan;
    }

    /**
     * Selected badges have white text on a plan_status_label fill. Unselected badges reverse those
     * colors and add a 1dp plan_status_label stroke, so the white badge still has a visible edge.
     * Both use 11dp text, a 2dp radius and 3dp horizontal padding.
     */
    private RoundBackgroundSpan createStatusLabel(Context context, String text, boolean isSelected){
        int textColor;
        int solidColor;
        if(isSelected){
            textColor = 0xFFFFFFFF;
            solidColor = context.getResources().getColor(StudyCenterResources.ColorRes.plan_status_label);
        }else{
            textColor = context.getResources().getColor(StudyCenterResources.ColorRes.plan_status_label);
            solidColor = 0xFFFFFFFF;
        }
        RoundBackgroundSpan roundBackgroundSpan = new RoundBackgroundSpan(context,text,
                solidColor,
                DensityUtils.dp2px(11), textColor,
                DensityUtils.dp2px(2));
        roundBackgroundSpan.setPadding(DensityUtils.dp2px(3), 0, DensityUtils.dp2px(3), 0);
        if(!isSelected){
            roundBackgroundSpan.setStroke(context.getResources().getColor(StudyCenterResources.ColorRes.plan_status_label),DensityUtils.dp2px(1));
        }
        return roundBackgroundSpan;
    }

    @Override
    public void onBindViewHolder(Context context, StudyPlanItem data, int position) {
        super.onBindViewHolder(context, data, position);
        CSProStudyPlanRes.StudyPlan plan = data.getPlan();
        CSProStudyPlanDetailRes.StudyPlanDetail detail = data.getDetail();
        CSProResourceLiveInfo resourceLive = detail.getResourceLive();
        // This becomes true for remediation items. Such rows then hide the sort view and the
        // divider shown for living items.
        boolean isSupplementary = false;


        // The item is stored as the row's tag before the click listener is set, so the listener
        // can read it back from the view.
        itemView.setTag(data);
        itemView.setOnClickListener(data.getItemClickListener());

        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();
        // A positive remediation activity id marks the item as supplementary.
        if(detail.getRemediationActivityId()>0){
            isSupplementary = true;
            int startAnim = spannableStringBuilder1.length();
            spannableStringBuilder1.append(" ");
            // One space is appended and the badge span covers just that character, so the badge is
            // drawn in place of the space ahead of the title.
            RoundBackgroundSpan roundBackgroundSpan = createStatusLabel(mContext,"补学",false);
            roundBackgroundSpan.setRadius(DensityUtils.dp2px(2));
            spannableStringBuilder1.setSpan(roundBackgroundSpan,startAnim,startAnim+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        spannableStringBuilder1.append(!TextUtils.isEmpty(detail.getObjName())?detail.getObjName():"");

        binding.titleView.setText(spannableStringBuilder1);

        // complete == 1 shows "已学完". A rate of 1–99 shows, for example, "已学 45%". A rate of
        // 100 or more while not complete keeps "已学完". A rate of 0 or less shows the live
        // start-end time, or nothing without a live resource.
        String tvStatusValue = "已学完";
        if (detail.getComplete() != 1) {
            if (detail.getVideoStudyRate() > 0) {
                if (detail.getVideoStudyRate() < 100) {
                    tvStatusValue = "已学 " + detail.getVideoStudyRate() + "%";
                }
            } else if (resourceLive != null) {
                // The start time goes through LIVE_TIME_FORMAT and the end time through
                // DateUtils2.formatTime, so the two halves may use different formats.
                tvStatusValue = TimeUtils.LIVE_TIME_FORMAT.format(Long.valueOf(resourceLive.getStartTime())) + "-" + DateUtils2.formatTime(resourceLive.getEndTime()); //时间


            } else {
                tvStatusValue = "";
            }
        }
        binding.statusView.setText(tvStatusValue);
        // A recycled row may still show the living animation. It is hidden and its Glide request
        // cleared before this item decides whether to show it again.
        if (binding.imageView.getVisibility() == View.VISIBLE) {
            binding.imageView.setVisibility(View.GONE);
            Glide.with(mContext).clear(binding.imageView);
        }
        // A null plan counts as unlocked here.
        if(plan==null || plan.getLock() ==  0) {
            if (detail.getResourceLive()!=null) {
                // The divider and animation are changed only while the live session is running.
                // The divider stays hidden on the first row and on supplementary rows.
                if (LiveTimeUtils.isLiving(resourceLive.getStartTime(), resourceLive.getEndTime())) {
                    if (position != 0 && !isSupplementary) {
                        binding.dividerView.setVisibility(View.VISIBLE);
                    } else {
                        binding.dividerView.setVisibility(View.GONE);
                    }
                    binding.imageView.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(StudyCenterResources.DrawableRes2.ic_living_anim).fitCenter().diskCacheStrategy(
                            DiskCacheStrategy.RESOURCE
                    ).into(binding.imageView);
                }
            } else {
                // lockView is hidden only for an unlocked item without a live resource. A locked
                // item shows it; an unlocked live item leaves it unchanged.
                binding.lockView.setVisibility(View.GONE);
            }
        } else {
            binding.lockView.setVisibility(View.VISIBLE);
        }
        // The background is replaced only for a positive resource id; otherwise the row keeps its
        // current background.
        if (data.getBackgroundResId() > 0) {
            itemView.setBackgroundResource(data.getBackgroundResId());
        }
        // The top line is hidden on the first row only.
        if (position == 0) {
            binding.topLine.setVisibility(View.GONE);
        } else {
            binding.topLine.setVisibility(View.VISIBLE);
        }

        // The sort view shows only for sort values below 10 on rows that are not supplementary.
        if (detail.getSort() < 10 && !isSupplementary) {
            binding.sortView.setVisibility(View.VISIBLE);
        } else {
            binding.sortView.setVisibility(View.GONE);
        }

        if (detail.hasHomeWork()) {
            binding.homeworkButton.setVisibility(View.VISIBLE);
            binding.homeworkView.setVisibility(View.VISIBLE);
        } else {
            binding.homeworkButton.setVisibility(View.GONE);
            binding.homeworkView.setVisibility(View.GONE);
        }

        // A new listener is made on each bind so it captures this bind's item. It puts the item on
        // the button's tag before handing off to clickListener, which reads the item back from
        // that tag.
        binding.homeworkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                v.setTag(data);
                clickListener.onClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * One instance is shared by the holder's homework button. It casts the view tag to
     * StudyPlanItem, so callers must set that tag first, as the button listener does.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            StudyPlanItem studyPlanItem = (StudyPlanItem) v.getTag();
            CSProStudyPlanRes.StudyPlan studyPlan = studyPlanItem.getPlan();
            // Unlike the lock handling in onBindViewHolder, a null plan blocks the click here:
            // only a non-null plan with lock 0 reaches the item's listener. The analytics click is
            // tracked in every case.
            if (studyPlan!=null&& studyPlan.getLock() == 0){
                if (studyPlanItem.getClickListener() != null) {
                    studyPlanItem.getClickListener().onClick(v);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

}

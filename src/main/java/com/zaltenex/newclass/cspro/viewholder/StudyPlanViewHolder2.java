/*
 * Binds one study-plan task row and routes its clicks. Each bind resets the optional parts'
 * visibility, then fills the mastery label, resource icon and progress text, the tag labels before
 * the title, the lock-dependent button styling, and the review, homework and punch-card parts. Two
 * shared listeners, attached once in the constructor, find the current StudyPlanViewModel through
 * the view tag, so bind must store the item as tag first; the per-bind listeners capture the item
 * directly. A null plan, or a lock value other than 0, disables the buttons and blocks the
 * study-event and paper callbacks.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes.StudyPlanDetail;
import com.velrono.data.server.cspro.response.CSProStudyPlanRes.StudyPlan;
import com.zaltenex.newclass.utils.ReportPresenter;
import com.zaltenex.newclass.cspro.viewmodel.StudyPlanViewModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.CountFormatter;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.platform.widgets.RoundBackgroundSpan;
import com.lorlanex.android.studycenter.StudyCenterResources;
import com.lorlanex.android.studycenter.databinding.ItemStudyPlanBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import mastery.MasteryColors;
import punchcard.PunchCardListener;

public class StudyPlanViewHolder2 extends BaseViewHolder<StudyPlanViewModel> {

    ItemStudyPlanBinding binding;

    public StudyPlanViewHolder2(View itemView) {
        super(itemView);
        binding = ItemStudyPlanBinding.bind(itemView);

        // Field initializers run after the super constructor and before this statement, so
        // studyEventTwoListener is already set here even though it is declared further down.
        // Clicks on the whole row and on tvStudy both report study events of type 2.
        itemView.setOnClickListener(studyEventTwoListener);
        binding.tvStudy.setOnClickListener(studyEventTwoListener);
    }

    /**
     * Enabled gives light text on the enabled background, and disabled gives grey text on the
     * disabled background. setEnabled(false) also keeps tvStudy's click listener from firing on
     * taps.
     */
    private void updateButtonState(boolean enable) {
        if (enable) {
            binding.tvStudy.setEnabled(true);
            binding.tvStudy.setTextColor(Color.parseColor("#FEFEFE"));
            binding.tvStudy.setBackgroundResource(StudyCenterResources.StudyCenterIcons.BUTTON_BG_ENABLED);
        } else {
            binding.tvStudy.setEnabled(false);
            binding.tvStudy.setTextColor(Color.parseColor("#DADEE2"));
            binding.tvStudy.setBackgroundResource(StudyCenterResources.StudyCenterIcons.BUTTON_BG_DISABLED);
        }
    }

    /**
     * Passes 0 where createTagLabel passes its fill colour and its last argument, and clears all
     * padding, so only the text is drawn, at 14dp in the secondary text colour.
     */
    private RoundBackgroundSpan createPlainLabel(Context context, String text) {
        RoundBackgroundSpan span = new RoundBackgroundSpan(
                context,
                text,
                0,
                DensityUtils.dp2px(14f),
                context.getResources().getColor(StudyCenterResources.StudyCenterColors.COLOR_TEXT_SECONDARY),
                0
        );
        span.setPadding(0, 0, 0, 0);
        return span;
    }

    /**
     * Primary and non-primary tags swap the primary colour and white between the two colour
     * arguments. Only the non-primary tag gets a 1dp stroke in the primary colour, and both get
     * 3dp left and right padding.
     */
    private RoundBackgroundSpan createTagLabel(Context context, String text, boolean primary) {
        RoundBackgroundSpan span = new RoundBackgroundSpan(
                context,
                text,
                primary
                        ? context.getResources().getColor(StudyCenterResources.StudyCenterColors.COLOR_PRIMARY)
                        : Color.WHITE,
                DensityUtils.dp2px(11.0f),
                primary ? Color.WHITE : context.getResources().getColor(StudyCenterResources.StudyCenterColors.COLOR_PRIMARY),
                DensityUtils.dp2px(2.0f)
        );
        span.setPadding(DensityUtils.dp2px(3.0f), 0, DensityUtils.dp2px(3.0f), 0);
        if (!primary) {
            span.setStroke(context.getResources().getColor(StudyCenterResources.StudyCenterColors.COLOR_PRIMARY), DensityUtils.dp2px(1.0f));
        }
        return span;
    }

    @Override
    public void onBindViewHolder(Context context, StudyPlanViewModel item, int position) {
        super.onBindViewHolder(context, item, position);
        StudyPlan plan = item.getStudyPlan();
        final StudyPlanDetail studyPlanDetail = item.getStudyPlanDetail();

        // 点击监听通过 tag 取回当前条目
        binding.tvStudy.setTag(item);
        // The row also carries the item because studyEventTwoListener, attached to itemView in the
        // constructor, casts its tag.
        this.itemView.setTag(item);

        binding.tvStudyEvent.setTag(item);

        int drawableID = 0;
        String typeStr = "";
        String subTypeStr = "";

        // Recycled holders keep the previous row's visibility, so each optional part goes back to
        // its default before the branches below decide what this row shows.
        binding.tvStudyEvent.setVisibility(View.GONE);

        binding.viewMasteryDivider.setVisibility(View.GONE);
        binding.tvMasteryRate.setVisibility(View.GONE);
        binding.layoutResourceInfo.setVisibility(View.VISIBLE);
        binding.viewExtraInfo.setVisibility(View.VISIBLE);
        binding.tvSubType.setVisibility(View.VISIBLE);

        binding.viewReviewDivider.setVisibility(View.GONE);
        binding.tvReviewStatus.setVisibility(View.GONE);

        // The mastery views start visible; the check below hides them again when the rate text is
        // empty or "未学习".
        binding.viewMasteryDivider.setVisibility(View.VISIBLE);
        binding.tvMasteryRate.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(studyPlanDetail.getMasteryRateStr()) && !"未学习".equals(studyPlanDetail.getMasteryRateStr())) {
            binding.tvMasteryRate.setVisibility(View.VISIBLE);
            // Only the colour depends on the value: "待加强" and "未掌握" get their own colours, and any
            // other text uses the default colour; the text is set as given in every case.
            switch (studyPlanDetail.getMasteryRateStr()) {
                case "待加强":
                    binding.tvMasteryRate.setText(studyPlanDetail.getMasteryRateStr());
                    binding.tvMasteryRate.setTextColor(MasteryColors.INSTANCE.getNeedStrengthenColor());
                    break;
                case "未掌握":
                    binding.tvMasteryRate.setText(studyPlanDetail.getMasteryRateStr());
                    binding.tvMasteryRate.setTextColor(MasteryColors.INSTANCE.getNotMasteredColor());
                    break;
                default:
                    binding.tvMasteryRate.setText(studyPlanDetail.getMasteryRateStr());
                    binding.tvMasteryRate.setTextColor(MasteryColors.INSTANCE.getDefaultColor());
                    break;
            }
        } else {
            binding.tvMasteryRate.setVisibility(View.GONE);
            binding.viewMasteryDivider.setVisibility(View.GONE);
        }

        // For type 1, when getComplete() is not 1, a rate of 45 gives "已学 45%", a rate of 100 or
        // more gives "已学完", and a rate of 0 or less falls back to the formatted length. A
        // completed item reads "已学完".
        if (studyPlanDetail.getResourceType() == 1) { // 录播
            drawableID = StudyCenterResources.DrawableRes2.ICON_VIDEO;

            if (studyPlanDetail.getComplete() != 1) {//没有学完的时候
                if (studyPlanDetail.getVideoStudyRate() > 0) {
                    if (studyPlanDetail.getVideoStudyRate() < 100) {
                        subTypeStr = "已学 " + studyPlanDetail.getVideoStudyRate() + "%";
                    } else {
                        subTypeStr = "已学完";
                    }
                } else {
                    subTypeStr = ReportPresenter.INSTANCE.formatDuration(studyPlanDetail.getLength());
                }
            } else {
                subTypeStr = "已学完";
            }
            binding.tvSubType.setText(subTypeStr);

            typeStr = "录播";
        } else if (studyPlanDetail.getResourceType() == 2) { // 资料
            // Type 2 follows the type 1 rules, except that an unstarted item shows "讲义大小:"
            // followed by its size formatted by CountFormatter.formatFileSize.
            drawableID = StudyCenterResources.DrawableRes2.ICON_DOC;

            if (studyPlanDetail.getComplete() != 1) {//没有学完的时候
                if (studyPlanDetail.getVideoStudyRate() > 0) {
                    if (studyPlanDetail.getVideoStudyRate() < 100) {
                        subTypeStr = "已学 " + studyPlanDetail.getVideoStudyRate() + "%";
                    } else {
                        subTypeStr = "已学完";
                    }
                } else {
                    subTypeStr = "讲义大小:" + CountFormatter.formatFileSize(studyPlanDetail.getSize());
                }
            } else {
                subTypeStr = "已学完";
            }
            binding.tvSubType.setText(subTypeStr);

            typeStr = "资料";
        } else if (studyPlanDetail.getResourceType() == 3) { // 试卷
            // Type 3 decides completion with isComplete() instead of getComplete() != 1. An
            // unstarted item shows its size followed by "道", so size 20 gives "20道".
            drawableID = StudyCenterResources.DrawableRes2.ICON_EXAM;

            if (!studyPlanDetail.isComplete()) {//没有学完的时候
                if (studyPlanDetail.getVideoStudyRate() > 0) {
                    if (studyPlanDetail.getVideoStudyRate() < 100) {
                        subTypeStr = "已学 " + studyPlanDetail.getVideoStudyRate() + "%";
                    } else {
                        subTypeStr = "已学完";
                    }
                } else {
                    subTypeStr = studyPlanDetail.getSize() + "道";
                }
            } else {
                subTypeStr = "已学完";
            }
            binding.tvSubType.setText(subTypeStr);

            binding.tvStudyEvent.setVisibility(View.GONE);

            // The review views were hidden at the start of the bind and are shown only here, for
            // type 3; under-review is tested first, so it wins if both checks are true.
            if (studyPlanDetail.isUnderReviewStatus()) {
                binding.viewReviewDivider.setVisibility(View.VISIBLE);
                binding.tvReviewStatus.setVisibility(View.VISIBLE);
                binding.tvReviewStatus.setText(studyPlanDetail.getStringByReviewStatus());
                binding.tvReviewStatus.setTextColor(ContextCompat.getColor(context, StudyCenterResources.StudyCenterColors.COLOR_UNDER_REVIEW));
            } else if (studyPlanDetail.isReviewedStatus()) {
                binding.viewReviewDivider.setVisibility(View.VISIBLE);
                binding.tvReviewStatus.setVisibility(View.VISIBLE);
                binding.tvReviewStatus.setText(studyPlanDetail.getStringByReviewStatus());
                binding.tvReviewStatus.setTextColor(ContextCompat.getColor(context, StudyCenterResources.StudyCenterColors.COLOR_REVIEWED));
            }

            typeStr = "试卷";
        } else if (studyPlanDetail.getResourceType() == 7) {
            // Type 7 reuses the exam icon and type 3's progress text but hides viewExtraInfo and
            // shows no review status. It is the only type that gets the paper action button
            // further down.
            drawableID = StudyCenterResources.DrawableRes2.ICON_EXAM;
            binding.tvSubType.setVisibility(View.VISIBLE);
            binding.tvStudyEvent.setVisibility(View.GONE);
            binding.viewExtraInfo.setVisibility(View.GONE);
            if (!studyPlanDetail.isComplete()) {
                if (studyPlanDetail.getVideoStudyRate() > 0) {
                    if (studyPlanDetail.getVideoStudyRate() < 100) {
                        subTypeStr = "已学 " + studyPlanDetail.getVideoStudyRate() + "%";
                    } else {
                        subTypeStr = "已学完";
                    }
                } else {
                    subTypeStr = studyPlanDetail.getSize() + "道";
                }
            } else {
                subTypeStr = "已学完";
            }
            binding.tvSubType.setText(subTypeStr);

            typeStr = "试卷";
        } else {
            // Any other type hides the resource block. drawableID stays 0 and typeStr stays empty,
            // so the icon step below leaves tvResourceType unchanged.
            binding.tvStudyEvent.setVisibility(View.GONE);
            binding.viewMasteryDivider.setVisibility(View.GONE);
            binding.tvMasteryRate.setVisibility(View.GONE);
            binding.viewExtraInfo.setVisibility(View.GONE);
            binding.layoutResourceInfo.setVisibility(View.GONE);
        }


        // Each tag is a single space covered by a RoundBackgroundSpan from startIndex to
        // startIndex+1, which draws the label over that character. With both tags set, the revise
        // span covers index 0, the remediation span covers index 1, and the name starts at index
        // 2.
        SpannableStringBuilder tagBuilder = new SpannableStringBuilder();
        if (studyPlanDetail.isRevise()) {
            int startIndex = tagBuilder.length();
            tagBuilder.append(" ");
            RoundBackgroundSpan roundBackgroundSpan = createTagLabel(mContext, "复习", false);
            roundBackgroundSpan.setMargin(DensityUtils.dp2px(2f));
            tagBuilder.setSpan(roundBackgroundSpan, startIndex, startIndex+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (studyPlanDetail.getRemediationActivityId() > 0) {
            int startIndex = tagBuilder.length();
            tagBuilder.append(" ");
            RoundBackgroundSpan roundBackgroundSpan = createTagLabel(mContext, "补学", false);
            roundBackgroundSpan.setMargin(DensityUtils.dp2px(2f));
            tagBuilder.setSpan(roundBackgroundSpan, startIndex, startIndex+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tagBuilder.append(!TextUtils.isEmpty(studyPlanDetail.getObjName()) ? studyPlanDetail.getObjName() : "");
        binding.tvTitle.setText(tagBuilder);

        // 根据计划状态动态显示按钮
        if (plan != null && plan.getLock() == 0) {
            // Only a non-null plan whose lock is 0 counts as unlocked, and tvStudyEvent gets the
            // same enabled or grey styling as tvStudy.
            updateButtonState(true);
            binding.tvStudyEvent.setEnabled(true);
            binding.tvStudyEvent.setTextColor(context.getResources().getColor(StudyCenterResources.StudyCenterColors.COLOR_PRIMARY));
            binding.tvStudyEvent.setBackgroundResource(StudyCenterResources.StudyCenterIcons.BUTTON_BG_ACTIVE);
        } else {
            updateButtonState(false);
            binding.tvStudyEvent.setEnabled(false);
            binding.tvStudyEvent.setTextColor(Color.parseColor("#DADEE2"));
            binding.tvStudyEvent.setBackgroundResource(StudyCenterResources.StudyCenterIcons.BUTTON_BG_DISABLED);
        }

        // A resource id of 0 or less leaves the row background as it was, so a recycled row can
        // keep an earlier item's background.
        if (item.getBackgroundResId() > 0) {
            this.itemView.setBackgroundResource(item.getBackgroundResId());
        }

        if (drawableID != 0 && !TextUtils.isEmpty(typeStr)) {
            Drawable subjectIcon = context.getResources().getDrawable(drawableID);
            if (subjectIcon != null) {
                // setCompoundDrawables draws with the bounds as given, so they are set to the
                // drawable's minimum size first; otherwise the icon would have empty bounds.
                subjectIcon.setBounds(0, 0, subjectIcon.getMinimumWidth(), subjectIcon.getMinimumHeight());
                binding.tvResourceType.setCompoundDrawables(subjectIcon, null, null, null);
                binding.tvResourceType.setText(typeStr);
            }
        }

        if (studyPlanDetail.isKeepStudy()) {
            binding.viewKeepStudy.setVisibility(View.VISIBLE);
        } else {
            binding.viewKeepStudy.setVisibility(View.GONE);
        }

        if (studyPlanDetail.getResourceType() == 7) {
            binding.tvPaperAction.setVisibility(View.VISIBLE);
        } else {
            binding.tvPaperAction.setVisibility(View.GONE);
        }

        // A new listener is built on each bind so that it captures this bind's item. It tags the
        // clicked view with the item and calls the paper listener only when the plan is unlocked.
        binding.tvPaperAction.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                StudyPlan plan = item.getStudyPlan();
                v.setTag(item);
                if (plan != null && plan.getLock() == 0) {
                    if (item.getPaperClickListener() != null) {
                        item.getPaperClickListener().onClick(v);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        if (position == 0) {
            binding.viewTopDivider.setVisibility(View.GONE);
        } else {
            binding.viewTopDivider.setVisibility(View.VISIBLE);
        }

        // 补学任务
        if (studyPlanDetail.getRemediationActivityId() > 0 && studyPlanDetail.hasHomeWork()) {
            binding.tvHomework.setVisibility(View.VISIBLE);
            binding.viewHomeworkDivider.setVisibility(View.VISIBLE);
        } else {
            binding.tvHomework.setVisibility(View.GONE);
            binding.viewHomeworkDivider.setVisibility(View.GONE);
        }
        // Homework clicks go through studyEventOneListener after the clicked view is tagged, so
        // they report event type 1 under the same lock check as the other study events.
        binding.tvHomework.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                v.setTag(item);
                studyEventOneListener.onClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 打卡模块 1-未完成 2-待打卡 3-已打卡
        switch (studyPlanDetail.getPunchCardTab()) {
            case 1:
                binding.ivPunchCard.setVisibility(View.VISIBLE);
                binding.ivPunchCard.setImageResource(StudyCenterResources.StudyCenterIcons.ICON_PUNCH_CARD_TODO);
                binding.viewPunched.setVisibility(View.GONE);
                binding.viewPunchCardSpace.setVisibility(View.GONE);
                break;
            case 2:
                binding.ivPunchCard.setVisibility(View.VISIBLE);
                binding.ivPunchCard.setImageResource(StudyCenterResources.StudyCenterIcons.ICON_PUNCH_CARD_DONE);
                binding.viewPunched.setVisibility(View.GONE);
                binding.viewPunchCardSpace.setVisibility(View.GONE);
                binding.viewPunchCardSpace.setVisibility(View.GONE);
                break;
            case 3:
                binding.ivPunchCard.setVisibility(View.GONE);
                binding.viewPunched.setVisibility(View.VISIBLE);
                binding.viewPunchCardSpace.setVisibility(View.VISIBLE);
                break;
            // Values other than 1 to 3 show neither the punch icon nor the punched view, but keep
            // the spacer visible as state 3 does.
            default:
                binding.ivPunchCard.setVisibility(View.GONE);
                binding.viewPunched.setVisibility(View.GONE);
                binding.viewPunchCardSpace.setVisibility(View.VISIBLE);
                break;
        }

        binding.ivPunchCard.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The tab is read again at click time from the detail captured by this bind. State
                // 2 hands the bind's position and detail to the item's PunchCardListener, and
                // every value other than 1 and 2 shows the already-punched toast.
                switch (studyPlanDetail.getPunchCardTab()) {
                    case 1:
                        ToastUtils2.showShort(mContext, "抱歉，您还未完成本章全部课程学习，不能打卡哦～");
                        break;
                    case 2:
                        PunchCardListener punchCardListener = item.getPunchCardListener();
                        if (punchCardListener != null) {
                            punchCardListener.punchCard(position, studyPlanDetail);
                        }
                        break;
                    default:
                        ToastUtils2.showShort(mContext, "已打卡~");
                        break;
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    // 学习事件点击，事件类型 1
    private View.OnClickListener studyEventOneListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Requires the clicked view's tag to hold a StudyPlanViewModel, which bind and the
            // homework listener set before this can run.
            StudyPlanViewModel item = (StudyPlanViewModel) v.getTag();
            StudyPlan plan = item.getStudyPlan();
            // The callback fires only for a non-null plan with lock 0, but the click is tracked
            // either way.
            if (plan != null && plan.getLock() == 0) {
                if (item.getOnStudyEventClickListener() != null) {
                    item.getOnStudyEventClickListener().onStudyEventClick(plan, item.getStudyPlanDetail(), 1);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    // 学习事件点击，事件类型 2
    private View.OnClickListener studyEventTwoListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Same lookup as studyEventOneListener, but it reports type 2 for clicks on the row
            // and on tvStudy.
            StudyPlanViewModel item = (StudyPlanViewModel) v.getTag();
            StudyPlan plan = item.getStudyPlan();
            if (plan != null && plan.getLock() == 0) {
                if (item.getOnStudyEventClickListener() != null) {
                    item.getOnStudyEventClickListener().onStudyEventClick(plan, item.getStudyPlanDetail(), 2);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
}

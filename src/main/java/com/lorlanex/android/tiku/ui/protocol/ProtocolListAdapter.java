/*
 * Binds a list of agreements to rows showing the title, goods name, an action label chosen by
 * status, the second category's name and the days left until the end time. Row clicks go through
 * notifyItemClick to an optional listener set with setOnItemClickListener and are also reported to
 * the analytics tracker. Category names are read from local category storage on each bind.
 */
package com.lorlanex.android.tiku.ui.protocol;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.velrono.data.server.entity.Agreement;
import com.velrono.data.server.entity.Category;
import com.zaltenex.newclass.storage.StorageFacade;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ProtocolListAdapter extends AbstractBaseRecycleViewAdapter<Agreement> {

    public interface OnItemClickListener {
        void onItemClick(Agreement agreement);
    }

    private OnItemClickListener itemClickListener;

    public ProtocolListAdapter(Context context) {
        super(context);
    }

    /**
     * Counts decimal digits by dividing by ten until the value reaches zero: 0 and 9 give 1, 10
     * gives 2 and 123 gives 3, and any negative value gives 1 because the loop body never runs.
     */
    private int countDigits(long value) {
        int count = 1;
        while ((value /= 10) > 0) {
            count++;
        }
        return count;
    }

    /**
     * Formats the days into the string resource and colours just the number, which must start at
     * character 8 of the formatted text; for 123 days the span covers characters 8 to 11 (end
     * exclusive).
     */
    private void setDaysLeftText(TextView textView, long days) {
        textView.setText(mContext.getResources().getString(R.string.user_goods_detail_distance_end_days, days));
        int spanStart = 8;
        int spanEnd = spanStart + countDigits(days);
        SpannableStringBuilder spannable = new SpannableStringBuilder(textView.getText().toString());
        spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.new_course_frg_last_exam_day_text_color)), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * The listener is optional, but the click is tracked either way.
     */
    @SensorsDataInstrumented
    private void notifyItemClick(Agreement agreement, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(agreement);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches item views itself.
     */
    private View initItemLayoutInflater(ViewGroup propertyPathContentLayout, int resId) {
        return LayoutInflater.from(propertyPathContentLayout.getContext()).inflate(resId, propertyPathContentLayout, false);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AgreementViewHolder) {
            AgreementViewHolder agreementViewHolder = (AgreementViewHolder) viewHolder;
            Agreement agreement = mDatas.get(position);
            agreementViewHolder.signNameView.setText(agreement.title);
            if (!TextUtils.isEmpty(agreement.goodsName)) {
                agreementViewHolder.goodsNameView.setVisibility(View.VISIBLE);
                agreementViewHolder.goodsNameView.setText(agreement.goodsName);
            } else {
                // INVISIBLE rather than GONE keeps the row's space, so the layout stays the same
                // with or without a goods name.
                agreementViewHolder.goodsNameView.setVisibility(View.INVISIBLE);
            }
            // Status 1 shows the view label, and any other status shows the sign label.
            if (agreement.status == 1) {
                agreementViewHolder.signImplView.setText("查看");
            } else {
                agreementViewHolder.signImplView.setText("签署");
            }
            if (agreement.second_category > 0) {
                // The category name is written only when the lookup finds the id, while the view
                // is shown for any positive second_category.
                Category category = StorageFacade.getInstance().getCategoryStorage().getCategoryById(agreement.second_category);
                if (category != null) {
                    agreementViewHolder.secondCategoryView.setText(category.name);
                }
                agreementViewHolder.secondCategoryView.setVisibility(View.VISIBLE);
            } else {
                agreementViewHolder.secondCategoryView.setVisibility(View.INVISIBLE);
            }
            // A new listener is set on every bind, so a recycled row always reports the agreement
            // currently bound to it.
            agreementViewHolder.itemView.setOnClickListener(v -> notifyItemClick(agreement, v));
            long now = System.currentTimeMillis();
            // endTime is compared with System.currentTimeMillis, so it is in milliseconds; zero or
            // less hides the date, and a time already past shows the expired label.
            if (agreement.endTime > 0) {
                if (agreement.endTime < now) {
                    agreementViewHolder.examDateView.setText("已过期");
                } else {
                    // Integer division by the milliseconds in a day rounds down, so 36 hours left
                    // shows 1 day and anything under 24 hours shows 0.
                    long days = (agreement.endTime - now) / 86400000L;
                    setDaysLeftText(agreementViewHolder.examDateView, days);
                }
                agreementViewHolder.examDateView.setVisibility(View.VISIBLE);
            } else {
                agreementViewHolder.examDateView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AgreementViewHolder(initItemLayoutInflater(parent, R.layout.item_agreement_list_layout));
    }

    /**
     * Holds the row's views, found once when the holder is created so each bind only sets their
     * content.
     */
    class AgreementViewHolder extends RecyclerView.ViewHolder {
        private View signStatusLayout;
        private TextView signImplView;
        private TextView secondCategoryView;
        private TextView examDateView;
        private TextView goodsNameView;
        private TextView signNameView;

        public AgreementViewHolder(View itemView) {
            super(itemView);
            signStatusLayout = itemView.findViewById(R.id.item_agreement_sign_status_layout);
            signNameView = itemView.findViewById(R.id.item_agreement_sign_name_view);
            signImplView = itemView.findViewById(R.id.item_agreement_sign_impl_view);
            secondCategoryView = itemView.findViewById(R.id.item_agreement_second_category_view);
            examDateView = itemView.findViewById(R.id.item_agreement_distance_exam_date_view);
            goodsNameView = itemView.findViewById(R.id.item_agreement_goods_name_view);
        }
    }
}

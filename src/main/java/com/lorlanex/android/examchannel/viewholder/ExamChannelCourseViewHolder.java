package com.lorlanex.android.examchannel.viewholder;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.lorlanex.android.examchannel.loader.goods.GoodsCardTarget;
import com.lorlanex.android.examchannel.model.ExamChannelModel;
import com.lorlanex.android.goodscardview.CountDownHelper;
import com.velrono.data.server.entity.GoodsGroupListBean;

import account.AccountNavigation;
import channelbinding.ExamChannelCourseBinding;
import mall.SignatureHelper;

/**
 * The exam channel's course row of the home page (e.g. "精选好课"): one of the exam's recommended goods (strategy
 * type 1), given by id and loaded by Glide's goods loader into the card; the title shows over the section's first
 * card. sectionSpan is the exam the section belongs to; the adapter's handler drives the card's count-down. A tap
 * opens the goods' detail.
 */
public class ExamChannelCourseViewHolder extends BaseExamChannelViewHolder {

    private static final int GOODS_GROUP_STRATEGY = 1;

    private final ExamChannelCourseBinding binding;
    private final CountDownHelper countDownHelper;
    private String title;

    public ExamChannelCourseViewHolder(ExamChannelCourseBinding binding, Handler handler, int sectionSpan) {
        super(binding);
        this.binding = binding;
        this.countDownHelper = new CountDownHelper(handler, binding.goodsCard);
        binding.goodsCard.setOnGoodsCardViewListener((view, goods) -> {
            Context context = view.getContext();
            AccountNavigation.startGoodsDetail(context, goods.id, "首页", title);
            ExamChannelModel.getInstance().recordStrategyClick(context, sectionSpan, GOODS_GROUP_STRATEGY);
        });
    }

    public void setTitle(String title) {
        this.title = title;
        binding.getRoot().setContentDescription(title);
        binding.title.setText(title);
    }

    @Override
    public void bind(Object data, int position, int positionInSection, boolean isSectionFirst,
            boolean isSectionLast, int sectionSize) {
        binding.title.setVisibility(isSectionFirst ? View.VISIBLE : View.GONE);
        // The holder is reused: the count-down of the previous goods stops first.
        countDownHelper.cancel();
        if (data instanceof Long) {
            binding.goodsCard.showLoading();
            Glide.with(itemView.getContext())
                    .as(GoodsGroupListBean.class)
                    .load("goods:" + data)
                    .signature(new ObjectKey(SignatureHelper.getKey()))
                    .into(new GoodsCardTarget(binding.goodsCard, countDownHelper));
        } else {
            super.bind(data);
        }
    }
}

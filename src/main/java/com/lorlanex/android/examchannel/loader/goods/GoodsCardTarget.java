package com.lorlanex.android.examchannel.loader.goods;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorlanex.android.examchannel.widget.HomeMallTrailGoodsCardView;
import com.lorlanex.android.goodscardview.CountDownHelper;
import com.velrono.data.server.entity.GoodsGroupListBean;

/**
 * Receives goods loaded by id into a trial goods card: shows them, and starts the card's count-down
 * when a limited-time offer runs; a failed load leaves the card blank.
 */
public class GoodsCardTarget extends SimpleTarget<GoodsGroupListBean> {

    private final HomeMallTrailGoodsCardView cardView;
    private final CountDownHelper countDownHelper;

    public GoodsCardTarget(HomeMallTrailGoodsCardView cardView, CountDownHelper countDownHelper) {
        this.cardView = cardView;
        this.countDownHelper = countDownHelper;
    }

    @Override
    public void onResourceReady(GoodsGroupListBean goods, Transition<? super GoodsGroupListBean> transition) {
        cardView.setGoodsInfo(goods);
        if (countDownHelper != null && goods != null && goods.hasTimeLimitActivity()) {
            countDownHelper.setGoods(goods);
            countDownHelper.start();
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        cardView.showUnloadedState();
    }
}

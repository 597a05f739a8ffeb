package com.lorlanex.android.goodscardview;

import android.os.Handler;

import com.velrono.data.server.entity.GoodsGroupListBean;

/**
 * Keeps a goods card's limited-time offer (discount or group buy) current: once started it shows
 * the goods again every second on the given handler, for as long as the offer runs; cancel stops it
 * (e.g. before the card is reused for other goods).
 */
public class CountDownHelper {

    private static final long INTERVAL = 1000L;

    private final Handler handler;
    private final GoodsCardView cardView;
    private GoodsGroupListBean goods;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (goods == null || !goods.hasTimeLimitActivity()) {
                return;
            }
            cardView.updateGoods(goods);
            handler.postDelayed(this, INTERVAL);
        }
    };

    public CountDownHelper(Handler handler, GoodsCardView cardView) {
        this.handler = handler;
        this.cardView = cardView;
    }

    public void setGoods(GoodsGroupListBean goods) {
        this.goods = goods;
    }

    public void start() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, INTERVAL);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
    }
}

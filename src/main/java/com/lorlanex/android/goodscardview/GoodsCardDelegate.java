package com.lorlanex.android.goodscardview;

import com.velrono.data.server.entity.GoodsGroupListBean;

import java.util.List;

/**
 * Partial updates of a goods card (a list's payload changes, such as a new price or count):
 * the card shows the goods again from the changed bean.
 */
public class GoodsCardDelegate {

    private final GoodsCardView cardView;

    public GoodsCardDelegate(GoodsCardView cardView) {
        this.cardView = cardView;
    }

    public void update(GoodsGroupListBean goods, List<Object> payloads) {
        if (goods != null) {
            cardView.setGoodsInfo(goods);
        }
    }

    public void applyPayloads(GoodsGroupListBean goods, List<Object> payloads) {
        update(goods, payloads);
    }

    public void updateWithPayloads(GoodsGroupListBean goods, List<Object> payloads) {
        update(goods, payloads);
    }
}

package com.zaltenex.newclass.mall.goodsdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.TextDetailActivity;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.velrono.data.DataManager;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.response.GoodsGroupRes;
import com.yy.android.educommon.log.Logger;

/**
 * A course goods group: name, price, selling points and description, read from the server by
 * group id, with 立即购买, which opens the course site's order page of the goods in the pay page. belongPage and
 * belongSeat name where the user tapped, for statistics.
 */
public class GoodsDetailActivity extends TextDetailActivity {

    private static final String EXTRA_GOODS_GROUP_ID = "extra_goods_group_id";
    private static final String EXTRA_BELONG_PAGE = "extra_belong_page";
    private static final String EXTRA_BELONG_SEAT = "extra_belong_seat";
    /** The course site's order page of a goods, as its 报名 links open it. */
    private static final String ORDER_URL = "http://m.courses.example/order/confirm?goodsId=";

    private Button buyButton;

    public static void start(Context context, int goodsGroupId, String belongPage, String belongSeat) {
        Intent intent = new Intent(context, GoodsDetailActivity.class)
                .putExtra(EXTRA_GOODS_GROUP_ID, goodsGroupId)
                .putExtra(EXTRA_BELONG_PAGE, belongPage)
                .putExtra(EXTRA_BELONG_SEAT, belongSeat);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** As above; seatIndex, the tapped item's place in its list from 1, is added to the seat. */
    public static void start(Context context, int goodsGroupId, String belongPage, String belongSeat, String seatIndex) {
        start(context, goodsGroupId, belongPage, belongSeat + "-" + seatIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("课程详情");
        buyButton = new Button(this);
        buyButton.setText(R.string.pay_rightnow);
        buyButton.setVisibility(View.GONE);
        ((ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0)).addView(buyButton);
        int goodsGroupId = getIntent().getIntExtra(EXTRA_GOODS_GROUP_ID, 0);
        Logger.info(this, "goods " + goodsGroupId + " from " + getIntent().getStringExtra(EXTRA_BELONG_PAGE)
                + "/" + getIntent().getStringExtra(EXTRA_BELONG_SEAT));
        load(() -> DataManager.getInstance().getEduServerApi()
                .getGoodsGroupByIds(String.valueOf(goodsGroupId)).execute().body(), this::show);
    }

    private void show(GoodsGroupRes res) {
        if (res == null || !res.isSuccessful() || res.data == null || res.data.isEmpty()) {
            contentView.setText("课程不存在");
            return;
        }
        GoodsGroupListBean goods = res.data.get(0);
        StringBuilder text = new StringBuilder(goods.name == null ? "" : goods.name);
        if (goods.minSalePrice != null) {
            text.append("\n\n¥").append(goods.minSalePrice);
        }
        if (goods.isSellPointNotEmpty() && goods.sellPoint != null) {
            text.append("\n\n").append(TextUtils.join(" | ", goods.sellPoint));
        }
        if (goods.content != null) {
            text.append("\n\n").append(goods.content);
        }
        contentView.setText(text);
        buyButton.setOnClickListener(v -> ActUtils.toPayWebAct(this, ORDER_URL + goods.id, 1, false));
        buyButton.setVisibility(View.VISIBLE);
    }
}

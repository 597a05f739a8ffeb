package com.zaltenex.newclass.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltenex.newclass.order.data.repository.OrderRepository;
import com.yy.android.educommon.log.Logger;

import account.AccountManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Confirms an order for goods before payment. The order is placed with the server; whether it
 * is paid is the server's answer, never this page's.
 */
public class OrderConfirmActivity extends AppCompatActivity {

    private static final String EXTRA_ORDER_TYPE = "extra_order_type";
    private static final String EXTRA_GOODS_IDS = "extra_goods_ids";
    private static final String EXTRA_FROM_CART = "extra_from_cart";
    private static final String EXTRA_IS_GROUP_BUY = "extra_is_group_buy";

    private final CompositeDisposable disposables = new CompositeDisposable();

    /** goodsIds: the goods ordered, comma separated. */
    public static void start(Context context, int orderType, String goodsIds, boolean fromCart, boolean isGroupBuy) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, OrderConfirmActivity.class)
                .putExtra(EXTRA_ORDER_TYPE, orderType)
                .putExtra(EXTRA_GOODS_IDS, goodsIds)
                .putExtra(EXTRA_FROM_CART, fromCart)
                .putExtra(EXTRA_IS_GROUP_BUY, isGroupBuy);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("确认订单");
        String goodsIds = getIntent().getStringExtra(EXTRA_GOODS_IDS);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView goodsView = new TextView(this);
        goodsView.setText("商品：" + (goodsIds == null ? "" : goodsIds));
        Button submitButton = new Button(this);
        submitButton.setText("提交订单");
        submitButton.setOnClickListener(v -> submit(goodsIds));
        layout.addView(goodsView);
        layout.addView(submitButton);
        setContentView(layout);
    }

    private void submit(String goodsIds) {
        disposables.add(OrderRepository.getInstance().getOrderApi()
                .purchase(AccountManager.getInstance().getToken(), goodsIds, null, null, null, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> Toast.makeText(this, res.isSuccessful() ? "下单成功" : "下单失败：" + res.getMessage(),
                        Toast.LENGTH_SHORT).show(), e -> {
                    Logger.e(this, "purchase", e);
                    Toast.makeText(this, "下单失败", Toast.LENGTH_SHORT).show();
                }));
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}

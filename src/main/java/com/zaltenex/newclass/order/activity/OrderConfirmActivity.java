/*
 * Finds the goods' unpaid order in the user's order list and shows its goods, number and sum. When
 * no order matches, it places one through purchase and looks once more. Failures show a toast with
 * the server's message or a default text. Requests run on an io thread, are handled on the main
 * thread, carry the account token and are added to the page's subscriptions.
 */
package com.zaltenex.newclass.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.TitleBar;
import com.yy.android.educommon.log.Logger;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.order.data.repository.OrderRepository;
import com.zaltenex.newclass.order.list.OrderGroupListActivity;
import com.zaltenex.newclass.pay.data.response.UserOrderBeanListRes;

import account.AccountManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Confirms an order for goods before payment: the unpaid order the server keeps for the goods (placed when the goods
 * were added, or here when none is), with its goods, number and sum. Submitting leaves it to be paid from 我的订单;
 * whether it is paid is the server's answer, never this page's.
 */
public class OrderConfirmActivity extends AppBaseActivity {

    private static final String EXTRA_ORDER_TYPE = "extra_order_type";
    private static final String EXTRA_GOODS_IDS = "extra_goods_ids";
    private static final String EXTRA_FROM_CART = "extra_from_cart";
    private static final String EXTRA_IS_GROUP_BUY = "extra_is_group_buy";

    private String goodsIds;
    private TextView goodsView;
    private TextView numberView;
    private TextView moneyView;
    private Button submitButton;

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
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        ((TitleBar) findViewById(R.id.order_confirm_title_bar)).setTitle(R.string.s14mine_order_confirm_title);
        goodsView = findViewById(R.id.order_confirm_goods_view);
        numberView = findViewById(R.id.order_confirm_number_view);
        moneyView = findViewById(R.id.order_confirm_money_view);
        submitButton = findViewById(R.id.order_confirm_submit_button);
        // Submit sends no request of its own. It opens the list of all orders and finishes this
        // page, so back does not return here.
        submitButton.setOnClickListener(v -> {
            OrderGroupListActivity.start(this);
            finish();
        });
        goodsIds = getIntent().getStringExtra(EXTRA_GOODS_IDS);
        // The first pass may place an order, but the pass after a purchase may not, so one opening
        // of the page places at most one order.
        loadOrder(true);
    }

    /** Shows the user's unpaid order of the goods; places it first when there is none and placing is allowed. */
    private void loadOrder(boolean placeWhenNone) {
        // Status 1 asks for unpaid orders, from 0 with 99 rows, so only the first 99 are searched.
        getCompositeSubscription().add(OrderRepository.getInstance().getOrderApi()
                .getUserOrderList(1, 0, 99, AccountManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    UserOrderBeanListRes.Data order = null;
                    if (res.isSuccessful() && res.data != null) {
                        for (UserOrderBeanListRes.Data data : res.data) {
                            // The match is exact string equality on the whole ids text: goodsIds
                            // "12,15" matches goods "12,15" but not "15,12" or "12, 15". The first
                            // match is kept.
                            if (order == null && TextUtils.equals(data.goods, goodsIds)) {
                                order = data;
                            }
                        }
                    }
                    if (order != null) {
                        show(order);
                    } else if (placeWhenNone) {
                        placeOrder();
                    } else {
                        // Reached only after a purchase, when the list still has no matching
                        // order. The list's message is shown, or the default text when it is
                        // empty.
                        failed(res.getMessage());
                    }
                }, e -> {
                    Logger.e(this, "load order", e);
                    failed(null);
                }));
    }

    private void placeOrder() {
        getCompositeSubscription().add(OrderRepository.getInstance().getOrderApi()
                .purchase(AccountManager.getInstance().getToken(), goodsIds, null, null, null, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.isSuccessful()) {
                        loadOrder(false);
                    } else {
                        failed(res.getMessage());
                    }
                }, e -> {
                    Logger.e(this, "purchase", e);
                    failed(null);
                }));
    }

    private void show(UserOrderBeanListRes.Data order) {
        goodsView.setText(order.goodsName);
        numberView.setText(getString(R.string.s12mine_order_number, order.id));
        moneyView.setText(getString(R.string.s14mine_order_pay_money, order.money));
        submitButton.setEnabled(true);
    }

    private void failed(String message) {
        // A null or empty message falls back to the default failure text.
        Toast.makeText(this, TextUtils.isEmpty(message) ? getString(R.string.s14mine_order_failed) : message,
                Toast.LENGTH_SHORT).show();
    }
}

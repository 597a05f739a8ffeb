package com.zaltenex.newclass.order.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.tiku.fireman.R;
import com.zaltenex.newclass.order.list.OrderGroupListActivity;

/**
 * Deliveries of the user's ordered goods: the paid orders, whose goods are sent. Without a paid order there is
 * nothing to deliver.
 */
public class DeliveryListActivity extends OrderGroupListActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, DeliveryListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getTitleRes() {
        return R.string.s15i26_delivery_title;
    }

    @Override
    protected int getEmptyTextRes() {
        return R.string.s15i26_delivery_empty;
    }

    @Override
    protected int getOrderStatus() {
        return 2;
    }
}

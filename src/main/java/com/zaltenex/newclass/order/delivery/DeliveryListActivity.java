package com.zaltenex.newclass.order.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.zaltenex.newclass.base.AppBaseActivity;

/**
 * Deliveries of the user's ordered goods. Without orders there is nothing to deliver.
 */
public class DeliveryListActivity extends AppBaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, DeliveryListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的物流");
        TextView emptyView = new TextView(this);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("暂无物流信息");
        setContentView(emptyView);
    }
}

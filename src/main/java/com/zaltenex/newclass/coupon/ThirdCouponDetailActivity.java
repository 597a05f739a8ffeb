package com.zaltenex.newclass.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A coupon of a partner (couponId) that the user holds, looked up among the user's coupons. None are issued in this build, so the page says
 * the coupon is not found.
 */
public class ThirdCouponDetailActivity extends AppCompatActivity {

    private static final String EXTRA_COUPON_ID = "couponId";

    public static void start(Context context, int couponId) {
        Intent intent = new Intent(context, ThirdCouponDetailActivity.class);
        intent.putExtra(EXTRA_COUPON_ID, couponId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("第三方优惠券详情");
        TextView emptyView = new TextView(this);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("优惠券不存在");
        setContentView(emptyView);
    }
}

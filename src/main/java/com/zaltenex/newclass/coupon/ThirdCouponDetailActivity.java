package com.zaltenex.newclass.coupon;

import android.content.Context;

import com.zaltenex.newclass.coupon.detail.CouponDetailActivity;

/**
 * A partner's coupon (couponId) that the user holds: shown as the user's other coupons are.
 */
public class ThirdCouponDetailActivity extends CouponDetailActivity {

    public static void start(Context context, int couponId) {
        start(context, couponId, ThirdCouponDetailActivity.class);
    }
}

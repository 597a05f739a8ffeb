/*
 * Shows one coupon the user holds. start puts the id in the intent, onCreate asks the education
 * server for it once, and show fills the views with the coupon list's formatters and sets up the
 * use button. Subclasses such as ThirdCouponDetailActivity reuse all of this by starting
 * themselves through the protected start.
 */
package com.zaltenex.newclass.coupon.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.common.ui.TitleBar;
import com.velrono.data.DataManager;
import com.velrono.data.server.coupon.entity.CouponDetail;
import com.yy.android.educommon.log.Logger;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.coupon.CouponTypeListActivity;

import account.AccountManager;
import account.AccountNavigation;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A coupon the user holds (couponId, the user's coupon), as the server gives it: its offer, condition, time and
 * description; a usable one offers the goods it can be used for.
 */
public class CouponDetailActivity extends AppBaseActivity {

    /**
     * Protected so that subclasses write and read the same extra.
     */
    protected static final String EXTRA_COUPON_ID = "couponId";

    public static void start(Context context, int couponId) {
        start(context, couponId, CouponDetailActivity.class);
    }

    protected static void start(Context context, int couponId, Class<? extends CouponDetailActivity> page) {
        Intent intent = new Intent(context, page);
        intent.putExtra(EXTRA_COUPON_ID, couponId);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        ((TitleBar) findViewById(R.id.coupon_detail_title_bar)).setTitle(R.string.s12mine_coupon_detail_title);
        // A missing extra gives 0, which is still sent.
        int couponId = getIntent().getIntExtra(EXTRA_COUPON_ID, 0);
        getCompositeSubscription().add(DataManager.getInstance().getEduServerApi()
                .getCouponInstDetail(AccountManager.getInstance().getToken(), couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // An unsuccessful answer, or one with no data, toasts the server's message. A
                    // thrown error is only logged, and the views keep what the layout gave them.
                    if (res.isSuccessful() && res.data != null) {
                        show(res.data);
                    } else {
                        ToastUtils.showShort(this, res.getMessage());
                    }
                }, e -> Logger.e(this, "load coupon " + couponId, e)));
    }

    private void show(CouponDetail coupon) {
        ((TextView) findViewById(R.id.coupon_detail_value_view)).setText(CouponTypeListActivity.offerText(this, coupon));
        ((TextView) findViewById(R.id.coupon_detail_condition_view))
                .setText(CouponTypeListActivity.conditionText(this, coupon));
        ((TextView) findViewById(R.id.coupon_detail_name_view)).setText(coupon.name);
        ((TextView) findViewById(R.id.coupon_detail_time_view)).setText(CouponTypeListActivity.timeRange(coupon));
        ((TextView) findViewById(R.id.coupon_detail_desc_view)).setText(coupon.description);
        View useButton = findViewById(R.id.coupon_detail_use_button);
        // The button shows only for activityStatus 0, the one value for which the coupon list
        // hides its status marker.
        useButton.setVisibility(coupon.activityStatus == 0 ? View.VISIBLE : View.GONE);
        // The goods list opens with the coupon's couponId, not the id this page was loaded with.
        useButton.setOnClickListener(v -> AccountNavigation.startCouponList(this, (int) coupon.couponId));
    }
}

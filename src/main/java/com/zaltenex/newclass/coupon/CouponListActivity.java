/*
 * Lists the goods a coupon applies to. It reads the coupon id from the intent, asks the education
 * server once for its goods, fills a GoodsListAdapter with the answer, and opens the goods detail
 * page when a row is tapped.
 */
package com.zaltenex.newclass.coupon;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.DataManager;
import com.yy.android.educommon.log.Logger;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.mall.goodslist.GoodsListAdapter;

import account.AccountManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The goods a coupon (extra_coupon_id) can be used for, as the server lists them; each opens the goods detail.
 * Opened by the coupon link (app://category/coupon?id=) through AccountNavigation.startCouponList.
 */
public class CouponListActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("优惠券适用课程");
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        GoodsListAdapter adapter = new GoodsListAdapter(this);
        adapter.setOnGoodsItemClickListener(item -> GoodsDetailActivity.start(this, item.id, "优惠券适用课程页", "课程列表"));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        // A missing extra gives 0, which is still sent to the server.
        int couponId = getIntent().getIntExtra("extra_coupon_id", 0);
        // This is one request with the fixed arguments 0 and 20; this page fetches nothing
        // further. It is kept in the base activity's composite subscription.
        getCompositeSubscription().add(DataManager.getInstance().getEduServerApi()
                .getCouponGoodsGroupList(AccountManager.getInstance().getToken(), couponId, 0, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.isSuccessful()) {
                        // The adapter's data is replaced, and then notifyDataSetChanged redraws
                        // every row.
                        adapter.setData(res.data);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    // A thrown error is logged with the coupon id and then shows the same toast as
                    // an unsuccessful answer.
                    Logger.e(this, "load coupon goods " + couponId, e);
                    Toast.makeText(this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }));
    }
}

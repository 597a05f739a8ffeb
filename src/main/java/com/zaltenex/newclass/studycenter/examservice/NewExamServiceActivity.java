/*
 * Shows the services that come with one bought course. start packs the goods, order, buy type,
 * second category and expiry flag into the intent, and onCreate reads them back, shows the expiry
 * banner when the flag is set and asks the edu server for the service list with the account token.
 * The request runs on the io scheduler and its result arrives on the main thread in showServices,
 * which lists one text row per service. A failed request is only logged and shows the empty view.
 * The subscription is added to the activity's composite subscription.
 */
package com.zaltenex.newclass.studycenter.examservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.TitleBar;
import com.velrono.data.DataManager;
import com.velrono.data.server.sc.reponse.ExamServiceRes;
import com.yy.android.educommon.log.Logger;
import com.zaltenex.newclass.base.AppBaseActivity;

import account.AccountManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The services that come with a bought course (also after it has expired), as the server gives them for the order.
 */
public class NewExamServiceActivity extends AppBaseActivity {

    public static void start(Context context, int goodsId, long orderId, int buyType, int secondCategoryId,
                             boolean outOfDate) {
        Intent intent = new Intent(context, NewExamServiceActivity.class);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_buy_type", buyType);
        intent.putExtra("extra_second_category_id", secondCategoryId);
        intent.putExtra("extra_out_of_date", outOfDate);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_exam_service);
        ((TitleBar) findViewById(R.id.exam_service_title_bar)).setTitle(R.string.s15i26_service_title);
        Intent intent = getIntent();
        findViewById(R.id.exam_service_out_of_date_view)
                .setVisibility(intent.getBooleanExtra("extra_out_of_date", false) ? View.VISIBLE : View.GONE);
        // Any extra missing from the intent is sent as 0.
        getCompositeSubscription().add(DataManager.getInstance().getEduServerApi()
                .getServiceVoList(AccountManager.getInstance().getToken(), intent.getIntExtra("extra_goods_id", 0),
                        intent.getLongExtra("extra_order_id", 0), intent.getIntExtra("extra_buy_type", 0),
                        intent.getIntExtra("extra_second_category_id", 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showServices, e -> {
                    Logger.e(this, "load services", e);
                    findViewById(R.id.exam_service_empty_view).setVisibility(View.VISIBLE);
                }));
    }

    private void showServices(ExamServiceRes res) {
        LinearLayout list = findViewById(R.id.exam_service_list_layout);
        // Clears earlier rows, so a second result replaces the first instead of adding to it.
        list.removeAllViews();
        if (res.isSuccessful() && res.data != null) {
            for (ExamServiceRes.Data service : res.data) {
                TextView row = new TextView(this);
                // setPadding takes raw pixels, so these 12s are pixels, not dp.
                row.setPadding(0, 12, 0, 12);
                row.setText(getString(R.string.s15i26_service_row, service.name, service.description,
                        service.statusText));
                list.addView(row);
            }
        }
        // The empty view shows whenever no row was added: on an unsuccessful response, on null
        // data or on an empty list.
        findViewById(R.id.exam_service_empty_view).setVisibility(list.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }
}

package com.zaltenex.newclass.studycenter.examservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zaltenex.newclass.base.AppBaseActivity;

/**
 * The services that come with a bought course (also after it has expired).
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
        TextView view = new TextView(this);
        view.setText(getIntent().getBooleanExtra("extra_out_of_date", false) ? "课程服务（课程已过期）" : "课程服务");
        setContentView(view);
    }
}

package com.zaltenex.newclass.studycenter.courseschedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.velrono.data.db.entity.DBUserGoods;
import com.zaltenex.newclass.base.AppBaseActivity;

/**
 * The class schedule of a bought course that is taught on a timetable.
 */
public class CourseScheduleStudyGoodsDetailActivity extends AppBaseActivity {

    private static final String EXTRA_GOODS = "extra_user_goods";

    public static void start(Context context, DBUserGoods goods) {
        Intent intent = new Intent(context, CourseScheduleStudyGoodsDetailActivity.class);
        intent.putExtra(EXTRA_GOODS, goods);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DBUserGoods goods = (DBUserGoods) getIntent().getSerializableExtra(EXTRA_GOODS);
        TextView view = new TextView(this);
        if (goods != null) {
            setTitle(goods.getGoodsName());
            view.setText(goods.getGoodsName() + "\n课程表");
        }
        setContentView(view);
    }
}

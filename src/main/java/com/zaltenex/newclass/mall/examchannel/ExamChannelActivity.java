/*
 * Opens one exam's course channel and lists its goods groups. start packs the exam id and the
 * statistics extras into the intent. onCreate builds a RecyclerView in code and loads the groups
 * with one request held in the activity's composite subscription. It fills the GoodsListAdapter
 * only when the response is successful. Tapping a row opens that group's detail page.
 */
package com.zaltenex.newclass.mall.examchannel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import account.AccountManager;

import com.zaltenex.newclass.base.AppBaseActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.DataManager;
import com.yy.android.educommon.log.Logger;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.mall.goodslist.GoodsListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The course channel of one exam: its goods groups, each opening the goods detail. belongPage,
 * belongSeat and the strategy name where the user came from, for statistics.
 */
public class ExamChannelActivity extends AppBaseActivity {

    private static final String EXTRA_EXAM_ID = "extra_exam_id";
    private static final String EXTRA_BELONG_PAGE = "extra_belong_page";
    private static final String EXTRA_BELONG_SEAT = "extra_belong_seat";
    private static final String EXTRA_STRATEGY_ID = "extra_strategy_id";
    private static final String EXTRA_STRATEGY_NAME = "extra_strategy_name";


    public static void start(Context context, int examId, String belongPage, String belongSeat,
                             String strategyId, String strategyName) {
        Intent intent = new Intent(context, ExamChannelActivity.class)
                .putExtra(EXTRA_EXAM_ID, examId)
                .putExtra(EXTRA_BELONG_PAGE, belongPage)
                .putExtra(EXTRA_BELONG_SEAT, belongSeat)
                .putExtra(EXTRA_STRATEGY_ID, strategyId)
                .putExtra(EXTRA_STRATEGY_NAME, strategyName);
        // Starting an activity from a context that is not an activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选课");
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        GoodsListAdapter adapter = new GoodsListAdapter(this);
        // The page and seat here are fixed strings, so the detail page logs every tap from this
        // list with the same origin.
        adapter.setOnGoodsItemClickListener(item -> GoodsDetailActivity.start(this, item.id, "考试频道页", "课程列表"));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        // A missing extra gives 0, which is still sent to the server as the exam id.
        int examId = getIntent().getIntExtra(EXTRA_EXAM_ID, 0);
        // This is a single request with 0 and 20 as its last arguments, and nothing here asks for
        // further rows.
        getCompositeSubscription().add(DataManager.getInstance().getEduServerApi()
                .getGoodsGroupList(AccountManager.getInstance().getToken(), examId, 0, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // An unsuccessful response leaves the list empty without a log; only a thrown
                    // error is logged, together with the exam id.
                    if (res.isSuccessful()) {
                        adapter.setData(res.data);
                        adapter.notifyDataSetChanged();
                    }
                }, e -> Logger.e(this, "load exam channel " + examId, e)));
    }

}

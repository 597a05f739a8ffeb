/*
 * Shows the lesson timetable of one live course passed in through launch, and opens the live room
 * for lessons that can be joined. onCreate reads the course from the intent, sets up the list, and
 * asks the nested presenter to load the timetable through DataLoader. The presenter reports back
 * through a Listener, which shows or hides the full-screen loading dialog and hands non-empty
 * lesson lists to the adapter. Item clicks read the lesson and its status from view tags and, for
 * status 2, start the live player with ids taken from the course.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.liveplatform.LiveLauncher;
import com.lorlanex.android.tiku.adapter.MyOnlineCourseDetailAdapter;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.dataloader.DataLoader;
import com.lorlanex.android.tiku.frg.BaseFullLoadingFragment;
import com.lorlanex.android.tiku.model.OnLiveClassDetail;
import com.lorlanex.android.tiku.model.OnlineCoureList;
import com.lorlanex.android.tiku.net.request.base.BaseRequest2;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import callback.DataCallback;
import callback.DataError;

/**
 * 我的直播课程详情
 */
public class MyOnlineCourseDetailActivity extends AppBaseActivity {

    private MyOnlineCourseDetailAdapter adapter;
    /**
     * Course received under the "live_class" extra; onCreate finishes early when it is absent, so
     * the listeners below use it without a null check.
     */
    private OnlineCoureList.CategoryBean.OnlineCourseBean courseBean;

    /**
     * Passes the course as a Serializable extra under "live_class", the same key onCreate reads
     * back.
     */
    public static void launch(Context context, OnlineCoureList.CategoryBean.OnlineCourseBean bean) {
        Intent intent = new Intent(context, MyOnlineCourseDetailActivity.class);
        intent.putExtra("live_class", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_my_online_course_detail);

        courseBean = (OnlineCoureList.CategoryBean.OnlineCourseBean) getIntent().getSerializableExtra("live_class");
        // Returning right after finish stops the rest of setup, which dereferences courseBean,
        // from running.
        if(null == courseBean){
            finish();
            return;
        }

        TextView tvMiddleTitle = (TextView) findViewById(R.id.tv_middle_title);
        tvMiddleTitle.setText("直播课表");

        TextView className = (TextView) findViewById(R.id.class_name);
        className.setText(courseBean.cls_name);

        RecyclerView recyclerView = (RecyclerView) findViewById(com.tanodxyz.itext722g.R.id.recycler_view);
        adapter = new MyOnlineCourseDetailAdapter(this);
        adapter.setItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        LiveCourseDetailPresenter liveCourseDetailPresenter = new LiveCourseDetailPresenter(this);
        // The listener is set before loadCourseDetail because the request callbacks call
        // dismissLoadingDialog on it directly.
        liveCourseDetailPresenter.setListener(presenterListener);
        // The activity itself is passed as the BaseRequest2 argument; obj_id and obj_type of the
        // course select which timetable is loaded.
        liveCourseDetailPresenter.loadCourseDetail(this, courseBean.obj_id, courseBean.obj_type);

        findViewById(R.id.tv_arrow_title).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private LiveCourseDetailPresenter.Listener presenterListener = new LiveCourseDetailPresenter.Listener() {

        @Override
        public void showLoadingDialog() {
            showDialogFragment(BaseFullLoadingFragment.class);
        }

        @Override
        public void dismissLoadingDialog() {
            dismissDialogFragment(BaseFullLoadingFragment.class);
        }

        // Failures and empty results leave the list as it was; the presenter only closes the
        // loading dialog.
        @Override
        public void onError() {
        }

        @Override
        public void onNoData() {

        }

        // Called only with a list of at least one lesson, so an empty reply never clears rows
        // shown earlier.
        @Override
        public void onRefreshListData(List<OnLiveClassDetail.LiveClassBean> dataList) {
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
        }
    };

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The lesson must be the view's plain tag and its status an int stored under the key
            // R.id.class_status; the unboxing cast needs that tag to be set.
            OnLiveClassDetail.LiveClassBean liveClassBean = (OnLiveClassDetail.LiveClassBean) v.getTag();
            int status = (int) v.getTag(R.id.class_status);
            // Only status 2 opens the live room; clicks on other lessons are only tracked.
            if(status == 2) {
                LiveLauncher.launchLive(MyOnlineCourseDetailActivity.this,
                        courseBean.topid,
                        courseBean.sid,
                        liveClassBean.lastLessonId,
                        courseBean.cls_name,
                        courseBean.cls_id);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };


    /**
     * Wraps the timetable request so the activity sees only loading, error, empty and data events.
     */
    private static class LiveCourseDetailPresenter {
        private Context context;

        private LiveCourseDetailPresenter.Listener listener;


        public LiveCourseDetailPresenter(Context context) {
            this.context = context;
        }

        /**
         * Shows the loading dialog, then requests the timetable with the user's passport; each
         * callback closes the dialog before dispatching, so it is hidden on both success and
         * failure.
         */
        public void loadCourseDetail(BaseRequest2 baseRequest, final long obj_id, final int obj_type) {
            if (listener != null){
                listener.showLoadingDialog();
            }

            DataLoader.getInstance().loadLiveClassDetail(context,
                    baseRequest,
                    new DataCallback() {
                        @Override
                        public void onDataBack(Object o) {
                            // 关闭loading弹窗
                            listener.dismissLoadingDialog();
                            if (null != o) {
                                OnLiveClassDetail data = (OnLiveClassDetail) o;
                                // A null reply or an empty timetalbes list produces no callback
                                // beyond closing the dialog.
                                if (null != data.timetalbes && data.timetalbes.size() > 0) {
                                    if (listener != null) {
                                        listener.onRefreshListData(data.timetalbes);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onDataFail(DataError error) {
                            LogUtils.e(this, error.toString());

                            listener.dismissLoadingDialog();

                            // DATA_EMPTY is reported as no data; every other error goes to
                            // onError.
                            if (error == DataError.DATA_EMPTY) {
                                if (listener != null) {
                                    listener.onNoData();
                                }
                            } else {
                                if (listener != null) {
                                    listener.onError();
                                }
                            }
                        }
                    },
                    UserHelper.getUserPassport(context),
                    obj_id,
                    obj_type);
        }


        public void setListener(Listener listener) {
            this.listener = listener;
        }


        public interface Listener {

            void showLoadingDialog();

            void dismissLoadingDialog();

            void onError();

            void onNoData();

            void onRefreshListData(List<OnLiveClassDetail.LiveClassBean> dataList);
        }
    }
}

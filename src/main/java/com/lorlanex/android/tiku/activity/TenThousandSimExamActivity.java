/*
 * Shows a list of mock exams for the examId in the intent and lets the user sign up for an exam,
 * open its paper brief or open the linked goods detail page. onCreate builds the views, registers
 * with the event bus, then creates the nested ExamDataLoader, gives it applyCallback and starts
 * the list request. Each result of that loader comes back through the callback, which switches the
 * LoadingLayout between loading, error and empty states or fills the adapter. The rule dialog
 * behind the title bar's right button exists only after a non-empty list has loaded. The public
 * static sCurrentExamId is shared page state, reset to 0 in onCreate.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.didi.drouter.annotation.Router;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.lorlanex.android.platform.utils.LoadingUtils;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.tiku.adapter.TanThousandSimExamAdapter;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.common.ui.TitleBar;
import com.lorlanex.android.tiku.model.TenThousandExamModel;
import com.lorlanex.android.tiku.offlinecourse.LoadingLayout;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.widgets.TenThousandExamRuleDialog;
import com.lorlanex.android.tiku.dataloader.DataLoader;
import com.lorlanex.android.tiku.net.request.base.BaseRequest2;
import com.lorlanex.android.platform.utils.DisplayUtils;
import callback.DataCallback;
import callback.DataError;
import event.HomeworkEvent;
import app.router.RouteNavigator;
import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 万人模考列表页
 */
@Router(path = "/tenThousandSimExam", interceptor = LoginInterceptor.class)
public class TenThousandSimExamActivity extends AppBaseActivity {
    /**
     * Read from the "examId" extra in onCreate, 0 when absent; sent with every list load,
     * including reloads from the loading layout.
     */
    private long examId;
    public static boolean sIsVisible;
    /**
     * Public static, so it is shared across every instance of this page and readable from other
     * classes; onCreate resets it to 0.
     */
    public static long sCurrentExamId;
    private LoadingLayout loadingLayout;
    private TanThousandSimExamAdapter adapter;

    /**
     * Created in onCreate only after initView, so the reload listener set up in initView relies on
     * onCreate having finished before any reload tap.
     */
    private ExamDataLoader dataLoader;
    private TitleBar titleBar;

    protected String getPageType() {
        return String.valueOf(4);
    }

    /**
     * Builds an explicit intent carrying examId under the key "examId", the same key onCreate
     * reads back and navigate uses.
     */
    public static Intent createIntent(Context context, long examId) {
        Intent intent = new Intent(context, TenThousandSimExamActivity.class);
        intent.putExtra("examId", examId);
        return intent;
    }

    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        // The right button does nothing until onExamListLoaded has created ruleDialog, so before a
        // load succeeds, or after an empty or failed one, the tap is ignored.
        titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view, TitleBar titleBar) {
                if (ruleDialog != null) {
                    ruleDialog.showDialog();
                }
            }
        });

        loadingLayout = findViewById(R.id.loading_layout);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new TanThousandSimExamAdapter(this);
        adapter.setListener(itemListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 15 dp below every item of view type 2, and 15 dp above as well when that
                // item sits at adapter position 1; e.g. a type-2 item at position 1 gets top and
                // bottom spacing, one at position 3 only bottom, and other view types get no
                // offset.
                int pos = parent.getChildAdapterPosition(view);
                int viewType = adapter.getItemViewType(pos);
                if (viewType == 2) {
                    outRect.bottom = DisplayUtils.dpToPx(TenThousandSimExamActivity.this, 15.0F);
                    if (parent.getChildAdapterPosition(view) == 1) {
                        outRect.top = DisplayUtils.dpToPx(TenThousandSimExamActivity.this, 15.0F);
                    }
                }

            }
        });

        // Retrying from the error or empty state repeats the same list request with the stored
        // examId, and the loader's callback shows the loading state again.
        loadingLayout.setLoadingLayoutListener(new LoadingLayout.OnLoadingLayoutListener() {
            @Override
            public void onReload(LoadingLayout view) {
                dataLoader.loadExamList(TenThousandSimExamActivity.this, TenThousandSimExamActivity.this, examId);
            }
        });
    }

    /**
     * Starts the page with an explicit intent rather than through the route path declared on the
     * class.
     */
    public static void start(Context context, long examId) {
        Intent starter = createIntent(context, examId);
        context.startActivity(starter);
    }

    /**
     * Opens the page through the "/tenThousandSimExam" route declared on the class, so the login
     * interceptor named there applies; FLAG_ACTIVITY_NEW_TASK lets a non-activity context start
     * it.
     */
    public static void navigate(Context context, long examId) {
        RouteNavigator.build("/tenThousandSimExam")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("examId", examId)
                .start(context);
    }

    /**
     * Row actions from the adapter: entering opens the paper brief, applying sends a sign-up
     * request through dataLoader, and the detail action opens the goods detail page for the exam's
     * course.
     */
    private TanThousandSimExamAdapter.OnExamActionListener itemListener = new TanThousandSimExamAdapter.OnExamActionListener() {
        @Override
        public void onEnterExam(TenThousandExamModel.DraleLor exam) {
            openPaperBrief(exam);
        }

        @Override
        public void onApplyExam(long examId, TenThousandExamModel.DraleLor exam) {
            // The examId here comes from the adapter row, not the page's examId field; success
            // comes back through applyCallback.onApplySuccess with the same exam object.
            dataLoader.applyForExam(TenThousandSimExamActivity.this, TenThousandSimExamActivity.this, examId, exam);
        }

        @Override
        public void onDetailClick(TenThousandExamModel.DraleLor exam, int adapterPosition) {
            // course_id is cast to int to match GoodsDetailActivity.start; the two strings are
            // fixed labels passed along with it.
            GoodsDetailActivity.start(TenThousandSimExamActivity.this, (int) exam.course_id, "\u4e07\u4eba\u6a21\u8003", "\u4e07\u4eba\u6a21\u8003\u5217\u8868");
        }
    };

    private void openPaperBrief(TenThousandExamModel.DraleLor exam) {
        // Passes the paper id and the fixed number 10901 as strings, a fixed label, true and the
        // exam object itself to the paper brief screen.
        ActUtils.toPaperBriefActWithDraleLor(this, String.valueOf(exam.paper_id), String.valueOf(10901L), "\u6a21\u62df\u8003\u8bd5", true, exam);
    }

    /**
     * One callback serves both the list request and the sign-up request; onDestroy detaches it
     * from the loader.
     */
    private ExamDataLoader.ExamLoadCallback applyCallback = new ExamDataLoader.ExamLoadCallback() {
        @Override
        public void onApplyStart() {
        }

        @Override
        public void onApplySuccess(TenThousandExamModel.DraleLor exam) {
            ToastUtils.showShort(TenThousandSimExamActivity.this, "\u6210\u529f\u62a5\u540d");
            // Marks the exam as signed up locally with apply_status 1 and redraws the whole list
            // instead of reloading it from the server.
            exam.apply_status = 1;
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onExamListLoaded(TenThousandExamModel model) {
            adapter.setMockData(model);
            adapter.notifyDataSetChanged();
            // Rebuilt from each loaded model, so a reload replaces the dialog with one holding the
            // latest data.
            ruleDialog = new TenThousandExamRuleDialog(TenThousandSimExamActivity.this, model);
        }

        @Override
        public void dismissLoadingDialog() {
            loadingLayout.setVisibility(View.GONE);
        }

        @Override
        public void onError() {
            // LoadingLayout states used on this page are 1 loading, 2 error and 3 empty; each is
            // paired with making the layout visible, and dismissLoadingDialog hides it again.
            loadingLayout.setState(2);
            loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onNoData() {
            loadingLayout.setEmptyContent(com.android.tiku.fireman.R.mipmap.icon_empty_course,
                    com.android.tiku.fireman.R.string.no_mock_exam);
            loadingLayout.setState(3);
            loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void showLoadingDialog() {
            loadingLayout.setState(1);
            loadingLayout.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Null until the first non-empty list load; the title bar's right button checks for null
     * before showing it.
     */
    TenThousandExamRuleDialog ruleDialog;

    @Override
    protected boolean isUIFullScreen() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ten_thousand_sim_exam);
        // Reset on each creation so an id left by an earlier instance is not kept.
        sCurrentExamId = 0L;
        examId = getIntent().getLongExtra("examId", 0L);
        initView();
        // Lets onEventMainThread receive HomeworkEvent; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        dataLoader = new ExamDataLoader();
        // The callback must be set before loadExamList, otherwise the loader's null checks drop
        // showLoadingDialog and the result.
        dataLoader.setCallback(applyCallback);
        dataLoader.loadExamList(this, this, examId);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // With the callback detached, responses arriving after destruction skip every UI update
        // through the loader's null checks.
        dataLoader.setCallback(null);
        super.onDestroy();
    }

    /**
     * Closes the page when the event asks to show the course apply dialog; other event types are
     * ignored.
     */
    public void onEventMainThread(HomeworkEvent event) {
        if (event.type == HomeworkEvent.Type.ON_SHOW_COURSE_APPLY_DIALOG) {
            finish();
        }
    }

    /**
     * Static, so it holds no reference to the activity; it reaches the page only through the
     * callback it is given.
     */
    private static class ExamDataLoader {

        private ExamLoadCallback callback;

        public void setCallback(ExamLoadCallback callback) {
            this.callback = callback;
        }

        /**
         * Shows a blocking loading indicator, sends the sign-up with the user passport and the
         * exam's ids, then hides the indicator on either outcome; only success reaches the
         * callback, while failure is logged and shown as a toast.
         */
        public void applyForExam(Context context, BaseRequest2 request, long userId, final TenThousandExamModel.DraleLor item) {
            LoadingUtils.showLoading(context);
            DataLoader.getInstance().applyDraleLor(context, request, new DataCallback() {
                @Override
                public void onDataBack(Object applyResult) {
                    LoadingUtils.hideLoading();
                    if (callback != null) {
                        callback.onApplySuccess(item);
                    }
                }

                @Override
                public void onDataFail(DataError errorMsg) {
                    LoadingUtils.hideLoading();
                    LogUtils.e(this, errorMsg.toString());
                    ToastUtils.showShort(context, "\u62a5\u540d\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u62a5\u540d");
                }
            }, UserHelper.getUserPassport(context), item.mock_exam_id, item.second_category,
                    item.category_id, item.id, -1.0F, 1);
        }

        /**
         * Outcomes: a null result only hides the loading state, a null or empty mock_subject_list
         * or a DATA_EMPTY error goes to onNoData, any other error to onError, and a non-empty list
         * to onExamListLoaded.
         */
        public void loadExamList(Context context, BaseRequest2 request, long examId) {
            if (callback != null) {
                callback.showLoadingDialog();
            }
            DataLoader.getInstance().loadTenThousandExam(context, request, new DataCallback() {
                @Override
                public void onDataBack(Object result) {
                    if (callback != null) {
                        callback.dismissLoadingDialog();
                    }
                    if (result == null) {
                        return;
                    }
                    TenThousandExamModel model = (TenThousandExamModel) result;
                    List<TenThousandExamModel.DraleLor> draleLorList = model.mock_subject_list;
                    if (draleLorList == null || draleLorList.size() <= 0) {
                        if (callback != null) {
                            callback.onNoData();
                        }
                    } else {
                        if (callback != null) {
                            callback.onExamListLoaded(model);
                        }
                    }
                }

                @Override
                public void onDataFail(DataError errorMsg) {
                    LogUtils.e(this, "mock exam apply failed: " + errorMsg.toString());
                    if (errorMsg == DataError.DATA_EMPTY) {
                        if (callback != null) {
                            callback.onNoData();
                        }
                    } else {
                        if (callback != null) {
                            callback.onError();
                        }
                    }
                }
            }, UserHelper.getUserPassport(context), examId);
        }

        /**
         * Events the loader reports to the page; the page implements them in applyCallback.
         */
        public interface ExamLoadCallback {

            void onApplyStart();

            void onApplySuccess(TenThousandExamModel.DraleLor exam);

            void onExamListLoaded(TenThousandExamModel model);

            void dismissLoadingDialog();

            void onError();

            void onNoData();

            void showLoadingDialog();
        }

    }
}

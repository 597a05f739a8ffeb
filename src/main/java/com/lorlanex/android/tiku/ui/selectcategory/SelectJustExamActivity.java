/*
 * Screen for picking an exam category after login. onCreate reads the intent flags, sets up the
 * list and its spacing, attaches a CategoryPresenter and asks it for category groups by app id.
 * The presenter answers through showCategoryGroups, showCategories or onFailure. A tap in either
 * list sends the chosen category back to the presenter together with the user passport and user
 * id. On success it opens EditSubjectActivity and closes this screen. A failed save only shows a
 * toast, and a failed load shows an error view that reloads when tapped.
 */
package com.lorlanex.android.tiku.ui.selectcategory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.didi.drouter.annotation.Router;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.tiku.common.base.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.ui.selectcategory.editsubject.EditSubjectActivity;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.Logger;

import java.util.List;

import categoryselect.CategoryContract;
import categoryselect.CategoryPresenter;
import categorymodel.CategoryNode;
import app.router.RouteNavigator;

import org.jetbrains.annotations.NotNull;

/**
 * The route /selectJustExam passes through LoginInterceptor before the activity opens.
 */
@Router(path = "/selectJustExam", interceptor = LoginInterceptor.class)
public class SelectJustExamActivity extends AppBaseActivity implements View.OnClickListener, CategoryContract.CategoryView {
    private CategoryContract.Presenter<CategoryContract.CategoryView> presenter;
    private RecyclerView recyclerView;

    /**
     * Set from the changeIntentExam extra in onCreate, and passed inverted to EditSubjectActivity
     * on success.
     */
    private boolean isChangeIntentExam = false;

    /**
     * Taps in the group list submit with the last argument true, and taps in the plain list with
     * false.
     */
    private final CategorySelectListener registerCallback = categories -> submitRegisterCategory(categories);
    private final CategorySelectListener changeCallback = categories -> submitChangeCategory(categories);

    private void loadCategories() {
        presenter.loadCategoryGroups(Manifest.getAppId(this));
    }

    private void submitRegisterCategory(Categories categories) {
        presenter.submitCategory(UserHelper.getUserPassport(this), UserHelper.getUserId().intValue(), categories, true);
    }

    private void submitChangeCategory(Categories categories) {
        presenter.submitCategory(UserHelper.getUserPassport(this), UserHelper.getUserId().intValue(), categories, false);
    }

    /**
     * Shows the error view and makes a tap on it run loadCategories again.
     */
    private void showErrorMessage(int messageRes) {
        mLoadingDataStatusView.showErrorView();
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                loadCategories();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Both starters set the isRegister and forceChooseExam extras and FLAG_ACTIVITY_NEW_TASK,
     * which lets a non-activity Context start the screen. This one goes through the router, while
     * startSelectJustExam builds an explicit Intent.
     */
    public static void navigateToSelectJustExam(Context context, boolean isRegister, boolean forceChooseExam) {
        RouteNavigator.path("/selectJustExam")
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withBoolean("isRegister", isRegister)
                .withBoolean("forceChooseExam", forceChooseExam)
                .navigate(context);
    }

    public static void startSelectJustExam(Context context, boolean isRegister, boolean forceChooseExam) {
        Intent intent = new Intent(context, SelectJustExamActivity.class);
        intent.putExtra("isRegister", isRegister).putExtra("forceChooseExam", forceChooseExam);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 显示分类列表
     */
    @Override
    public void showCategories(List<? extends Categories> datas) {
        // An empty result shows the error view in place of an empty list.
        if (datas.isEmpty()) {
            showErrorMessage(R.string.common_no_content);
        } else {
            // This path uses changeCallback, so taps here submit with the last argument false.
            AbstractBaseRecycleViewAdapter adapter = new ExamCategoryAdapter(this, isChangeIntentExam, changeCallback);
            adapter.setData(datas);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onUpdateIntentExamFailure(@NonNull Throwable throwable) {
        Logger.e(this, "onUpdateIntentExamFailure: ", throwable);

        ToastUtils2.show(this, "保存失败，请重试");
    }

    @Override
    public void onUpdateIntentExamSuccess(@NonNull Categories categories) {
        // The last argument is true when the screen was opened without changeIntentExam; finish()
        // takes this screen off the back stack.
        EditSubjectActivity.start(this, categories.getId(), categories.getName(), false, !isChangeIntentExam);
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the back title view closes the screen; tracking runs for any clicked view.
        if (view.getId() == R.id.left_title_view) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected boolean onHandleClipBoard() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_just_exam);

        View leftTitleView = findViewById(R.id.left_title_view);

        // A forced choice hides the back view, which still keeps its space because INVISIBLE views
        // stay in the layout.
        if (getIntent().getBooleanExtra("forceChooseExam", false)) {
            leftTitleView.setVisibility(View.INVISIBLE);
        }

        isChangeIntentExam = getIntent().getBooleanExtra("changeIntentExam", false);

        mLoadingDataStatusView = findViewById(R.id.error_page);

        recyclerView = findViewById(R.id.select_exam_recycle_view);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);

        // Each row gets 10dp above and 15dp on both sides, and only the last row gets 10dp below.
        // With three rows, the rows are 10dp apart and the list ends with 10dp under row index 2.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);

                outRect.top = DensityUtils.dp(10.0F);
                outRect.left = DensityUtils.dp(15.0F);
                outRect.right = DensityUtils.dp(15.0F);

                if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = DensityUtils.dp(10.0F);
                } else {
                    outRect.bottom = 0;
                }
            }
        });

        leftTitleView.setOnClickListener(this);
        // The presenter is created and attached before loadCategories so its result callbacks
        // reach this view.
        presenter = new CategoryPresenter<>(
                ApiFactory.getInstance().getJApi(),
                ApiFactory.getInstance().getTikuApi());
        presenter.onAttach(this);

        loadCategories();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the onAttach call in onCreate.
        presenter.onDetach();
    }

    @Override
    public void onFailure(@NotNull Throwable throwable) {
        Logger.e(this, "onFailure: ", throwable);

        // Any load failure is logged and shows the error view that reloads when tapped.
        showErrorMessage(R.string.common_data_error);
    }

    @Override
    public void showCategoryGroups(@NotNull List<? extends CategoryNode> data) {
        if (data.isEmpty()) {
            showErrorMessage(R.string.common_no_content);
        } else {
            // The stored category id is a string parsed as an int; a value that isn't a decimal
            // integer makes parseInt throw NumberFormatException. The result marks the matching
            // tag as selected.
            final long categoryId = Integer.parseInt(SpStorage.getInstance().getCategoryId(getApplicationContext()));
            // The raw List cast lets the wildcard list pass where List<CategoryNode> is expected;
            // registerCallback makes tag taps submit with the last argument true.
            recyclerView.setAdapter(new CategoryGroupAdapter((List) data, registerCallback, categoryId));
        }
    }
}

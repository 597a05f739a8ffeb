/*
 * Shows chapter exercises as one tab per question box, each a WelsaNexFragmentV3, behind the
 * "/welsaNex" route with a login interceptor. The title bar gets a custom view with a rank button
 * and a reset button; reset asks for confirmation and then has the presenter reset records for the
 * tab shown. The presenter is attached in onCreate and detached in onDestroy. A successful
 * homework submission reloads the current tab, and showEmptyState reloads it as well.
 */
package com.lorlanex.android.tiku.ui.welsanex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.android.tiku.fireman.R;
import com.didi.drouter.annotation.Router;
import com.lorlanex.android.platform.utils.ActivityStackManager;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment;
import com.lorlanex.android.tiku.common.base.BaseCategoryTabActivity;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.ui.welsanex.active.WelsaNexActionListener;
import com.lorlanex.android.tiku.ui.rank.RankActivity;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.Logger;

import app.router.RouteNavigator;
import event.HomeworkEvent;

import org.jetbrains.annotations.NotNull;

@Router(path = "/welsaNex", interceptor = {LoginInterceptor.class})
public class CategoryWelsaNexActivity
        extends BaseCategoryTabActivity
        implements WelsaNexContract.WelsaNexView {

    // Created in onCreate, so the onDetach call in onDestroy needs onCreate to have run.
    private ResetWelsaNexPresenter<WelsaNexContract.WelsaNexView> presenter;
    private View resetView;
    private String arrowTitle;

    // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen, and categoryIndex
    // picks the first tab shown.
    public static void startWithIndex(Context context, String arrowTitle, int categoryIndex) {
        RouteNavigator.route("/welsaNex")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString("arrow_title", arrowTitle)
                .withInt("permission", 0)
                .withInt("categoryIndex", categoryIndex)
                .navigate(context);
    }

     // No categoryIndex is sent, so onCreate reads -1 and leaves the pager on its default tab.
     public static void start(Context context, String arrowTitle) {
         RouteNavigator.route("/welsaNex")
                 .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                 .withString("arrow_title", arrowTitle)
                 .withInt("permission", 0)
                 .navigate(context);
    }

    @Override
    protected AppScreenAutoBaseFragment createFragment(QuestionBox category) {
        // Every tab is a WelsaNexFragmentV3. showEmptyState and resetRecords rely on this
        // when they cast.
        return WelsaNexFragmentV3.newInstance(this,
                category.getId(),
                category.getSafeCategoryId());
    }

    @Override
    protected boolean useDpTabMargins() {
        return true;
    }

    @Override
    public void showEmptyState() {
        // Instead of showing an empty view, the current tab reloads through loadData(true); with
        // no current tab nothing happens.
        AppScreenAutoBaseFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            ((WelsaNexFragmentV3) currentFragment).loadData(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        arrowTitle = intent.getStringExtra("arrow_title");
        setTitleText(getString(R.string.chapter_exercise));
        // Inflated with no parent, since titleBar.setRightCustomView attaches it.
        resetView = LayoutInflater.from(this).inflate(R.layout.btn_chapter_exercise_reset, null);
        titleBar.setRightCustomView(resetView);
        resetView.findViewById(R.id.iv_reset).setOnClickListener(view -> {
            showResetDialog(view);
        });
        resetView.findViewById(R.id.iv_rank).setOnClickListener(v -> {
            RankActivity.launch(v.getContext(), 1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        presenter = new ResetWelsaNexPresenter<>(ApiFactory.getInstance().getJApi());
        presenter.onAttach(this);
        // For example, categoryIndex 2 selects the third tab, while a missing extra gives -1 and
        // no change.
        int categoryIndex = intent.getIntExtra("categoryIndex", -1);
        if (categoryIndex >= 0) {
            viewPager.setCurrentItem(categoryIndex);
        }

        // Whatever activity ActivityStackManager reports on top is told of the action if it
        // implements WelsaNexActionListener; other types are ignored.
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity instanceof WelsaNexActionListener) {
            ((WelsaNexActionListener) activity).onActionClicked();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDetach();
    }

    @Override
    public void onError(@NotNull Throwable throwable) {
        // Errors are only logged and nothing is shown to the user.
        Logger.e(this, "onError: ", throwable);
    }

    @Override
    public void onEventMainThread(HomeworkEvent e) {
        LogUtils.d(this, "onEventMainThread msg=" + e.type);
        super.onEventMainThread(e);
        // The base class handles the event first, and only a successful submission triggers the
        // reload.
        if (e.type == HomeworkEvent.Type.ON_HOMEWORK_SUBMIT_SUCCESSFUL) {
            requestCurrentReload();
        }
    }

    @SensorsDataInstrumented
    private void showResetDialog(View v){
        // Only the positive button clears records; the cancel button has no listener.
        new CommonDialog.Builder(this)
                .setMessage("确定清空所有做题记录？")
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_ok, (dialog, which) -> resetRecords(v, dialog, which)).showDialog();
        // The click is tracked when the dialog opens, whether or not the user confirms.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void resetRecords(View v, CommonDialog dialog, int which) {
        // The reset is scoped by the shown tab's category and material ids plus the user's
        // passport, and the last argument is null.
        WelsaNexFragmentV3 fragment = (WelsaNexFragmentV3) getCurrentFragment();
        presenter.reset(fragment.getCategoryId(), UserHelper.getUserPassport(v.getContext()), fragment.getMaterialId(), null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Turns on the base tab activity's white tab background.
    @Override
    protected boolean useWhiteTabBackground() {
        return true;
    }
}

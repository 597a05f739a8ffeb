/*
 * Builds the page in code: a title, a status line, and a verification button that stays hidden
 * until a state is known. It attaches a StatusPresenter and asks it for the application state with
 * the account's token on every onResume. The presenter answers through onRealApplyStatus or
 * onRealApplyStatusFailed; each sets the status text and shows the button unless verification has
 * passed. The last loaded state is kept so the button can pass it to the verification screen, and
 * the presenter is detached in onDestroy.
 */
package com.lorlanex.android.distribution.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.distribution.data.response.DistributionRealApplyStatusRes.RealApplyStatusInfo;
import com.lorlanex.android.distribution.ui.presenter.StatusContract;
import com.lorlanex.android.distribution.ui.presenter.StatusPresenterImpl;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.yy.android.educommon.log.Logger;

import account.AccountManager;
import api.DistributionApiFactory;

/**
 * The promotion programme's home: where the user's real-name verification stands, with the way
 * into it while it is not passed. The state is loaded again each time the page shows.
 */
public class DistributionHomeActivity extends BaseActivity implements StatusContract.StatusView {

    private StatusContract.StatusPresenter<StatusContract.StatusView> statusPresenter;
    private TextView statusText;
    private Button verifyButton;
    /**
     * Stays null until the first successful load and keeps its last value when a later load fails,
     * so the button may pass null or an older state.
     */
    private RealApplyStatusInfo statusInfo;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DistributionHomeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 16dp converted to pixels, used around the page and above and below the status line.
        int padding = DensityUtils.dp2px(this, 16f);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(this);
        title.setText("推广首页");
        title.setTextSize(18);
        title.setTextColor(Color.parseColor("#333333"));
        content.addView(title);
        statusText = new TextView(this);
        statusText.setTextSize(14);
        statusText.setPadding(0, padding, 0, padding);
        content.addView(statusText);
        verifyButton = new Button(this);
        verifyButton.setText("实名认证");
        // Hidden at first so the button does not appear before any state has loaded.
        verifyButton.setVisibility(View.GONE);
        verifyButton.setOnClickListener(v -> DistributionRealVerificationActivity.start(this, statusInfo));
        content.addView(verifyButton);
        setContentView(content);
        // Attached in onCreate, before onResume sends the first request, so the answer finds a
        // view.
        statusPresenter = new StatusPresenterImpl<>(DistributionApiFactory.get());
        statusPresenter.onAttach(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the verification screen loads the state again.
        statusPresenter.getRealApplyStatus(AccountManager.getInstance().getHqToken());
    }

    @Override
    protected void onDestroy() {
        // Detaches before the activity goes away; the presenter's callbacks skip their work when
        // no view is attached.
        statusPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onRealApplyStatus(RealApplyStatusInfo info) {
        statusInfo = info;
        if (info.isVerified()) {
            statusText.setText("已通过实名认证");
        } else if (info.isVerifying()) {
            statusText.setText("实名认证审核中");
        } else if (info.isVerifyFailed()) {
            statusText.setText("实名认证未通过：" + (info.auditResultDesc == null ? "" : info.auditResultDesc));
        } else {
            statusText.setText("尚未实名认证");
        }
        // The button shows for every state except passed: not applied, under review, failed, or
        // any other code. For example, auditStatus 1 shows the under-review text and keeps the
        // button visible.
        verifyButton.setVisibility(info.isVerified() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRealApplyStatusFailed(Throwable throwable) {
        Logger.e(this, " onRealApplyStatusFailed ", throwable);
        statusText.setText("实名认证状态获取失败");
        // After a failed load the button still shows, so the user can reach verification with
        // whatever statusInfo holds.
        verifyButton.setVisibility(View.VISIBLE);
    }
}

/*
 * Builds the settings screen: it binds the views, styles the header, wires each row's click
 * handler and shows the current theme label and cache size. onCreate runs four setup steps in a
 * fixed order, because the later steps read the view fields that the first step fills. Most rows
 * share this activity's onClick, which switches on the view id to open another screen, a dialog or
 * the app market; a few rows have their own listeners. The push switch saves its state to
 * SpStorage and then registers or unregisters push. Clearing the cache and logging out both ask
 * for confirmation first, and every click handler ends by reporting the click to Sensors Data
 * tracking.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import account.AccountNavigation;

import com.android.tiku.fireman.R;
import com.zaltenex.newclass.address.UserAddressManListActivity;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.kickoff.KickOffChecker;
import com.lorlanex.android.tiku.push.PushManager;
import com.lorlanex.android.tiku.question.utils.ThemeDataStoreManager;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.privacyinfo.PrivacyInfoActivity;
import com.lorlanex.android.tiku.ui.setting.PrivacySettingActivity;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.AppUtils;
import com.lorlanex.android.tiku.utils.DataCleanManager;
import com.lorlanex.android.tiku.utils.DialogUtil;
import com.lorlanex.android.tiku.utils.PushUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.local_log.LocalLog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.Logger;

public class SettingActivity extends AppBaseActivity implements View.OnClickListener {
    private RelativeLayout headerLayout;
    private TextView backArrowText;
    private TextView titleText;
    private TextView resetPwdText;
    private SwitchCompat jpushSwitch;
    private TextView questionNumberText;
    private TextView rateAppText, announceListText, clearCacheText;
    private RelativeLayout clearCacheLayout;
    private TextView feedBackText, aboutText, privateText;
    private Button exitButton;
    private TextView accountSecurityText;
    private TextView addressText;
    private View darkModeLayout;
    private View darkModeClickView;
    private TextView curThemeModeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting);
        // Views are looked up from the window's decor view. This call must come before initHeader,
        // initView and initData, which all use these fields and would hit null references if run
        // first.
        initViews(getWindow().getDecorView());
        initHeader();
        initView();
        initData();
    }


    private void initViews(View root) {
        headerLayout = root.findViewById(R.id.header);
        backArrowText = root.findViewById(R.id.tv_arrow_title);
        titleText = root.findViewById(R.id.tv_middle_title);
        resetPwdText = root.findViewById(R.id.tv_reset_pwd);
        jpushSwitch = root.findViewById(R.id.sb_jpush);
        questionNumberText = root.findViewById(R.id.tv_question_number);
        rateAppText = root.findViewById(R.id.tv_feedback);
        announceListText = root.findViewById(R.id.tv_announce_list);
        clearCacheText = root.findViewById(R.id.tv_clear_cache);
        clearCacheLayout = root.findViewById(R.id.rl_clear_cache);
        feedBackText = root.findViewById(R.id.tv_feed_back);
        aboutText = root.findViewById(R.id.tv_about);
        privateText = root.findViewById(R.id.tv_private);
        exitButton = root.findViewById(R.id.btn_exit_logined);
        accountSecurityText = root.findViewById(R.id.tv_account_security);
        addressText = root.findViewById(R.id.tv_address);
        darkModeLayout = root.findViewById(R.id.rl_dark_mode);
        darkModeClickView = root.findViewById(R.id.view_dark_mode_onclick);
        curThemeModeText = root.findViewById(R.id.tv_cur_theme_mode);
    }

    /**
     * Shows a confirm/cancel dialog. Only the confirm action runs the Runnable; cancel passes
     * null, so that button only closes the dialog.
     */
    private void showClearCacheDialog() {
        DialogUtil.showAlertDialog(this, "提示", "确定清除缓存吗？",
                "确定", "取消", new Runnable() {
                    @Override
                    public void run() {
                        DataCleanManager.cleanApplicationData(SettingActivity.this);
                        // The label is set straight to "0KB" rather than measuring the data size
                        // again after cleaning.
                        clearCacheText.setText("0KB");
                        ToastUtils.showShort(SettingActivity.this, "清除成功");
                    }
                }, null);
    }


    /**
     * Asks for confirmation, then logs out. The confirm action clears the user, exits the app,
     * relaunches the home screen and cancels the kick-off checker, in that order.
     */
    private void showLogoutDialog() {
        DialogUtil.showAlertDialog(this, "提示", "确定要退出登录吗？",
                "确定", "取消", new Runnable() {
                    @Override
                    public void run() {
                        //登出该应用并重启
                        UserHelper.logout(SettingActivity.this);
                        TikuApp.getInstance().exitApp();
                        // Home is launched with the application context, not this activity,
                        // because the app is being exited in the line above.
                        HomeActivity.launchHome(getApplicationContext());
                        KickOffChecker.getInstance().cancel();
                    }
                }, null);
    }

    /**
     * Reads the stored theme settings synchronously and shows their label. Any exception is
     * logged, and the label falls back to the "follow system" text.
     */
    private void initData() {
        try {
            ThemeDataStoreManager.ThemeSettings themeSettings = new ThemeDataStoreManager(SettingActivity.this).getThemeSettingsSync();
            curThemeModeText.setText(themeSettings.getThemeLabel());
        } catch (Exception e) {
            Logger.e("SettingActivity", "initData-tvCurDarkMode: ", e);
            curThemeModeText.setText("跟随系统");
        }
    }

    private void initHeader() {
        titleText.setText("设置");
        backArrowText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        backArrowText.setTextColor(getResources().getColor(R.color.common_text_color_444444));
        // The back-arrow drawable comes from another library's R class, not this app's R.
        Drawable backDrawable = getResources().getDrawable(com.tanodxyz.itext722g.R.drawable.selector_common_back);
        // setCompoundDrawables draws using the drawable's own bounds, so these are set to its
        // intrinsic size; without them the arrow would have zero size and not show.
        backDrawable.setBounds(0, 0, backDrawable.getIntrinsicWidth(), backDrawable.getIntrinsicHeight());
        backArrowText.setCompoundDrawables(backDrawable, null, null, null);
        headerLayout.setBackgroundColor(getResources().getColor(R.color.common_white));
    }

    private void initView() {
        resetPwdText.setOnClickListener(this);

        // Empty on and off texts keep the switch from drawing any label.
        jpushSwitch.setTextOff("");
        jpushSwitch.setTextOn("");
        // The saved state is applied before the listener is attached, so setting the initial value
        // does not fire a register or unregister call.
        jpushSwitch.setChecked(SpStorage.getInstance().isPushEnabled(this));
        jpushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //记录本地
                SpStorage.getInstance().setPushEnabled(SettingActivity.this, isChecked);
                if (isChecked) {
                    //注册
                    subscribePush();
                    PushUtils.register(getApplicationContext());
                } else {
                    PushManager.unsubscribeAll(getApplicationContext());
                    PushUtils.unregister(getApplicationContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        questionNumberText.setOnClickListener(this);
        aboutText.setOnClickListener(this);
        rateAppText.setOnClickListener(this);
        announceListText.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        // The cache size is worked out on the spot while the screen is being built, and shown as
        // the returned text.
        String size = DataCleanManager.getApplicationDataSize(this);
        clearCacheText.setText(size);

        exitButton.setOnClickListener(this);
        feedBackText.setOnClickListener(this);
        privateText.setOnClickListener(this);
        accountSecurityText.setOnClickListener(this);
        addressText.setOnClickListener(this);
        darkModeLayout.setOnClickListener(this);
        darkModeClickView.setOnClickListener(this);
        findViewById(R.id.tv_user_protocol).setOnClickListener(this);

        // The privacy, third-party policy and privacy-info rows have their own listeners. Their
        // ids are not handled in onClick.
        findViewById(R.id.tv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                PrivacySettingActivity.start(view.getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        findViewById(R.id.tv_3rd_part_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                BrowseActivity.launchWithUrl(v.getContext(), getString(R.string.third_part_policy_url));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The lambda hands off to a static method, so the tracking annotation sits on a named
        // method.
        findViewById(R.id.tv_privacy_info).setOnClickListener(v -> openPrivacyInfo(v));
    }

    /**
     * Opens the privacy-info screen from the clicked view's context, then reports the click.
     */
    @SensorsDataInstrumented
    private static void openPrivacyInfo(View v) {
        PrivacyInfoActivity.navigate(v.getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 订阅消息服务
     */
    private void subscribePush() {
        // Binds push to the current user id, converted to an int.
        PushManager.bindUser(getApplicationContext(),
                UserHelper.getUserId(getApplicationContext()).intValue());
        String examId = SpStorage.getInstance().getExamId(getApplicationContext());
        // An exam tag is subscribed only when an exam id is stored. The id is put into the
        // formatted tag string.
        if (!TextUtils.isEmpty(examId)) {
            PushManager.subscribeTag(getApplicationContext(), getString(R.string.push_subscribe_examid_string, examId));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each case opens one destination; an id with no case does nothing here except the
        // tracking call below.
        switch (v.getId()) {
            case R.id.tv_reset_pwd:
                //修改密码
                ActUtils.toResetPwdAct(this, false);
                break;
            case R.id.tv_question_number:
                //题目数量
                ActUtils.toSelectQuestionAct(this, false);
                break;
            case R.id.tv_about:
                //关于我们
                ActUtils.toAboutAct(this, false);
                break;
            case R.id.tv_feedback:
                //评价
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // FLAG_ACTIVITY_NEW_TASK starts the store in its own task, separate from this
                    // app's back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShort(getApplicationContext(), "您还未安装任何应用市场");
                    LocalLog.e(this, "feedback error", e);
                }
                break;
            case R.id.tv_announce_list:
                //公告列表
                ActUtils.toAnnounceAct(this, false);
                break;
            case R.id.rl_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.tv_feed_back:
                //反馈建议
                ActUtils.toFeedBackAct(this, false);
                break;
            case R.id.btn_exit_logined:
                showLogoutDialog();
                break;
            case R.id.tv_private:
                //隐私协议
                BrowseActivity.launchWithUrl(this, getString(R.string.private_protocol_url));
                break;
            case R.id.tv_account_security:
                AccountNavigation.startAccountSecurity(this);
                break;
            case R.id.tv_address:
                //收货信息
                UserAddressManListActivity.start(this);
                break;
            case R.id.view_dark_mode_onclick:
                DarkModeActivity.start(this);
                break;
            case R.id.tv_user_protocol:
                BrowseActivity.launchWithUrl(this, AppUtils.getUserProtocolUrl(this));
                break;
        }
        // Runs after the switch for every click, including ids that matched no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

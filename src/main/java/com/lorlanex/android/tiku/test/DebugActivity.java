/*
 * Debug screen that copies stored debug preferences and in-memory switches into its widgets, then
 * writes changes back as the user acts. Each switch is given its current value before its listener
 * is attached, so the initial setChecked fires no callback. The live and mini-program switches
 * flip their config from its current value and ignore isChecked. The HTTP and push switches store
 * isChecked in DebugPreferences. The proxy fields are written only when the save button is
 * pressed. Every handler ends by reporting the click to SensorsData.
 */
package com.lorlanex.android.tiku.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.lorlanex.android.liveplatform.LivePlatformConfig;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.tiku.activity.CollectionActivityV2;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.log.LogViewerActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.Config;

import app.ui.binding.DebugActivityBinding;
import miniprogram.MiniProgramConfig;

public class DebugActivity extends AppBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, DebugActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugActivityBinding binding = DebugActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.proxyIpInput.setText(DebugPreferences.getFlutterProxyIp(this));
        binding.proxyPortInput.setText(DebugPreferences.getFlutterProxyPort(this));

        binding.liveSwitch.setChecked(LivePlatformConfig.getInstance().isTestEnv());
        binding.liveSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new value comes from the config, not from isChecked, so each toggle inverts
                // whatever the config holds at that moment.
                if (LivePlatformConfig.getInstance().isTestEnv()) {
                    LivePlatformConfig.getInstance().setTestEnv(false);
                    ToastUtils2.show(DebugActivity.this, "已经切换到直播正式版");
                } else {
                    LivePlatformConfig.getInstance().setTestEnv(true);
                    ToastUtils2.show(DebugActivity.this, "已经切换到直播测试版");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        binding.miniProgramSwitch.setChecked(MiniProgramConfig.firstSetting == 2);
        binding.miniProgramSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only 0 moves to 2, and any other value resets to 0. Config.setMiniPreView runs
                // only on the move to 2.
                if (MiniProgramConfig.firstSetting == 0) {
                    MiniProgramConfig.firstSetting = 2;
                    Config.setMiniPreView();
                    ToastUtils2.show(DebugActivity.this, "已经切换小程序体验版");
                } else {
                    MiniProgramConfig.firstSetting = 0;
                    ToastUtils2.show(DebugActivity.this, "已经切换小程序正式版");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        binding.httpSwitch.setChecked(DebugPreferences.isDegradeToHttp(this));
        binding.httpSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The preference is stored at once, but the toast tells the user it takes effect
                // only after a restart.
                DebugPreferences.setDegradeToHttp(buttonView.getContext(), isChecked);
                ToastUtils2.show(DebugActivity.this, "切换后需要重新启动才能生效");
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        binding.pushEnvSwitch.setChecked(DebugPreferences.isTestPushEnv(getApplicationContext()));
        binding.pushEnvSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored immediately with no toast, unlike the HTTP switch.
                DebugPreferences.setTestPushEnv(getApplicationContext(), isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        binding.logViewerButton.setOnClickListener(v -> {
            LogViewerActivity.start(DebugActivity.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.showQuestionButton.setOnClickListener(v -> {
            openCollectionByIds(binding, v);
        });

        binding.saveButton.setOnClickListener(v -> {
            saveUrlConfig(binding, v);
        });
    }

    /**
     * Parses a comma-separated id list and opens the collection screen with those ids. For
     * example, "12, 34" is split, trimmed and becomes [12, 34]. Blank text such as " " is not
     * empty, so it is parsed and fails. An empty piece, as in "12,,34", also fails, because
     * TextUtils.split keeps empty strings and Long.parseLong rejects them. Any piece that does not
     * parse shows the same toast as empty input and opens nothing.
     */
    @SensorsDataInstrumented
    private void openCollectionByIds(DebugActivityBinding binding, View v) {
        String ids = binding.questionIdInput.getText().toString();
        if (!TextUtils.isEmpty(ids)) {
            String[] idArray = TextUtils.split(ids, ",");
            long[] questionIds = new long[idArray.length];
            try {
                for (int i = 0; i < idArray.length; i++) {
                    questionIds[i] = Long.parseLong(idArray[i].trim());
                }
                CollectionActivityV2.start(this, questionIds);
            } catch (NumberFormatException e) {
                ToastUtils2.show(this, "请输入题目id");
            }
        } else {
            ToastUtils2.show(this, "请输入题目id");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void saveUrlConfig(DebugActivityBinding binding, View v) {
        // Both values are trimmed and stored as strings without format checks, so an empty field
        // stores an empty string.
        String ip = binding.proxyIpInput.getText().toString().trim();
        String port = binding.proxyPortInput.getText().toString().trim();
        DebugPreferences.setFlutterProxyIp(getApplicationContext(), ip);
        DebugPreferences.setFlutterProxyPort(getApplicationContext(), port);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

/*
 * Screen whose single button sends the user on to an app with a fixed package name. If the device
 * can build a launch intent for that package, a dialog offers to start the app. Otherwise a dialog
 * offers to open that package's page in an app market. Nothing happens until the user taps the
 * positive button, and the cancel button has a null listener, so it only closes the dialog.
 */
package com.lorlanex.android.tiku.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.utils.AppUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.local_log.LocalLog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.binding.HqwxDownloadBinding;

public class HqwxDownloadActivity extends AppBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, HqwxDownloadActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HqwxDownloadBinding binding = HqwxDownloadBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        binding.tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // A non-null launch intent is used as the test for whether the target app is
                // installed.
                if (AppUtils.getLaunchAppIntent(getApplicationContext(), "com.zaltenex.newclass") != null) {
                    new CommonDialog.Builder(HqwxDownloadActivity.this)
                            .setTitle("提示")
                            .setMessage("即将启动\"示例课堂\"")
                            .setPositiveButton("确定", new CommonDialog.OnButtonClickListener() {
                                @Override
                                public void onClick(@Nullable CommonDialog dialog, int which) {
                                    AppUtils.launchApp(HqwxDownloadActivity.this, "com.zaltenex.newclass");
                                }
                            })
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                } else {
                    new CommonDialog.Builder(HqwxDownloadActivity.this)
                            .setTitle("提示")
                            .setMessage("即将启动\"应用市场\"")
                            .setPositiveButton("确定", new CommonDialog.OnButtonClickListener() {
                                @Override
                                public void onClick(@Nullable CommonDialog dialog, int which) {
                                    try {
                                        Uri uri = Uri.parse("market://details?id=" + "com.zaltenex.newclass");
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        // FLAG_ACTIVITY_NEW_TASK starts the store in its own task.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        ToastUtils.showShort(getApplicationContext(), "您还未安装任何应用市场");
                                        // Here `this` is the anonymous button listener, not the
                                        // activity, so the log is tagged with the listener.
                                        LocalLog.e(this, "feedback error", e);
                                    }
                                }
                            })
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                }
                // The click is tracked when the dialog is shown, whatever the user then chooses.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}

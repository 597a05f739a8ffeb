/*
 * Drives the upgrade UI for UpgradeManager. It shows a tip window with the release notes and
 * routes its buttons back to the owner: confirm goes to installOrDownload, and decline or close go
 * to onCancelUpgrade. For forced upgrades it shows an exit confirmation that reopens the tip on
 * cancel. During download it shows a progress window fed by onDownloadStart and updateProgress.
 * Both windows are created lazily once and reused, so their content is fixed at first creation.
 */
package com.lorlanex.android.tiku.net.download;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.utils.DialogUtil;
import com.lorlanex.android.tiku.utils.GlobalUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.widgets.UpdateTipPopupWindow;
import com.lorlanex.android.tiku.widgets.UpdatingTipPopupWindow;
import com.umeng.analytics.MobclickAgent;

class UpgradeDialogController {
    private Context context;

    private UpdateTipPopupWindow tipWindow;
    private UpdatingTipPopupWindow updatingWindow;

    private UpgradeManager owner;

    private UpgradeManager.UpgradeListener callback;

    public UpgradeDialogController(Context context, UpgradeManager owner) {
        this.context = context;
        this.owner = owner;
    }

    /**
     * The version is applied only when the window is first built; later calls with another version
     * leave the old text.
     */
    private void showUpdatingWindow(String version) {
        if (updatingWindow == null) {
            updatingWindow = new UpdatingTipPopupWindow(context);
            updatingWindow.setVersion(version);
        }
        if (!updatingWindow.isShowing()) {
            // Exceptions from show are printed and swallowed, so the window may simply not appear.
            try {
                updatingWindow.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismissUpdatingWindow() {
        if (updatingWindow != null && updatingWindow.isShowing()) {
            updatingWindow.dismiss();
        }
    }

    /**
     * Affects dialogs and windows created afterwards; windows that already exist keep the context
     * they were built with.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The message reads "cancelling the update will exit the app, confirm exit?". Exit quits the
     * app, and cancel reopens the tip window, so a forced upgrade cannot be dismissed.
     * setCancelable(false) blocks back-press dismissal.
     */
    public void showExitConfirm() {
        DialogUtil.showAlertDialog(context, "提示", "取消更新将会退出应用，确认退出？", "退出", new CommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(CommonDialog dialog, int which) {
                TikuApp.getInstance().exitApp();
            }
        }, "取消", new CommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(CommonDialog dialog, int which) {
                if (tipWindow != null) {
                    showTipWindow();
                }
            }
        }).setCancelable(false);
    }

    /**
     * Only the callback is refreshed on repeat calls. The text, size and cancelable flag stay as
     * set by the first call, and a forced upgrade makes the tip non-cancelable.
     */
    public void showUpdateTip(final UpgradeManager.UpgradeListener listener, String updateInfo, String version, String apkSize, boolean forceUpgrade) {
        this.callback = listener;


        if (tipWindow == null) {
            Point p = GlobalUtils.getScreenSize();
            tipWindow = new UpdateTipPopupWindow(context);
            tipWindow.setTvDesc(updateInfo);
            tipWindow.setTvTitle(version);
            tipWindow.setTvApkSize(apkSize);
            tipWindow.setCancelable(!forceUpgrade);
            tipWindow.setPraiseListener(new UpdateTipPopupWindow.PraiseListener() {
                @Override
                public void onYesClick(View v) {
                    MobclickAgent.onEvent(context, "Cancel_Upgrade");
                    HiidoUtil.onEvent(context, "Cancel_Upgrade");
                    GlobalUtils.onEventProxy(context, "Upgrade_Yes");
                    tipWindow.dismiss();
                    owner.installOrDownload();
                }

                @Override
                public void onNoClick(View v) {
                    MobclickAgent.onEvent(context, "Instant_Upgrade");
                    HiidoUtil.onEvent(context, "Instant_Upgrade");
                    GlobalUtils.onEventProxy(context, "Upgrade_No");
                    tipWindow.dismiss();
                    owner.onCancelUpgrade();
                }

                @Override
                public void onCloseClick(View v) {

                    tipWindow.dismiss();
                    owner.onCancelUpgrade();
                }
            });
        }
        showTipWindow();
    }

    /**
     * Requires tipWindow to exist. When a callback is set, the window is handed to onDialogShown
     * instead of being shown here.
     */
    private void showTipWindow() {
        if (!tipWindow.isShowing()) {
            try {
                if (callback != null) {
                    callback.onDialogShown(tipWindow);
                } else {
                    tipWindow.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onDownloadStart(String version) {
        if (updatingWindow == null || !updatingWindow.isShowing()) {
            showUpdatingWindow(version);
        }
    }

    /**
     * Ignored unless the progress window is currently showing.
     */
    public void updateProgress(int progress) {
        if (updatingWindow != null && updatingWindow.isShowing()) {
            updatingWindow.setProgress(progress);
        }
    }

}

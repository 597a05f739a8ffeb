/*
 * Checks a server for a newer app version and carries the upgrade through to install. start posts
 * a JSON device and version description through DataLoader2. The reply is stored in upgradeData
 * and compared with the local version code; if it is newer, the dialog controller shows the tip.
 * Accepting either opens an already verified APK or starts UpgradeService in the foreground. The
 * service's progress reaches this class as EventBus events, which update the dialog, and on finish
 * the file is MD5-checked before install. Every method that reads upgradeData assumes a reply has
 * arrived.
 */
package com.lorlanex.android.tiku.net.download;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.dataloader.DataLoader2;
import com.lorlanex.android.tiku.model.UpgradeWrapper;
import com.lorlanex.android.tiku.net.request.base.BaseRequest2;
import com.lorlanex.android.tiku.service.UpgradeService;
import com.lorlanex.android.tiku.utils.ChannelUtils;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.yy.android.educommon.log.Logger;

import de.greenrobot.event.EventBus;
import event.DownloadEvent;
import callback.DataCallback;
import callback.DataError;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeManager implements BaseRequest2 {

    private final String umengChannelKey = "UMENG_CHANNEL";
    private UpgradeDialogController dialogController;

    private UpgradeListener callback;

    private UpgradeWrapper.Data upgradeData;

    private Context context;

    private UpgradeService upgradeService;

    /**
     * Registers with EventBus immediately, so each instance must be paired with a later unregister
     * call.
     */
    private UpgradeManager(Context context, View parentView) {
        this.context = context;
        this.dialogController = new UpgradeDialogController(context, this);

        EventBus.getDefault().register(this);
    }

    public static UpgradeManager create(Context context, View parentView) {
        return new UpgradeManager(context, parentView);
    }

    public void start() {
        requestUpgradeInfo();
    }

    /**
     * 判断新版本apk是否已下载且校验通过
     */
    private boolean isApkDownloaded() {
        String version = String.valueOf(upgradeData.versionId);
        String md5 = upgradeData.md5;

        return DownloadFileHelper.verifyApk(version, md5);
    }

    /**
     * 请求服务器升级信息
     */
    private void requestUpgradeInfo() {
        DataCallback callback = new UpgradeDataCallback();
        String json = buildRequestJson();
        if (StringUtils.isEmpty(json)) {
            return;
        }

        DataLoader2.getInstance().loadUpgradeInfo(context, this, callback, json);
    }

    /**
     * onVersionChecked always fires first. A local code of 120 against a server versionId of 121
     * shows the tip; 121 or higher reports onNoUpdate.
     */
    private void checkVersion() {
        int versionCode = Manifest.getVersionCode(context);

        if (callback != null) {
            callback.onVersionChecked(upgradeData.versionId, upgradeData.version);
        }

        if (versionCode < upgradeData.versionId) {
            // The title is the fixed text "new version released" rather than the version name.
            // force == 1 marks the upgrade as mandatory.
            dialogController.showUpdateTip(callback, upgradeData.updateInfo, "有新版本发布", String.valueOf(upgradeData.apkSize), upgradeData.force == 1);

        } else {
            if (callback != null){
                callback.onNoUpdate();
            }
        }
    }

    private String buildRequestJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            String channel = ChannelUtils.getChannel(context);
            // The fallback channel is used when none is found.
            jsonObject.put("channel", StringUtils.isEmpty(channel) ? "examplechannel" : channel);
            jsonObject.put("platform", 1);
            jsonObject.put("appId", Manifest.getStringAppId(context));
            jsonObject.put("versionId", Manifest.getVersionCode(context));
            jsonObject.put("version", Manifest.getVersionName(context));
            jsonObject.put("deviceId", Manifest.getDeviceId(context));
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    private class UpgradeDataCallback implements DataCallback {

        @Override
        public void onDataBack(Object data) {
            // The cast assumes DataLoader2 delivers an UpgradeWrapper.Data; a different type
            // throws ClassCastException.
            upgradeData = (UpgradeWrapper.Data)data;
            checkVersion();
        }

        @Override
        public void onDataFail(DataError error){
            Log.e("TAG", "  onDataFail -----------");
            if(callback != null){
                callback.onNoUpdate();
            }
        }
    }

    public void setCallback(UpgradeListener listener) {
        this.callback = listener;
    }

    /**
     * Declining a non-forced upgrade does nothing beyond the dismissal already done by the
     * controller.
     */
    public void onCancelUpgrade() {
        if (upgradeData.force == 1) {
            dialogController.showExitConfirm();
        }
    }

    public void onExitApp() {
        if (upgradeData.force == 1) {
            ((TikuApp) context.getApplicationContext()).exitApp();
        }
    }

    /**
     * @param file 安装指定apk，安装前校验md5
     */
    private void installDownloadedApk(File file) {
        boolean verifyPassed = DownloadFileHelper.verifyMd5(file, upgradeData.md5);
        if (verifyPassed) {
            DownloadFileHelper.openApkFile((Activity) context, file);
        } else {
            if (callback != null) {
                callback.onVerifyFailed();
            }
        }
    }

    /**
     * The MainThread suffix makes EventBus deliver these events on the main thread, so the dialog
     * calls are safe.
     */
    public void onEventMainThread(DownloadEvent event) {
        switch (event.type) {
            case ON_SERVICE_STARTED:
                // Kept only so isServiceRunning can ask the service whether it is downloading.
                upgradeService = (UpgradeService) event.getExtra("service");
                break;
            case DOWNLOAD_PROGRESS_CHANGED:
                // The cast unboxes an Integer, so a missing "progress" extra throws
                // NullPointerException.
                int progress = (int) event.getExtra("progress");
                dialogController.updateProgress(progress);
                break;
            case DOWNLOAD_FINISH:
                // Rebuilds the path from versionId, matching the name the download was saved
                // under. Install starts before the progress window is dismissed.
                installDownloadedApk(DownloadFileHelper.getApkFile(String.valueOf(upgradeData.versionId)));
                dialogController.dismissUpdatingWindow();
                if (callback != null) {
                    callback.onDownloadFinished();
                }
                break;
            case DOWNLOAD_START:
                String version = (String) event.getExtra("version");
                dialogController.onDownloadStart(version);
                break;
            default:
                break;
        }
    }

    /**
     * 删除已下载的apk并通知重新下载
     */
    public void redownload() {
        DownloadFileHelper.deleteApk(String.valueOf(upgradeData.versionId));
        DownloadEvent event = new DownloadEvent(DownloadEvent.Type.REDOWNLOAD);
        EventBus.getDefault().post(event);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The service receives the URL, the versionId as a string and force as an int. Start failures
     * are logged, not reported to the callback.
     */
    private void startUpgradeService() {
        Intent intent = new Intent(context, UpgradeService.class);
        intent.putExtra("url", upgradeData.downloadUrl);
        intent.putExtra("versionId", String.valueOf(upgradeData.versionId));
        intent.putExtra("force", upgradeData.force);

        try {
            ContextCompat.startForegroundService(context, intent);
        } catch (Exception e) {
            Logger.error(this, e);
        }

    }

    public boolean isServiceRunning() {
        return upgradeService != null && upgradeService.isDownloading();
    }

    @Override
    public String getEnvironmentTag() {
        return "app_upgrade";
    }

    /**
     * Reuses an already downloaded APK only if its MD5 matches the server's value; otherwise it
     * starts a fresh download.
     */
    public void installOrDownload() {
        if (isApkDownloaded()) {
            DownloadFileHelper.openApkFile((Activity) context, DownloadFileHelper.getApkFile(String.valueOf(upgradeData.versionId)));
        } else {
            startUpgradeService();
        }
    }

    public interface UpgradeListener {
        void onVersionChecked(int newVersionId, String newVersionName);

        void onVerifyFailed();

        void onDownloadFinished();

        void onDialogShown(Dialog dialog);

        void onNoUpdate();
    }
}

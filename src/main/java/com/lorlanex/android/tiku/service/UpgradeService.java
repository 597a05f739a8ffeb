/*
 * Downloads an app update in a foreground service and reports its progress in one of two ways,
 * chosen by the "force" extra. With force 0, progress goes to a notification; with force 1, it
 * goes to EventBus as DownloadEvents. onStartCommand posts ON_SERVICE_STARTED carrying the
 * service, reads url, versionId and force, and starts a FileDownloader whose callbacks write the
 * shared progress and file fields. A ProgressHandler on the main thread reads progress once a
 * second and, on finish, posts DOWNLOAD_FINISH with the file and stops the service. A REDOWNLOAD
 * event restarts the same downloader.
 */
package com.lorlanex.android.tiku.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.annotation.Nullable;

import com.lorlanex.android.platform.PlatformEvent;
import com.lorlanex.android.tiku.net.download.FileDownloader;
import com.lorlanex.android.tiku.utils.MessageNotificationUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import de.greenrobot.event.EventBus;
import event.DownloadEvent;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 版本更新服务
 */
public class UpgradeService extends Service implements FileDownloader.DownloadListener {

    /**
     * Message codes handled by ProgressHandler: periodic progress reporting and download
     * completion.
     */
    private static final int MSG_PROGRESS = 1;
    private static final int MSG_FINISH = 2;
    private FileDownloader downloader;
    /**
     * Percentage written by onProgress and read by the handler's once-a-second poll.
     */
    private int progress;
    private File downloadedFile;

    private ProgressHandler handler;
    //是否强制更新
    private int forceUpdate;
    //最新的版本号
    private String versionId;

    /**
     * Only on Android O and above: it creates a low-importance channel and promotes the service to
     * the foreground. On older versions the service stays an ordinary started service.
     */
    private void startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "app_update";
            NotificationChannel channel = new NotificationChannel(
                    /* id= */ channelId,
                    /* name= */ "应用更新",
                    NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(this, channelId)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .build();
            // The id is the current milliseconds modulo 10000, so it falls in 0 to 9999; for
            // example, a time ending in ...7123 gives 7123.
            startForeground((int) (System.currentTimeMillis() % 10000), notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // A null intent, as on a system restart, starts no download and leaves the downloader,
        // version and handler fields unset.
        if (null == intent) {
            return super.onStartCommand(intent, flags, startId);
        }

        PlatformEvent event = new DownloadEvent(DownloadEvent.Type.ON_SERVICE_STARTED);
        // Puts the service itself in the event so receivers can call isDownloading on it.
        event.put("service", this);
        de.greenrobot.event.EventBus.getDefault().post(event);
        String url = intent.getStringExtra("url");
        versionId = intent.getStringExtra("versionId");
        // The default 0 means a normal, non-forced update.
        forceUpdate = intent.getIntExtra("force",0);
        downloader = new FileDownloader(versionId,url);
        downloader.setListener(this);
        downloader.start();
        handler = new ProgressHandler(this);


        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Downloader callback at the start of a download; it chooses the progress channel, then starts
     * the polling loop with the first MSG_PROGRESS.
     */
    @Override
    public void onStart() {
        //强制更新的时候不弹下载进度提示框
        if(forceUpdate == 0){
            MessageNotificationUtils.get(this).showDownloadNotification("下载更新");
        }else {
            PlatformEvent e = new DownloadEvent(DownloadEvent.Type.DOWNLOAD_START);
            e.put("version",versionId);
            EventBus.getDefault().post(e);
        }
        handler.sendEmptyMessage(MSG_PROGRESS);
    }

    @Override
    public void onProgress(long current, long total) {
        // For example, 512 of 2048 bytes gives 0.25 × 100 = 25. A total of 0 gives NaN, which
        // casts to 0, or infinity, which casts to Integer.MAX_VALUE.
        progress = (int) ((float) current / (float) total * 100);
    }

    /**
     * No event is posted for an error; a new attempt only comes through a REDOWNLOAD event.
     */
    @Override
    public void onError(FileDownloader.DownloadError error) {

    }

    @Override
    public void onFinish(File file) {
        // The file is stored before MSG_FINISH is queued, so the handler reads it when it builds
        // the finish event.
        downloadedFile = file;
        handler.sendEmptyMessage(MSG_FINISH);
        Log.e("UpgradeService","onDownloadFinish, mFile ============== " + downloadedFile.getAbsolutePath());
    }

    public boolean isDownloading() {
        return downloader != null && downloader.isDownloading();
    }

    @Override
    public void onCreate() {
        // Registration lets EventBus deliver REDOWNLOAD events to onEventMainThread; onDestroy
        // undoes both steps.
        startForegroundNotification();
        EventBus.getDefault().register(this);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Static, with a weak reference, so delayed progress messages do not keep a stopped service
     * reachable.
     */
    private static class ProgressHandler extends Handler {

        private WeakReference<UpgradeService> service;

        public ProgressHandler(UpgradeService service) {
            this.service = new WeakReference<>(service);
        }


        @Override
        public void handleMessage(Message msg) {
            // The service may already have been collected while messages were still queued; such
            // messages are dropped.
            if (service == null || service.get() == null) {
                return;
            }


            final UpgradeService upgradeService = service.get();

            switch (msg.what) {
                case MSG_PROGRESS:
                    // A negative value is reported as 0.
                    int progress = upgradeService.progress;
                    if (progress < 0) {
                        progress = 0;
                    }
                    //强制更新时的进度条
                    if (upgradeService.forceUpdate == 1) {
                        PlatformEvent e = new DownloadEvent(DownloadEvent.Type.DOWNLOAD_PROGRESS_CHANGED);
                        e.put("progress",progress);
                        de.greenrobot.event.EventBus.getDefault().post(e);
                    }else {
                        MessageNotificationUtils.get(upgradeService).updateProgress(progress);
                    }

                    // Polling stops once progress reaches 100 or more; below that it re-posts
                    // itself every 1000 ms.
                    if (progress < 100) {
                        sendEmptyMessageDelayed(MSG_PROGRESS, 1000);
                    }
                    break;
                case MSG_FINISH:
                    // Only the non-forced path has a notification; it is cancelled one second
                    // later, after the last progress update has been shown.
                    if (upgradeService.forceUpdate == 0) {
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MessageNotificationUtils.get(upgradeService).cancelNotification();
                            }
                        }, 1000);
                    }
                    //通知下载结束
                    PlatformEvent e = new DownloadEvent(DownloadEvent.Type.DOWNLOAD_FINISH);
                    e.put("file",upgradeService.downloadedFile);
                    de.greenrobot.event.EventBus.getDefault().post(e);
                    Log.e("UpgradeService","DOWNLOAD_FINISH, mFile ============== " + upgradeService.downloadedFile.getAbsolutePath() + ",   upgradeService.mIsForce"+upgradeService.forceUpdate);

                    // Stopping triggers onDestroy, which removes the foreground state and
                    // unregisters from EventBus.
                    upgradeService.stopSelf();

                    break;
                default:
                    break;
            }

        }
    }

    /**
     * With greenrobot EventBus, this method name means the event is delivered on the main thread.
     */
    public void onEventMainThread(DownloadEvent e) {
        if (e.type == DownloadEvent.Type.REDOWNLOAD) {
            //重新加载
            restartDownload();
        }
    }

    private void restartDownload(){
        // Reuses the downloader created by onStartCommand, so it only works after a start with a
        // non-null intent.
        downloader.start();
    }
}

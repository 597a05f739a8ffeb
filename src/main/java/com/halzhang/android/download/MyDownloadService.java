/*
 * Each start spawns a worker thread that runs all pending downloads, then stops the service for
 * that start.
 */
package com.halzhang.android.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/** Runs the pending downloads of {@link DownloadManager2} on a worker thread, then stops. */
public class MyDownloadService extends Service {

    public static void start(Context context) {
        context.startService(new Intent(context, MyDownloadService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DownloadManager2.getInstance(MyDownloadService.this).runPending();
                // stopSelf with this start id stops the service only if no newer start arrived
                // meanwhile.
                stopSelf(startId);
            }
        }, "MyDownloadService").start();
        // Not restarted if killed; rows left running are taken up by the next runPending.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

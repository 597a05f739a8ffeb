/*
 * Main-thread step posted by notifyStart: it calls onStart, then sets status to 1,
 * STATUS_DOWNLOADING, which lets progress through.
 */
package com.lorlanex.android.tiku.print.pdf.download;

class StartRunnable implements java.lang.Runnable {
    StartRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        DownloadTask.getListener(this.task).onStart();
        DownloadTask.setStatus(this.task, 1);
    }

    final DownloadTask task;
}

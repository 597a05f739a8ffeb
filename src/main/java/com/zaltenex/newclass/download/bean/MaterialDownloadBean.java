package com.zaltenex.newclass.download.bean;

import android.content.Context;
import android.net.Uri;

import com.halzhang.android.download.DownloadManager2;
import com.halzhang.android.download.MyDownloadInfo;
import com.zaltenex.newclass.cspro.entity.CSProBaseDownloadInfo;

import java.io.File;
import java.io.Serializable;

/**
 * One material added to the download queue: what it is ({@link #getInfo()}), the download it
 * became, and that download's last known state.
 */
public class MaterialDownloadBean implements Serializable {
    private final transient Context context;
    private final CSProBaseDownloadInfo info;
    /** True until the download has been started for this material. */
    public boolean firstSetting = true;
    private long downloadId;
    private transient MyDownloadInfo downloadInfo;

    public MaterialDownloadBean(Context context, CSProBaseDownloadInfo info) {
        this.context = context.getApplicationContext();
        this.info = info;
    }

    public CSProBaseDownloadInfo getInfo() {
        return info;
    }

    /** The download's id once started; 0 before. */
    public long getDownloadId() {
        return downloadId;
    }

    public MyDownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(MyDownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    /** Queues the material's file into the directory and returns the download's id (-1 when it can't be queued). */
    public long startDownload(String dir) {
        String url = info.getPakurl();
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        downloadId = DownloadManager2.getInstance(context).enqueue(url,
                new File(dir, name != null ? name : info.getObjName() + "").getAbsolutePath(), info.getObjName());
        if (downloadId > 0) {
            downloadInfo = DownloadManager2.getInstance(context).getDownloadInfo(downloadId);
        }
        return downloadId;
    }
}

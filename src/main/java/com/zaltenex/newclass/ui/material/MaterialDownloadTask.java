package com.zaltenex.newclass.ui.material;

import android.text.TextUtils;

import com.halzhang.android.download.DownloadManager2;
import com.halzhang.android.download.MyDownloadInfo;
import com.velrono.data.db.entity.DBMaterialDetailInfo;

import java.io.File;

/**
 * The download of a teaching file: the file's detail row and the download that runs for it, if any.
 * States: 0 not downloaded, 1 waiting, 3 downloading, 4 paused, 5 downloaded, 6 failed.
 */
public class MaterialDownloadTask {

    public DBMaterialDetailInfo materialInfo;
    /** Whether the user ticked the file for download. */
    public boolean selected;

    private final DownloadManager2 downloadManager;
    private MyDownloadInfo downloadInfo;

    public MaterialDownloadTask(DBMaterialDetailInfo materialInfo, DownloadManager2 downloadManager) {
        this.materialInfo = materialInfo;
        this.downloadManager = downloadManager;
        if (materialInfo != null && materialInfo.downloadID > 0) {
            downloadInfo = downloadManager.getDownloadInfo(materialInfo.downloadID);
        }
    }

    public DBMaterialDetailInfo getMaterial() {
        return materialInfo;
    }

    public DBMaterialDetailInfo getMaterialInfo() {
        return materialInfo;
    }

    public DBMaterialDetailInfo getData() {
        return materialInfo;
    }

    public boolean isChecked() {
        return selected;
    }

    public void setChecked(boolean checked) {
        selected = checked;
    }

    public void updateDownloadInfo(MyDownloadInfo info) {
        downloadInfo = info;
    }

    /** Whether a download was started for the file (whatever its state). */
    public boolean hasDownloaded() {
        return downloadInfo != null;
    }

    public long getDownloadId() {
        return downloadInfo != null ? downloadInfo.id : (materialInfo != null ? materialInfo.downloadID : 0L);
    }

    public int getState() {
        return MyDownloadInfo.stateOf(downloadInfo);
    }

    public String getFilePath() {
        return downloadInfo != null ? downloadInfo.fileName : null;
    }

    public String getFileName() {
        return materialInfo != null ? materialInfo.materialName : null;
    }

    /**
     * Queues the file into the folder directory; returns the download id, or a value of 0 or below
     * when it could not be queued.
     */
    public long startDownload(String directory) {
        if (materialInfo == null || TextUtils.isEmpty(materialInfo.materialDownloadUrl)) {
            return -1;
        }
        String name = materialInfo.materialID + "_" + (TextUtils.isEmpty(materialInfo.materialName) ? "material" : materialInfo.materialName)
                + (TextUtils.isEmpty(materialInfo.materialFileFormat) ? "" : "." + materialInfo.materialFileFormat);
        name = name.replace('/', '_').replace('\\', '_');
        long id = downloadManager.enqueue(materialInfo.materialDownloadUrl, new File(directory, name).getAbsolutePath(),
                materialInfo.materialName);
        if (id > 0) {
            downloadInfo = downloadManager.getDownloadInfo(id);
        }
        return id;
    }
}

package com.zaltenex.newclass.download.bean;

import com.halzhang.android.download.DownloadManager2;
import com.velrono.data.db.entity.DBMaterialDetailInfo;
import com.zaltenex.newclass.ui.material.MaterialDownloadTask;

/**
 * A course material on a downloads page: its stored row and the download started for it.
 */
public class DownloadMaterialBean extends MaterialDownloadTask {

    public DownloadMaterialBean(DBMaterialDetailInfo materialInfo, DownloadManager2 downloadManager) {
        super(materialInfo, downloadManager);
    }
}

package com.zaltenex.newclass.ebook.download;

import android.content.Context;

import com.halzhang.android.download.DownloadManager2;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.account.util.AccountUtils;
import com.velrono.data.DataManager;
import com.velrono.data.db.entity.DBEBook;
import com.zaltenex.newclass.utils.DownloadPathUtils;

import java.io.File;
import java.util.List;

/** Starts e-book downloads and reads the download records that the beans are matched against. */
public class EBookDownloadUtils {

    public static List<MyDownloadInfo> getDownloadInfoList(Context context) {
        return DownloadManager2.getInstance(context).getAllDownloadInfos();
    }

    /**
     * Queues the book's file into the document folder, stores the download id with the user's
     * book and hands the new download to the bean; returns the download id (0 or below when it
     * could not be queued).
     */
    public static long startDownload(Context context, EBookDownloadBean downloadBean, DownloadManager2 downloadManager) {
        DBEBook book = downloadBean.getBook();
        String fileName = book.getBookId() + "_" + book.getBookName() + ".epub";
        String filePath = new File(DownloadPathUtils.getDocumentDownloadDir(context), fileName).getAbsolutePath();
        long downloadId = downloadManager.enqueue(book.getBookResourceUrl(), filePath, book.getBookName());
        if (downloadId > 0) {
            book.setDownloadId(downloadId);
            DataManager.getInstance().getEBookDao().updateDownloadId(book.getBookId(), AccountUtils.getUserId(), downloadId);
            downloadBean.setDownloadInfo(downloadManager.getDownloadInfo(downloadId));
        }
        return downloadId;
    }
}

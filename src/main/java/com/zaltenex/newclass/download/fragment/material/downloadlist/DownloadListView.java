/*
 * View contract for a download list screen: it receives the items to show and shows or hides a
 * loading dialog.
 */
package com.zaltenex.newclass.download.fragment.material.downloadlist;

import com.zaltenex.newclass.download.adapter.DownloadItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface DownloadListView {
    void showDownloadList(@NotNull List<DownloadItem> items);

    void showLoadingDialog();

    void dismissLoadingDialog();
}

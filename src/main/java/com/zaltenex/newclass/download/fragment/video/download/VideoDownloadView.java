/*
 * View contract for the video download screen: it receives strategy tabs with their string ids and
 * title ids, and shows or hides a loading dialog. DefaultImpls calls strategyCallBack on a given
 * view and fills in titleIds when that argument is left out.
 */
package com.zaltenex.newclass.download.fragment.video.download;

import com.zaltenex.newclass.studycenter.category.bean.CategoryTabItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface VideoDownloadView {

    void strategyCallBack(@NotNull List<CategoryTabItem> strategyIds, @NotNull List<String> strategyStrIds, @NotNull List<Long> titleIds);

    void showLoadingDialog();

    void dismissLoadingDialog();

    final class DefaultImpls {
        // titleIds 未传入时（mask 第 3 位）使用空列表
        public static void strategyCallBack$default(VideoDownloadView view, List strategyIds, List strategyStrIds, List titleIds, int mask, Object handler) {
            // A non-null handler makes the call fail with an exception before the view is called.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: strategyCallBack");
            }
            view.strategyCallBack(strategyIds, strategyStrIds, (mask & 4) != 0 ? new ArrayList<>() : titleIds);
        }
    }
}

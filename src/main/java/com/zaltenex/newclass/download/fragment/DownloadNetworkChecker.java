/*
 * Decides whether a download may start on the current network and tells the user why when it may
 * not.
 */
package com.zaltenex.newclass.download.fragment;

import android.app.Activity;

import com.zaltenex.newclass.storage.DownloadPreferences;
import com.zaltenex.newclass.utils.NetworkDialogUtils;
import com.zaltenex.newclass.utils.NetworkStateHelper;
import com.zaltenex.newclass.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ToastUtils2;

import org.jetbrains.annotations.Nullable;

/**
 * 检查当前网络是否允许下载
 */
public final class DownloadNetworkChecker {

    /**
     * Returns false with a toast when there is no network. Returns false with a dialog on a 2G to
     * 5G mobile type while the mobile-download preference is off. Returns true for any other type.
     * A null activity still reaches the toast, with a null context.
     */
    public static final boolean isNetworkAllowed(@Nullable Activity activity) {
        NetworkUtils.NetworkType networkType = NetworkStateHelper.getNetworkType(activity);
        if (networkType == NetworkUtils.NetworkType.NO_NET) {
            //无网络
            ToastUtils2.show(activity != null ? activity.getApplicationContext() : null, "当前无网络...");
            return false;
        } else if (!DownloadPreferences.getInstance().isAllowMobileDownload() &&
                (networkType == NetworkUtils.NetworkType.G3
                        || networkType == NetworkUtils.NetworkType.G2
                        || networkType == NetworkUtils.NetworkType.G4
                        || networkType == NetworkUtils.NetworkType.G5)) {
            //移动数据
            NetworkDialogUtils.showNetworkTipDialog(activity);
            return false;
        } else {
            return true;
        }
    }
}

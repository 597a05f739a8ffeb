/*
 * View callback contract with one signal that a download flow has finished.
 */
package com.zaltenex.newclass.download.fragment.material.downloadlist;

import com.lorlanex.android.platform.mvp.MvpView;

public interface DownloadFinishView extends MvpView {
    void onFinish();
}

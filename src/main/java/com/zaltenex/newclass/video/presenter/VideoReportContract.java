package com.zaltenex.newclass.video.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

/** How far the video of a page was watched. */
public interface VideoReportContract {

    interface View extends MvpView {
    }

    interface Presenter<V extends View> extends MvpPresenter<V> {
        /** progress: the share (0-100) of the video watched so far. */
        void updateProgress(int progress);
    }
}

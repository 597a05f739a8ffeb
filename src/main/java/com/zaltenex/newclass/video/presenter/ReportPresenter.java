package com.zaltenex.newclass.video.presenter;

import com.lorlanex.android.platform.mvp.BasePresenter;
import com.velrono.data.server.IServerApi;

/** Keeps how far the page's video was watched: the furthest share (0-100) reached. */
public class ReportPresenter<V extends VideoReportContract.View> extends BasePresenter<V>
        implements VideoReportContract.Presenter<V> {

    private int progress;

    public ReportPresenter(IServerApi serverApi) {
    }

    @Override
    public void updateProgress(int progress) {
        this.progress = Math.max(this.progress, Math.min(progress, 100));
    }
}

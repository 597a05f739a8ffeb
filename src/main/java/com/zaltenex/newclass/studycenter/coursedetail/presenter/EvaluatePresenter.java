package com.zaltenex.newclass.studycenter.coursedetail.presenter;

import com.lorlanex.android.platform.mvp.BasePresenter;
import com.velrono.data.server.IServerApi;

/** The rating side of a course's player page; the page attaches it for the whole of its life. */
public class EvaluatePresenter<V extends CourseDetailPresenterContract.PlayerView> extends BasePresenter<V>
        implements CourseDetailPresenterContract.Presenter<V> {

    public EvaluatePresenter(IServerApi serverApi) {
    }
}

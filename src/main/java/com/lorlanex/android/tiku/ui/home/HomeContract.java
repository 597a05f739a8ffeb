/*
 * Declares the home screen's view callbacks and the presenter requests that drive them. The
 * presenter can look up a live session by second category, load free live courses, and be told of
 * a live event by group and message id.
 */
package com.lorlanex.android.tiku.ui.home;

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.data.response.FreeOnLiveCourseResponse;

public interface HomeContract {

    interface View2 extends MvpView {

        void showLiveDetail(GoodsLiveDetailBean liveDetailBean);

        void showError(Throwable throwable);

        void showFreeLiveCourses(FreeOnLiveCourseResponse res);
    }

    interface Presenter<V extends MvpView> extends MvpPresenter<V> {

        void getLiveQuestion(int secondCategoryId);

        /**
         * HomePresenter forwards both ids unchanged to the server API.
         */
        void getFreeLiveClassRes(String courseCategoryFirstClassId, String sudentRedPkgRecordIDs);

        void onLiveEvent(String groupId, long msgId);
    }

}

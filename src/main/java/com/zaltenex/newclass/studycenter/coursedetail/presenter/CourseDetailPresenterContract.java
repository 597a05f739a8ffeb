package com.zaltenex.newclass.studycenter.coursedetail.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.velrono.data.server.entity.EvaluateBean;
import com.velrono.data.server.entity.GoodsGroupListBean;

/** A course's player page: whether the user may rate the course, and the course's goods group. */
public interface CourseDetailPresenterContract {

    interface PlayerView extends MvpView {
        /** permission: may rate; submit: has rated already. */
        void onGetEvaluatePermissionSuccess(EvaluateBean evaluateBean, int permission, int submit);

        void onGetEvaluatePermissionFailure(Throwable throwable);

        void onGetGoodsGroupInfoSuccess(boolean success, GoodsGroupListBean goodsGroupListBean);

        void onGetGoodsGroupInfoFailure(boolean success, Throwable error);
    }

    interface Presenter<V extends PlayerView> extends MvpPresenter<V> {
    }
}

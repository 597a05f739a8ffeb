package com.lorlanex.android.account.presenter;

import com.lorlanex.android.account.entity.UserInfoDicListBean;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

/**
 * The user's profile choices offered by the server (e.g. the provinces one applies for the exam
 * in), loaded for the new-user guide.
 */
public interface UserInfoContract {

    interface View2 extends MvpView {
        void onUserInfoDicLoaded(UserInfoDicListBean userInfoDicListBean, boolean refresh);

        void onLoadError(Throwable ex, boolean refresh);
    }

    interface Presenter<V extends View2> extends MvpPresenter<V> {
        /** types: which lists to load (2: where one applies); refresh is passed back to the view. */
        void getUserInfoDic(int[] types, boolean refresh);
    }
}

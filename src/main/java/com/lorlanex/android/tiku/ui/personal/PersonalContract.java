/*
 * Declares the two sides of the personal page's MVP pair: the presenter starts four independent
 * loads, and the view receives each result through its own success or error callback. The
 * share-reward load has only a success callback, so a failed or empty result reaches the view as
 * no call at all.
 */
package com.lorlanex.android.tiku.ui.personal;

import com.velrono.data.server.entity.TypeUserCouponBeanList;
import com.velrono.data.server.integration.entity.UserIntegration;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

public interface PersonalContract {
    interface View extends MvpView {
        void showIntegration(UserIntegration integration);
        void showCreditError(Throwable throwable);
        void showOrderCount(int orderCount);
        void showOrderError(Throwable throwable);
        void showCoupons(TypeUserCouponBeanList coupons);
        void showCouponError(Throwable throwable);
        void showShareRewardId(long id);
    }

    interface Presenter extends MvpPresenter<View> {
        /**
         * The authorization string is passed in by the caller here, while the other three loads
         * take no arguments.
         */
        void loadIntegration(String authorization, boolean refresh);

        void loadOrderCount();

        void loadCoupons();

        void loadShareRewardActivity();
    }
}

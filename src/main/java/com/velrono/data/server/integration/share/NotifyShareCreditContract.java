/*
 * Pairs a view that learns how a share report ended with a presenter that sends the report;
 * contentId goes back to the view so it can tell which share answered.
 */
package com.velrono.data.server.integration.share;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

/** Reporting a share to the points service, and the points it earned. */
public interface NotifyShareCreditContract {

    interface INotifyShareCreditMvpView extends MvpView {

        void onNotifyShareCreditSuccess(int credit, long contentId);

        /**
         * e is null when the server answered but not successfully, and non-null when the request
         * itself failed.
         */
        void onNotifyShareCreditFailed(Throwable e, long contentId);
    }

    interface INotifyShareCreditMvpPresenter extends MvpPresenter<INotifyShareCreditMvpView> {

        void notifyShareCredit(String token, String type, String contentType, String task, long contentId);
    }
}

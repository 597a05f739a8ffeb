/*
 * Both loads show loading, then go through request. request subscribes on the io scheduler,
 * delivers on the main thread, and adds the subscription to the presenter's composite. When a
 * response is unsuccessful, the success consumer throws; RxJava passes that throw to the error
 * consumer, so it reaches onGetDiagnosticTaskFailed just like a network error. Task and report
 * failures share that one view callback.
 */
package com.zaltenex.newclass.cspro.v2.prehomework;

import com.velrono.data.DataManager;
import com.velrono.data.server.cspro.response.CSProUserDiagnosticTestReportRes;
import com.velrono.data.server.cspro.response.CSProUserDiagnosticTestTaskRes;
import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.platform.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the diagnostic test of a task (its question ids and whether it was answered) and its
 * report. A response the server marks unsuccessful counts as a failure.
 */
public class CSProDiagnosticTaskPresenter extends BasePresenter<CSProDiagnosticTaskContract.View2>
        implements CSProDiagnosticTaskContract.Presenter {

    @Override
    public void loadDiagnosticTask(int courseId, long classId, long taskId) {
        getMvpView().showLoading();
        request(DataManager.getInstance().getCSProService()
                        .getUserDiagnosticTestTask(AccountUtils.getToken(), courseId, classId, taskId),
                res -> {
                    // Throwing here keeps res.data from reaching the view when the server reports
                    // failure.
                    if (!res.isSuccessful()) {
                        throw res.getHqException();
                    }
                    getMvpView().onGetDiagnosticTaskInfo(res.data);
                });
    }

    @Override
    public void loadDiagnosticReport(int courseId, long classId, long taskId) {
        getMvpView().showLoading();
        request(DataManager.getInstance().getCSProService()
                        .getUserDiagnosticTestReport(AccountUtils.getToken(), courseId, classId, taskId),
                res -> {
                    if (!res.isSuccessful()) {
                        throw res.getHqException();
                    }
                    getMvpView().onGetDiagnosticReport(res.data);
                });
    }

    /**
     * Every result and every error is dropped unless isActive() holds at the time it arrives on
     * the main thread.
     */
    private <T> void request(Observable<T> observable, Consumer<T> onNext) {
        getCompositeSubscription().add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (isActive()) {
                        onNext.accept(res);
                    }
                }, throwable -> {
                    if (isActive()) {
                        getMvpView().onGetDiagnosticTaskFailed(throwable);
                    }
                }));
    }
}

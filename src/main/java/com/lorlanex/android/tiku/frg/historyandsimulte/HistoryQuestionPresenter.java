/*
 * Loads papers in one of two modes, chosen by which constructor ran: each constructor sets exactly
 * one of paperType and paperInfoKey, and getData branches on whether paperType is null. In type
 * mode each page is requested from the server, starting at the base's from with rowsCount rows. In
 * key mode getPapersByIds runs once on the io thread. Either way, the result comes back on the
 * main thread. Each returned paper then gets this device's saved unfinished record before the list
 * goes to the base's handleCallBackWithDataList.
 */
package com.lorlanex.android.tiku.frg.historyandsimulte;

import com.lorlanex.android.platform.mvp.BaseListPresenter;
import com.lorlanex.android.platform.mvp.ListMvpView;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.histroyreal.PaperListRes;
import com.lorlanex.android.tiku.data.response.PaperInfoRes;
import com.lorlanex.android.tiku.model.PaperInfo;
import com.lorlanex.android.tiku.storage.WelsaNexRecordManager;
import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a box's papers: those of one paper type a page at a time, or, given a key of paper ids
 * joined with commas (e.g. "12,34"), those papers in the key's order, all on the first page.
 */
public class HistoryQuestionPresenter extends BaseListPresenter<PaperInfo, ListMvpView<PaperInfo>> {

    /**
     * Comma-joined paper ids; null in type mode.
     */
    private final String paperInfoKey;
    /**
     * Null in key mode, and that null is what selects key mode in getData.
     */
    private final String paperType;
    private final String boxId;

    public HistoryQuestionPresenter(String paperInfoKey, String boxId) {
        this.paperInfoKey = paperInfoKey;
        this.paperType = null;
        this.boxId = boxId;
    }

    public HistoryQuestionPresenter(int paperType, String boxId) {
        this.paperInfoKey = null;
        this.paperType = String.valueOf(paperType);
        this.boxId = boxId;
    }

    @Override
    protected void getData(boolean firstLoad, final boolean isRefresh) {
        // In key mode every paper arrives on the first page, so any later page (from > 0, e.g. 20)
        // gets an empty list without a request, which ends the list.
        if (paperType == null && from > 0) {
            handleCallBackWithDataList(new ArrayList<PaperInfo>(), isRefresh);
            return;
        }
        // Key mode goes through fromCallable so that the blocking execute() inside getPapersByIds
        // runs on the io scheduler rather than the main thread.
        Observable<PaperListRes> observable = paperType != null
                ? ApiFactory.getInstance().getJApi().getPaperList(UserHelper.getAuthorization(), boxId, paperType, null, from, rowsCount)
                : Observable.fromCallable(new Callable<PaperListRes>() {
                    @Override
                    public PaperListRes call() throws Exception {
                        return getPapersByIds();
                    }
                });
        // The subscription is kept in the composite disposable so that it is disposed along with
        // the others held there.
        getCompositeDisposable().add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PaperListRes>() {
                    @Override
                    public void onNext(PaperListRes res) {
                        // A result that arrives after the view is gone is dropped.
                        if (!isActive()) {
                            return;
                        }
                        if (res.isSuccessful()) {
                            for (PaperInfo paperInfo : res.data) { // a paper saved unfinished on this device: 继续练习
                                // The record is keyed by user, box, the paper's type and paper id.
                                // When there is none, exerciseRecord is set to null, so a value
                                // left from an earlier load does not survive.
                                ChapterOrPaperExerciseRecord record = WelsaNexRecordManager.getInstance().queryRecord(
                                        String.valueOf(UserHelper.getUserId()), boxId, String.valueOf(paperInfo.type), paperInfo.getPaperId());
                                paperInfo.exerciseRecord = record == null ? null : record.getRecordJson();
                            }
                            handleCallBackWithDataList(res.data, isRefresh);
                        } else {
                            // A response that fails the success check reaches the view as an error
                            // carrying the server's message.
                            getMvpView().onError(isRefresh, new Exception(res.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network, parse or id-lookup failures land here, including those thrown
                        // by getPapersByIds.
                        if (isActive()) {
                            getMvpView().onError(isRefresh, e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /** The papers of the key's ids, in the key's order. */
    private PaperListRes getPapersByIds() throws Exception {
        PaperListRes res = new PaperListRes();
        res.data = new ArrayList<>();
        // This is a synchronous Retrofit call, which is fine only because it runs on the io
        // thread.
        PaperInfoRes infoRes = ApiFactory.getInstance().getTikuApi()
                .getPaperInfo(UserHelper.getAuthorization(), paperInfoKey).execute().body();
        // A missing body becomes an IOException, which reaches onError rather than showing an
        // empty list.
        if (infoRes == null) {
            throw new IOException("no paper info");
        }
        if (infoRes.data != null) {
            // The loop walks the key's ids, not the map, so the order follows the key. Ids the
            // server did not return are skipped: with "12,34" and only 34 returned, the list is
            // [34]. A piece that is not a number makes Long.valueOf throw, which also ends in
            // onError.
            for (String id : paperInfoKey.split(",")) {
                PaperInfo paperInfo = infoRes.data.get(Long.valueOf(id.trim()));
                if (paperInfo != null) {
                    res.data.add(paperInfo);
                }
            }
        }
        // The server's status is copied so that the success check in onNext judges this built
        // response by it.
        res.mStatus = infoRes.mStatus;
        return res;
    }
}

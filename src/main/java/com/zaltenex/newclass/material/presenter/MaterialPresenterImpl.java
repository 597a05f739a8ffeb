/*
 * Picks one of three chapter-tree requests by type, runs it on an io thread and hands the result
 * to the attached view on the main thread. Both a failed reply and a network error reach the view
 * through onGetChapterTreeFailure.
 */
package com.zaltenex.newclass.material.presenter;

import com.lorlanex.android.platform.mvp.BasePresenter;
import com.velrono.data.DataManager;
import com.velrono.data.server.cspro.response.CSProChapterKnowledgeRes;

import api.CSProService;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/** Loads the question chapter tree of the type asked for. */
public class MaterialPresenterImpl extends BasePresenter<MaterialContract.MaterialView>
        implements MaterialContract.MaterialPresenter {

    @Override
    public void loadChapterTree(String token, long goodsId, int categoryId, int type, long productId) {
        CSProService service = DataManager.getInstance().getCSProService();
        Observable<CSProChapterKnowledgeRes> observable;
        // Only 1 and 2 choose a special tree; 0 and every other value, such as 5, fall through to
        // the full knowledge tree.
        if (type == 1) {
            observable = service.getWrongChapterTree(token, goodsId, categoryId, productId);
        } else if (type == 2) {
            observable = service.getCollectChapterTree(token, goodsId, categoryId, productId);
        } else {
            observable = service.getChapterKnowledgeTree(token, goodsId, categoryId, productId);
        }
        getCompositeSubscription().add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CSProChapterKnowledgeRes>() {
                    @Override
                    public void onNext(CSProChapterKnowledgeRes res) {
                        // Replies that arrive after the view is no longer active are dropped, so a
                        // closed screen gets no callback.
                        if (!isActive()) {
                            return;
                        }
                        if (res.isSuccessful()) {
                            // res.data goes to the view as it is, null included.
                            getMvpView().onGetChapterTree(res.data);
                        } else {
                            getMvpView().onGetChapterTreeFailure(res.getHqException());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors go to onGetChapterTreeFailure; the view's own onError is
                        // not called from here.
                        if (isActive()) {
                            getMvpView().onGetChapterTreeFailure(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}

/*
 * Decides whether the AI assistant entrance shows for a pair of second category and category. Both
 * request methods fetch the server's intelligent Q&A category list on an IO thread and scan it on
 * the main thread. The result reaches the view only while the view is attached, and a failed
 * request reports the entrance closed.
 */
package com.lorlanex.android.studycenter.assistant.ui.presenter;

import androidx.annotation.Nullable;

import com.lorlanex.android.platform.mvp.BasePresenter;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.entity.QuestionCategoryBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks whether the AI assistant entrance is open for a category and tells the view: the entrance is
 * open for the categories that the server lists for intelligent Q&A ("TKIntelligentQA"), the same list
 * that EquityCardManager.isIntelligentQaCategory reads.
 */
public class AiAssistantPresenterImpl<V extends AssistantContract.AssistantView> extends BasePresenter<V>
        implements AssistantContract.AssistantPresenter<V> {

    @Override
    public void requestAnswer(@Nullable String token, int secondCategoryId, int categoryId) {
        // Delegates to the entrance check, so both contract methods end in the same
        // onGetAiEntrance callback.
        requestAiEntrance(token, secondCategoryId, categoryId);
    }

    @Override
    public void requestAiEntrance(@Nullable String token, int secondCategoryId, int categoryId) {
        // Adding the subscription to the presenter's composite disposable ties the request's
        // lifetime to that container.
        getCompositeDisposable().add(ApiFactory.getInstance().getJApi().getQuestionCategorys("TKIntelligentQA")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    boolean open = false;
                    // An unsuccessful or empty response falls through with open false, so the view
                    // hears "closed" rather than an error.
                    if (res != null && res.isSuccessful() && res.data != null) {
                        for (QuestionCategoryBean bean : res.data) {
                            // |= keeps open true once any entry matches both ids. For example,
                            // entries (2,5) and (3,7) with secondCategoryId 3 and categoryId 7
                            // give true, while an entry matching only one id adds nothing.
                            open |= bean.secondCategory == secondCategoryId && bean.category == categoryId;
                        }
                    }
                    if (isActive()) {
                        // The second argument mirrors the flag as 1 or 0.
                        getMvpView().onGetAiEntrance(open, open ? 1 : 0);
                    }
                }, e -> {
                    if (isActive()) {
                        // An error also reports closed, so an attached view gets one
                        // onGetAiEntrance per request either way.
                        getMvpView().onGetAiEntrance(false, 0);
                    }
                }));
    }
}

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
 * that EquityCardManager.isIntelligentQaCategory reads. The caller passes the second category as
 * action and the category as msgType.
 */
public class AiAssistantPresenterImpl<V extends AssistantContract.AssistantView> extends BasePresenter<V>
        implements AssistantContract.AssistantPresenter<V> {

    @Override
    public void requestAnswer(@Nullable String sessionId, int action, int msgType) {
        requestStream(sessionId, action, msgType);
    }

    @Override
    public void requestStream(@Nullable String sessionId, int action, int msgType) {
        getCompositeDisposable().add(ApiFactory.getInstance().getJApi().getQuestionCategorys("TKIntelligentQA")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    boolean open = false;
                    if (res != null && res.isSuccessful() && res.data != null) {
                        for (QuestionCategoryBean bean : res.data) {
                            open |= bean.secondCategory == action && bean.category == msgType;
                        }
                    }
                    if (isActive()) {
                        getMvpView().onGetAiEntrance(open, open ? 1 : 0);
                    }
                }, e -> {
                    if (isActive()) {
                        getMvpView().onGetAiEntrance(false, 0);
                    }
                }));
    }
}

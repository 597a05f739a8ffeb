package com.lorlanex.android.studycenter.assistant.ui.presenter;

import androidx.annotation.Nullable;

import com.lorlanex.android.platform.mvp.BasePresenter;

/**
 * Asks whether the AI assistant entrance is open for a category and tells the view. The app's data
 * layer holds no assistant-entrance request, so the answer is always "no entrance" (status 0): the
 * assistant stays closed, as for a user without the right.
 */
public class AiAssistantPresenterImpl<V extends AssistantContract.AssistantView> extends BasePresenter<V>
        implements AssistantContract.AssistantPresenter<V> {

    @Override
    public void requestAnswer(@Nullable String sessionId, int action, int msgType) {
        requestStream(sessionId, action, msgType);
    }

    @Override
    public void requestStream(@Nullable String sessionId, int action, int msgType) {
        if (isActive()) {
            getMvpView().onGetAiEntrance(false, 0);
        }
    }
}

/*
 * Links a presenter that requests an assistant entrance, or its detail, for a session to a view
 * that gets either a result or a failure. Each request needs a non-null AssistantParams, and both
 * callbacks carry a requestId alongside the session id.
 */
package com.lorlanex.android.studycenter.assistant.ui.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.service.assistant.AssistantParams;
import com.lorlanex.android.studycenter.assistant.data.response.AssistantEntranceResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AssistantEntranceContract {

    public interface AssistantEntrancePresenter<V extends AssistantEntranceView> extends MvpPresenter<V> {
        /**
         * The clientType must be present, while the session id and both scroll offsets may be
         * null. The offsets are boxed Integers, so they can be left out.
         */
        void requestEntrance(@Nullable String sessionId, @NotNull AssistantParams assistantParams, @NotNull String clientType, @Nullable Integer scrollX, @Nullable Integer scrollY);

        void requestEntranceDetail(@Nullable String sessionId, @NotNull AssistantParams assistantParams);
    }

    public interface AssistantEntranceView extends MvpView {
        /**
         * On success the session id is non-null, while onEntranceFailed allows null. The requestId
         * appears in both callbacks, but in neither request method.
         */
        void onEntranceLoaded(@NotNull String sessionId, long requestId, @NotNull AssistantEntranceResult result);

        void onEntranceFailed(@Nullable String sessionId, long requestId, @NotNull Throwable error);
    }
}

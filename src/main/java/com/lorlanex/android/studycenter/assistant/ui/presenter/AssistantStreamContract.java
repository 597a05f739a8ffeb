package com.lorlanex.android.studycenter.assistant.ui.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.service.assistant.AssistantParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AssistantStreamContract {

    public interface AssistantStreamPresenter<V extends AssistantStreamView> extends MvpPresenter<V> {
        /**
         * Session id, state and task may be null, but the params object must be present.
         */
        void requestStream(@Nullable String sessionId, @NotNull AssistantParams params, boolean isStreaming, @Nullable String state, @Nullable String task);

        void requestStreamDetail(@Nullable String sessionId, @Nullable String title, boolean isStreaming, @Nullable String description, long assistantId, long userId, @Nullable String imageUrl);
    }

    public interface AssistantStreamView extends MvpView {
        /**
         * Failure carries the same url and streaming flag as an update, plus a non-null error.
         */
        void onStreamFailed(@Nullable String url, boolean isStreaming, @NotNull Throwable error);

        void onStreamUpdated(@Nullable String url, boolean isStreaming);
    }
}

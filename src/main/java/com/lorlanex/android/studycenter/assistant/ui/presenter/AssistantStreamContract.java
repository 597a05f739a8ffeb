package com.lorlanex.android.studycenter.assistant.ui.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.service.assistant.AssistantParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AssistantStreamContract {

    public interface AssistantStreamPresenter<V extends AssistantStreamView> extends MvpPresenter<V> {
        /**
         * User id, msgId and task may be null, but the params object must be present.
         */
        void requestStream(@Nullable String userId, @NotNull AssistantParams params, boolean isStreaming, @Nullable String msgId, @Nullable String task);

        void requestStreamDetail(@Nullable String userId, @Nullable String sessionId, boolean isStreaming, @Nullable String msgId, long courseId, long questionId, @Nullable String categoryName);
    }

    public interface AssistantStreamView extends MvpView {
        /**
         * Failure carries the msgId and the streaming flag, plus a non-null error.
         */
        void onStreamFailed(@Nullable String msgId, boolean isStreaming, @NotNull Throwable error);

        void onStreamUpdated(@Nullable String content, boolean isStreaming);
    }
}

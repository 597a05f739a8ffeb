package com.lorlanex.android.studycenter.assistant.ui.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AssistantSubmitContract {

    /**
     * Both submit calls share one signature, and every text argument may be null.
     */
    public interface AssistantSubmitPresenter<V extends AssistantSubmitView> extends MvpPresenter<V> {
        void submitAnswer(@Nullable String content, @Nullable String question, boolean submit, @Nullable String startTime);

        void submitManual(@Nullable String content, @Nullable String question, boolean submit, @Nullable String startTime);
    }

    /**
     * All four callbacks report the url and loading flag; the error and failure variants also
     * require a non-null Throwable.
     */
    public interface AssistantSubmitView extends MvpView {
        void onSubmitDone(@Nullable String url, boolean isLoading);

        void onSubmitError(@Nullable String url, boolean isLoading, @NotNull Throwable error);

        void onSubmitFailed(@Nullable String url, boolean isLoading, @NotNull Throwable error);

        void showSubmitState(@Nullable String url, boolean isLoading);

        /** The presenter's name for a like handled: the message and whether it is liked now. */
        void onLikeUpdated(@Nullable String msgId, boolean isLiked);
    }
}

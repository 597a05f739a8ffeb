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
        void likeMessage(@Nullable String userId, @Nullable String sessionId, boolean isLiked, @Nullable String msgId);

        void unlikeMessage(@Nullable String userId, @Nullable String sessionId, boolean isToTread, @Nullable String msgId);
    }

    /**
     * All four callbacks report the message id and the like or tread flag; the failure variants
     * also require a non-null Throwable.
     */
    public interface AssistantSubmitView extends MvpView {
        void onHandleTreadSuccess(@Nullable String msgId, boolean isToTread);

        void onHandleTreadFailed(@Nullable String msgId, boolean isToTread, @NotNull Throwable error);

        void onHandleLikeFailed(@Nullable String msgId, boolean isToLike, @NotNull Throwable error);

        void onHandleLikeSuccess(@Nullable String msgId, boolean isLiked);

        /** The presenter's name for a like handled: the message and whether it is liked now. */
        void onLikeUpdated(@Nullable String msgId, boolean isLiked);
    }
}

/*
 * Links a presenter that requests message content, or a message detail, to a view. The view gets a
 * loaded list, an updated text, or one of two error callbacks, each keyed by a long id.
 */
package com.lorlanex.android.studycenter.assistant.ui.presenter;

import com.lorlanex.android.ai.data.response.message.item.MessageContentBean;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MessageContentContract {

    public interface MessageContentPresenter<V extends MessageContentView> extends MvpPresenter<V> {
        void requestMessageContent(@Nullable String sessionId, long assistantId, long questionId, @Nullable String content);

        /**
         * The image id, record id and current time are plain longs, while the id, name and content
         * strings may be null.
         */
        void requestMessageDetail(@Nullable String id, long imageId, long recordId, long currentTime, @Nullable String name, @Nullable String content);
    }

    public interface MessageContentView extends MvpView {
        /**
         * Both error callbacks take a long and a non-null Throwable. They differ only in that this
         * one's long is named id and the next one's is named uid.
         */
        void onMessageContentError(long id, @NotNull Throwable error);

        void onMessageContentFailed(long uid, @NotNull Throwable error);

        /**
         * The content list may be null, as may the text in onMessageContentUpdated.
         */
        void onMessageContentLoaded(long id, @Nullable List<MessageContentBean> content);

        void onMessageContentUpdated(long id, @Nullable String text);
    }
}

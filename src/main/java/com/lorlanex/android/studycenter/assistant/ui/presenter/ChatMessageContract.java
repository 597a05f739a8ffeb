/*
 * Defines the callbacks a streamed chat answer reports to its view: a start, content updates,
 * completion, abort, failure, reasoning and text refreshes, and system messages. The presenter
 * declares no methods of its own and only fixes the view type.
 */
package com.lorlanex.android.studycenter.assistant.ui.presenter;

import com.lorlanex.android.ai.data.response.message.chat.ChatSystemMessage;
import com.lorlanex.android.ai.data.response.message.item.ChatMessageResponseBean;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChatMessageContract {

    /**
     * The body is empty, so the type bound on V is all this presenter adds to MvpPresenter.
     */
    public interface ChatMessagePresenter<V extends ChatMessageView> extends MvpPresenter<V> {
    }

    public interface ChatMessageView extends MvpView {
        void onChatMessageStart(@NotNull ChatMessageResponseBean message);

        void onChatStreamCompleted(@NotNull ChatMessageResponseBean message);

        /**
         * Unlike onChatStreamCompleted, a failure carries both the throwable and the response it
         * belongs to.
         */
        void onChatStreamFailure(@NotNull Throwable error, @NotNull ChatMessageResponseBean response);

        void onChatStreamContentSuccess(@NotNull ChatMessageResponseBean message);

        void onAbortChatByStream(@NotNull ChatMessageResponseBean message);

        /**
         * The flag tells the view whether the refreshed text belongs to the reasoning stream.
         */
        void onRefreshReasoningStreamSuccess(@Nullable String text, boolean isReasoning);

        /**
         * Both the text and the message type may be null.
         */
        void onRefreshStreamSuccess(@Nullable String text, @Nullable String messageType);

        void showSystemMessage(@NotNull ChatSystemMessage message);
    }
}

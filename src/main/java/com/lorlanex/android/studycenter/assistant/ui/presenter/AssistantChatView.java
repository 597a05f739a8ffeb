/*
 * Declares what a chat screen offers its presenter. The presenter reads the screen's message list,
 * current question and streaming state through the getters, and pushes back tokens, answers,
 * history results, conversation ids, config, user rights, loading state and errors through the
 * void callbacks.
 */
package com.lorlanex.android.studycenter.assistant.ui.presenter;

import com.lorlanex.android.ai.chat.bean.MsgTextMp3PlayItem;
import com.lorlanex.android.ai.data.response.AccessTokenLocal;
import com.lorlanex.android.ai.data.response.AssistUserRightRes;
import com.lorlanex.android.ai.data.response.message.item.ChatMessageResponseBean;
import com.lorlanex.android.ai.data.response.message.item.MessageContentBean;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.studycenter.assistant.data.response.message.MessageQuestionContent;
import com.lorlanex.android.studycenter.assistant.data.response.message.config.AssistantConfigRes;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AssistantChatView extends MvpView {
    void clearInput();

    void hideKeyboard();

    @Nullable
    List<MessageContentBean> getMessageList();

    @Nullable
    MessageQuestionContent getQuestionContent();

    /**
     * Lets the presenter ask whether an answer is still being streamed before it acts on the
     * screen.
     */
    boolean isStreaming();

    /**
     * Takes the same AccessTokenLocal type as onGetAudioTokenSuccess.
     */
    void onAccessTokenLoaded(@NotNull AccessTokenLocal token);

    void onAnswerFinished(@Nullable ChatMessageResponseBean message);

    void onMessageReceived(@NotNull ChatMessageResponseBean message);

    /**
     * The keepCursor flag travels with the text, so one call both replaces the input and says what
     * happens to the cursor.
     */
    void setInputText(@NotNull String text, boolean keepCursor);

    /**
     * The flag reports whether the history load completed.
     */
    void onHistoryLoaded(boolean complete);

    /**
     * The session id may be null.
     */
    void onConversationCreated(boolean record, @Nullable String sessionId);

    void showAssistantConfig(@NotNull AssistantConfigRes.AssistantConfig config);

    void showError(@NotNull Throwable error);

    void showInputHint(@Nullable String title, boolean enabled);

    void setLoadingVisible(boolean show);

    /**
     * Takes the same message and play item pair that ChatStreamView.showPlayableMessage and
     * ChatStreamPresenter.requestPlayback use.
     */
    void showPlayableMessage(@NotNull ChatMessageResponseBean message, @NotNull MsgTextMp3PlayItem playItem);

    void showUserRight(@Nullable AssistUserRightRes.AssistUserRight userRight);

    void updateAssistantConfig(@NotNull AssistantConfigRes.AssistantConfig config);

    /** The presenter's name for the speech token loaded. */
    void onGetAudioTokenSuccess(@NotNull AccessTokenLocal token);
}

package com.lorlanex.android.studycenter.assistant.ui.presenter;

import com.lorlanex.android.studycenter.assistant.data.response.message.config.AssistantConfigRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AssistantMainView extends mvp.BaseView {
    void requestUserRight();

    void requestAssistant();

    boolean isAnswering();

    /**
     * The msgId is always non-null, while msgText and duration may be null.
     */
    void uploadAudio(int audioType, @Nullable String msgText, @NotNull String msgId, @Nullable String duration);

    void saveUserConfig(@Nullable String msg, @NotNull AssistantConfigRes.AssistantConfig config);

    void handleLikeMsg(boolean isLiked, @Nullable String chatMsgId);

    void onQuestionSelected(@NotNull ChatQuestion question);

    void requestHistory();

    void refreshData();

    void requestFrequencyQuestion();

    void requestConfig();

    void startConversation(boolean record);

    void requestInspiration(@NotNull InspirationContract.InspirationCallback callback);

    void requestStreamDetail(boolean isStreaming, @Nullable String msgId);

    void stopCurrentAnswer();

    void requestDetail(@Nullable String result);

    void requestRecord(@Nullable String msgId);

    /**
     * Asks for the latest count messages of the history.
     */
    void loadLatestHistory(int count);

    void chatByStream(@NotNull ChatQuestion item, @Nullable String msgId);

    /**
     * The value may be null but the audioType may not.
     */
    void requestUpdate(@Nullable String value, @NotNull String audioType);

    void questionToManual(@NotNull String msgId, @NotNull String msgText);

    void handleTreadMsg(boolean isToTread, @Nullable String msgId);

    /** Detaches the presenters the chat attached. */
    void handleDestroy();
}

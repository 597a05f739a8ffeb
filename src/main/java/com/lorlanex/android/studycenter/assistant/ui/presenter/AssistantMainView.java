package com.lorlanex.android.studycenter.assistant.ui.presenter;

import com.lorlanex.android.studycenter.assistant.data.response.message.config.AssistantConfigRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AssistantMainView extends mvp.BaseView {
    void clearMessages();

    void dismissLoading();

    boolean isRecording();

    /**
     * The answer is always non-null, while question and state may be null.
     */
    void onAnswerReceived(int response, @Nullable String question, @NotNull String answer, @Nullable String state);

    void onConfigLoaded(@Nullable String type, @NotNull AssistantConfigRes.AssistantConfig params);

    void handleLikeMsg(boolean isLiked, @Nullable String chatMsgId);

    void onQuestionSelected(@NotNull ChatQuestion question);

    void onRetry();

    void refreshData();

    void resetInput();

    void scrollToBottom();

    void setAudioEnabled(boolean enabled);

    void setInspirationCallback(@NotNull InspirationContract.InspirationCallback callback);

    void setRecordingState(boolean isRecording, @Nullable String source);

    void showEmptyView();

    void showErrorTip(@Nullable String msg);

    void showMessage(@Nullable String message);

    /**
     * Asks for the latest count messages of the history.
     */
    void loadLatestHistory(int count);

    void showQuestionCard(@NotNull ChatQuestion questionContent, @Nullable String state);

    /**
     * The status may be null but the message may not.
     */
    void showStatus(@Nullable String status, @NotNull String message);

    void questionToManual(@NotNull String msgId, @NotNull String msgText);

    void handleTreadMsg(boolean isToTread, @Nullable String msgId);

    /** Detaches the presenters the chat attached. */
    void handleDestroy();
}

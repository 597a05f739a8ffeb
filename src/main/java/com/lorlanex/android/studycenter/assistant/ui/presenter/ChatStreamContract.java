/*
 * Declares the main chat presenter: the assistant, history, paging, streamed chat, frequent
 * questions, inspirations, probes, suggestions, records, playback, manual submit and update
 * requests. It also declares the view that receives all their results. ChatStreamView extends both
 * ChatMessageView and ChatErrorCallback, so one view object takes the streamed-answer callbacks
 * and the conversation outcome. DefaultImpls gives the two methods that have Kotlin default
 * parameters a static entry point. It reads a bit mask, replaces categoryId and grade with 0 when
 * their bits are set, and then calls the real method on the presenter.
 */
package com.lorlanex.android.studycenter.assistant.ui.presenter;

import android.content.Context;

import com.lorlanex.android.ai.chat.bean.MsgTextMp3PlayItem;
import com.lorlanex.android.ai.data.response.AccessTokenLocal;
import com.lorlanex.android.ai.data.response.message.item.ChatMessageResponseBean;
import com.lorlanex.android.ai.data.response.message.item.MessageContentBean;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.service.assistant.AssistantParams;
import com.lorlanex.android.studycenter.assistant.data.response.AssistantManualSubmit;
import com.lorlanex.android.studycenter.assistant.data.response.InspirationRes;
import com.lorlanex.android.studycenter.assistant.data.response.message.probe.ProbeQuestionRes;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChatStreamContract {
    /**
     * Reports whether creating a conversation succeeded. On success it passes back the record flag
     * and a session id that may be null.
     */
    public interface ChatErrorCallback {
        void onGenerationConversationFailed(@NotNull Throwable error);

        void onGenerationConversationSuccess(boolean record, @Nullable String sessionId);
    }

    public interface ChatStreamPresenter<V extends ChatStreamView> extends MvpPresenter<V> {
        void requestAssistant(@Nullable String userId, @NotNull AssistantParams params);

        void requestChat(@NotNull AssistantParams params);

        /**
         * The question is the only required object argument; categoryId and grade default to 0
         * through DefaultImpls.
         */
        void requestChatByStream(@Nullable String userId, long courseId, long questionId, long topicId, @Nullable String sessionId, @Nullable String msgId, @Nullable String contentText, @NotNull ChatQuestion question, int categoryId, int grade, boolean isExtraMode, boolean isStreaming);

        /**
         * The callback may be null. Since ChatStreamView also extends ChatErrorCallback, a view
         * can pass itself here.
         */
        void requestChatWithCallback(@Nullable String userId, @NotNull AssistantParams params, boolean record, @Nullable ChatErrorCallback callback);

        /**
         * The resourceId is a boxed Long, so it may be left out. The total is a plain int.
         */
        void requestDetail(@Nullable String userId, long courseId, long questionId, @Nullable String categoryName, @Nullable String sessionId, @Nullable String output, int total, @Nullable Long resourceId);

        void requestFrequencyQuestion(@Nullable String userId, long courseId, long questionId, @Nullable String sessionId, @Nullable String categoryName, int categoryId, int grade, boolean isExtraMode);

        void requestHistory(@Nullable String userId, @NotNull Context context);

        void requestInspiration(@Nullable String userId, long courseId, long questionId, @Nullable String sessionId, @Nullable String categoryName, @Nullable InspirationContract.InspirationCallback callback);

        void requestManualSubmit(@NotNull AssistantManualSubmit params);

        /**
         * The courseId here is an int, while most other methods in this presenter take it as a
         * long.
         */
        void requestPage(@Nullable String userId, int count, int courseId);

        void requestPlayback(@Nullable String sessionId, long configId, long assistantId, @NotNull ChatMessageResponseBean response, @NotNull MsgTextMp3PlayItem item);

        /**
         * Takes audioType, msgText, msgId and duration with the same nullability as
         * AssistantMainView.uploadAudio. Only msgId must be non-null.
         */
        void requestProbe(@Nullable String userId, int courseId, long questionId, int audioType, @Nullable String msgText, @NotNull String msgId, @Nullable String duration);

        void requestRecord(@Nullable String userId, @Nullable String sessionId, @Nullable String msgId);

        /**
         * The msgId is required here, unlike requestRecord, where it may be null.
         */
        void requestSuggestion(@Nullable String userId, int courseId, long questionId, @NotNull String msgId);

        void requestUpdate(@Nullable String text, @NotNull String audioType);

        // Apply Kotlin default arguments for the bits set in mask.
        public final class DefaultImpls {

            /**
             * Bit n of mask marks parameter n, counting userId as 0, for defaulting. Only bits
             * 32 and 64 are read, so other set bits, such as 128 for isExtraMode, change nothing.
             */
            public static void requestFrequencyQuestion$default(ChatStreamPresenter presenter, String userId, long courseId, long questionId, String sessionId, String categoryName, int categoryId, int grade, boolean isExtraMode, int mask, Object marker) {
                // Holds either the caller's categoryId or 0, as chosen by bit 32 of the mask.
                int categoryIdValue;
                // A non-null marker throws before the presenter is called, so this path only
                // serves direct calls.
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFrequencyQuestion");
                }
                // 32 is 1 << 5, the sixth parameter, categoryId.
                if ((mask & 32) != 0) {
                    categoryIdValue = 0;
                } else {
                    // A clear bit keeps the caller's value. For example, mask 64 with categoryId 5
                    // and grade 3 sends categoryId 5 and grade 0.
                    categoryIdValue = categoryId;
                }
                // 64 is 1 << 6, the seventh parameter, grade. A mask of 96 sets both categoryId and
                // grade to 0.
                presenter.requestFrequencyQuestion(userId, courseId, questionId, sessionId, categoryName, categoryIdValue, (mask & 64) != 0 ? 0 : grade, isExtraMode);
            }

            /**
             * The parameters are counted from userId as 0, so categoryId is bit 8 and grade is bit
             * 9. Only those two bits are read. Bits for other parameters, such as 1024 for
             * isExtraMode, leave those values as passed.
             */
            public static void requestChatByStream$default(ChatStreamPresenter presenter, String userId, long courseId, long questionId, long topicId, String sessionId, String msgId, String contentText, ChatQuestion question, int categoryId, int grade, boolean isExtraMode, boolean isStreaming, int mask, Object marker) {
                int categoryIdValue;
                int gradeValue;
                // A non-null marker throws UnsupportedOperationException before any field is
                // defaulted.
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: chatByStream");
                }
                // 256 is 1 << 8, the ninth parameter, categoryId.
                if ((mask & 256) != 0) {
                    categoryIdValue = 0;
                } else {
                    categoryIdValue = categoryId;
                }
                // 512 is 1 << 9, the tenth parameter, grade. A mask of 768 sends 0 for both
                // categoryId and grade.
                if ((mask & 512) != 0) {
                    gradeValue = 0;
                } else {
                    // For example, mask 256 with categoryId 4 and grade 2 leaves grade at 2, while
                    // categoryId becomes 0.
                    gradeValue = grade;
                }
                // All other arguments, including the required question, pass through unchanged.
                presenter.requestChatByStream(userId, courseId, questionId, topicId, sessionId, msgId, contentText, question, categoryIdValue, gradeValue, isExtraMode, isStreaming);
            }
        }
    }

    /**
     * Most of the failure callbacks below take only a non-null Throwable. Some also carry a
     * session id, or the message and play item they belong to.
     */
    public interface ChatStreamView extends ChatMessageContract.ChatMessageView, ChatErrorCallback {
        void onAccessTokenLoaded(@NotNull AccessTokenLocal token);

        void onChatError(@Nullable String sessionId, @NotNull Throwable error);

        void onQuestionToManualSuccess();

        void onGetFrequencyQuestionFailed(@NotNull Throwable error);

        void onInspirationError(@NotNull Throwable error);

        void onGetAudioTokenFailed(@NotNull Throwable error);

        void onMessageRendered(@NotNull ChatMessageResponseBean message);

        void onMessageRetryError(@NotNull ChatMessageResponseBean message, @NotNull Throwable error);

        void onGetProbeQuestionFailed(@NotNull Throwable error);

        void onOnlyConvertAudioFailed(@NotNull Throwable error);

        void onPlaybackError(@NotNull ChatMessageResponseBean message, @NotNull MsgTextMp3PlayItem item, @NotNull Throwable error);

        void onUploadAudioFailed(@Nullable String sessionId, @NotNull Throwable error);

        void onRecordError(@NotNull Throwable error);

        void onGetHistoryMessageListFailed(@NotNull Throwable error);

        void onQuestionToManualFailed(@NotNull Throwable error);

        void setLoading(boolean isLoading);

        /**
         * Both the message id and the mp3 file path may be null.
         */
        void onConvertAudioSuccess(@Nullable String msgId, @Nullable String mp3FilePath);

        void showAssistantParams(@NotNull AssistantParams params);

        void showInspirations(@Nullable List<InspirationRes.Inspiration> list);

        void showMessageContent(@Nullable MessageContentBean data);

        void showMessageList(@Nullable List<MessageContentBean> list);

        void showPlayableMessage(@NotNull ChatMessageResponseBean message, @NotNull MsgTextMp3PlayItem item);

        void onUploadAudioSuccess(@Nullable String answer, @Nullable String question);

        void showProbeQuestions(@NotNull List<ProbeQuestionRes.ProbeQuestion> response, @Nullable String message);

        /**
         * The answer must be present here, unlike onUploadAudioSuccess, where both strings may be
         * null.
         */
        void onOnlyConvertAudioSuccess(@NotNull String answer, @Nullable String recordId);

        /**
         * Takes a list of MessageItem subtypes, which may be null, together with an int.
         */
        void onGetHistoryMessageListSuccess(@Nullable List<? extends com.lorlanex.android.ai.data.response.message.MessageItem> questions, int answer);

        void showSuggestion(@Nullable String msg, @Nullable String message);

        /** The presenter's name for the speech token loaded. */
        void onGetAudioTokenSuccess(@NotNull AccessTokenLocal token);

        /** The presenter's name for the chat's system message received. */
        void onGetChatByStreamSystemSuccess(@NotNull com.lorlanex.android.ai.data.response.message.chat.ChatSystemMessage message);
    }
}

package callback;

import com.lorlanex.android.tiku.question.model.BaseQuestion;
import com.lorlanex.android.tiku.question.model.BaseTopic;
import com.lorlanex.android.tiku.question.model.UserQuestionStatistics;

import java.util.ArrayList;

import upload.LocalPicMedia;
import upload.UploadInfo;

/**
 * What a question page tells its host (the question activity, or the question fragment around a
 * case page): answers chosen or typed, scores, uploads, statistics. Every method has a default, so
 * a host overrides only what it handles; a pair of names for one event answers through the other.
 */
public interface AiAnalysisView {

    /** An option was chosen; answerOption joins the chosen seqs, autoNext is the question's free flag. */
    default void onAnswerSelected(String answerOption, int autoNext, ArrayList<String> answers) {
        onAnswerConfirmed(answerOption, autoNext, answers);
    }

    default void onAnswerConfirmed(String answer, int answeredState, ArrayList<String> answers) {
    }

    /** The chosen options of one topic of a case question. */
    default void onOptionSelected(String seq, int qType, ArrayList<String> answers) {
    }

    default void onOptionBlankContentChange(String content) {
    }

    default void onCanNotDoClick(boolean isReciteMode) {
    }

    default void onConfirmAnswerClick(boolean isSave) {
    }

    /** The answer panel was dragged. */
    default void onDragProgress(float progress) {
        onPanelSlide(progress);
    }

    default void onPanelSlide(float slideOffset) {
    }

    default void onTextSizeChanged(float size) {
    }

    default void onScoreChange(float score) {
    }

    default void onStatisticsLoaded(UserQuestionStatistics statistics) {
    }

    /** A picture was picked as the answer of a topic: the host uploads it. */
    default void onMediaSelected(BaseQuestion question, BaseTopic topic, LocalPicMedia media) {
        uploadImage(question, topic, media);
    }

    default void uploadImage(BaseQuestion question, BaseTopic topic, LocalPicMedia media) {
    }

    default UploadInfo getUploadInfo(String key) {
        return null;
    }

    default void putUploadInfo(String key, UploadInfo uploadInfo) {
    }

    default boolean needToScrollToNoteList() {
        return false;
    }

    default boolean isShowScoreWhenAnalyze() {
        return false;
    }

    /** The AI analyses arrived: the page shows them. */
    default void triggerAiAnalysisResult() {
    }
}

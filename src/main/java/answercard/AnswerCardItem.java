package answercard;

import com.lorlanex.android.tiku.model.view.IAnswerCard;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;

/**
 * Answer card cell for one question of a paged exercise; its state is read from the question's
 * wrapper on each call, so the card follows later answers.
 */
public class AnswerCardItem extends IAnswerCard {
    private QuestionWrapper questionWrapper;

    public AnswerCardItem() {
    }

    public AnswerCardItem(int questionPosition, String answerCardItemText, QuestionWrapper questionWrapper) {
        this.questionPosition = questionPosition;
        this.answerCardItemText = answerCardItemText;
        this.questionWrapper = questionWrapper;
    }

    @Override
    public boolean isAnswerFinish() {
        return questionWrapper != null ? questionWrapper.isFinish() : super.isAnswerFinish();
    }

    @Override
    public boolean isAnswerRight() {
        return questionWrapper != null ? questionWrapper.isFinish() && questionWrapper.isRight() : super.isAnswerRight();
    }

    @Override
    public boolean isAnswerWrong() {
        return questionWrapper != null ? questionWrapper.isFinish() && !questionWrapper.isRight() : super.isAnswerWrong();
    }

    @Override
    public boolean isAnswerUnFinish() {
        return questionWrapper != null ? !questionWrapper.isFinish() : super.isAnswerUnFinish();
    }
}

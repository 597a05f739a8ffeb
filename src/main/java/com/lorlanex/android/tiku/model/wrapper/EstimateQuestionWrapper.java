package com.lorlanex.android.tiku.model.wrapper;

import com.lorlanex.android.tiku.estimatescore.data.entity.EstimateSubmitInfo;

import java.io.Serializable;
import java.util.List;

/**
 * A question of an estimate paper, with the user's own marking of it: right when every topic was
 * marked right, half right when it was marked and got some but not all of its score.
 */
public class EstimateQuestionWrapper extends QuestionWrapper implements Serializable {
    public EstimateSubmitInfo estimateSubmitInfo;

    public EstimateQuestionWrapper(EstimateSubmitInfo estimateSubmitInfo) {
        this.estimateSubmitInfo = estimateSubmitInfo;
    }

    public boolean isHalfRight() {
        return estimateSubmitInfo != null && estimateSubmitInfo.isFinish() && !isRight()
                && estimateSubmitInfo.getTotalScore() > 0;
    }

    @Override
    public boolean isRight() {
        if (estimateSubmitInfo == null || !estimateSubmitInfo.isFinish()) {
            return false;
        }
        for (EstimateSubmitInfo.TopicInfo topic : estimateSubmitInfo.topicList) {
            if (!EstimateSubmitInfo.FINISH_TYPE_RIGHT.equals(topic.finishType)) {
                return false;
            }
        }
        return true;
    }
}

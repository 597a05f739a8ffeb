package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProParagraphInfo implements Serializable {
    public boolean isRight;
    public long questionId;
    public List<Long> questionIdList;
    public String userHomeworkAnswerIdStr;

    public void setIsRight(boolean isRight) {
        this.isRight = isRight;
    }

    public long getQuestionId() {
        return questionId;
    }
}

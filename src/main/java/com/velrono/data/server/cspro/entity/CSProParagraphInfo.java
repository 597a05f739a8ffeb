package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProParagraphInfo implements Serializable {
    public int id;
    /** 1 right, 2 wrong, 3 not judged. */
    public int isRight;
    /** The paragraph's question ids, comma separated. */
    public String content;
    public int contentType;
    public String answerDetailJsonStr;
    public long questionId;
    public List<Long> questionIdList;
    public String userHomeworkAnswerIdStr;

    public void setId(int id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setAnswerDetailJsonStr(String answerDetailJsonStr) {
        this.answerDetailJsonStr = answerDetailJsonStr;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    public long getQuestionId() {
        return questionId;
    }
}

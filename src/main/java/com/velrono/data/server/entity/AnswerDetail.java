package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class AnswerDetail implements Serializable {
    public String userHomeworkIdStr;
    public String answer;
    public boolean isRight;
    public long questionId;
    public long topicId;
    public long userHomeworkId;

    public boolean isRight() {
        return isRight;
    }
}

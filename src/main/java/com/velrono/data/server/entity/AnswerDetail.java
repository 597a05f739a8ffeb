package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class AnswerDetail implements Serializable {
    public List<String> answer;
    /** 1 对，2 错 */
    public int isRight;
    public double score;
    public long questionId;
    public long topicId;
    public long userHomeworkId;
    public String userHomeworkIdStr;
}

package com.lorlanex.android.tiku.question.model;

import java.io.Serializable;
import java.util.List;

/**
 * 小题的用户答案
 */
public class TopicAnswer implements Serializable {
    public long id;
    public long question_id;
    public int qtype;
    public List<String> answer;
    public float score;
    public boolean isTopicAnswered;

    public String firstAnswer() {
        return answer != null && !answer.isEmpty() ? answer.get(0) : null;
    }
}

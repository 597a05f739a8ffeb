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

    /** The answer at the index (a blank's text), or null past the end. */
    public String getAnswerForIndex(int index) {
        return answer != null && index >= 0 && index < answer.size() ? answer.get(index) : null;
    }

    public String firstAnswer() {
        return answer != null && !answer.isEmpty() ? answer.get(0) : null;
    }
}

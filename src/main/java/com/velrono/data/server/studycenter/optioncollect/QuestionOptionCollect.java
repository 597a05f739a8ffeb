package com.velrono.data.server.studycenter.optioncollect;

import java.io.Serializable;
import java.util.List;

public class QuestionOptionCollect implements Serializable {
    /** The question id. */
    public long id;
    public List<Option> optionList;

    /** Whether the option of the topic is among the collected ones. */
    public boolean contains(long topicId, long optionId) {
        if (optionList != null) {
            for (Option option : optionList) {
                if (option.topicId == topicId && option.optionId == optionId) {
                    return true;
                }
            }
        }
        return false;
    }

    /** One collected option. */
    public static class Option implements Serializable {
        public long topicId;
        public long optionId;
    }
}

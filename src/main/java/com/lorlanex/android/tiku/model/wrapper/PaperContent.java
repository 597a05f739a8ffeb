package com.lorlanex.android.tiku.model.wrapper;

import java.io.Serializable;
import java.util.List;

public class PaperContent implements Serializable {
    public com.lorlanex.android.tiku.model.PaperInfo paper_info;
    public List<Object> question_list;

    public static class Group implements Serializable {
        public java.lang.CharSequence group_desc;
        public String group_name;
        public List<Object> questionIdList;

        public List<Object> getQuestionIdList() {
            return questionIdList;
        }
    }

    public static class PaperVideo implements Serializable {
    }

    public static class QuestionAndTopicScore implements Serializable {
        public List<Object> topicList;
    }

    public static class QuestionList implements Serializable {
    }
}

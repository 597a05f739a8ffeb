package com.velrono.data.server.faq.entity;

import java.io.Serializable;
import java.util.List;

public class FAQQuestion implements Serializable {
    public long category_id;
    public String category_name;
    public int collection_num;
    public com.velrono.data.server.faq.entity.FAQQuestionContent content;
    public Object created_time;
    public int is_al;
    public boolean is_frozen;
    public com.velrono.data.server.faq.entity.FAQQuestion.FAQQuestionAnswerInfo question_answer;
    public String source;
    public int status;
    public String title;
    public long user_id;
    public java.lang.CharSequence user_name;
    public List<Object> views;

    public boolean is_al() {
        return is_al == 1;
    }

    public boolean is_frozen() {
        return is_frozen;
    }

    public static class FAQQuestionAnswerInfo implements Serializable {
        public String content;
        public boolean is_best;
        public boolean is_read;
        public int like_num;
    }
}

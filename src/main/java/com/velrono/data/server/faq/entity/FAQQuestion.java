/*
 * A serializable FAQ question: who asked it and when, its category, title, content and counters,
 * and the answer it got as a nested FAQQuestionAnswerInfo. The int flags is_al and is_frozen are
 * read through methods of the same names. These return true only for the value 1, so 0, 2 or any
 * other value reads false.
 */
package com.velrono.data.server.faq.entity;

import java.io.Serializable;
import java.util.List;

public class FAQQuestion implements Serializable {
    public int category_id;
    public String category_name;
    public int collection_num;
    public com.velrono.data.server.faq.entity.FAQQuestionContent content;
    public long created_time;
    public int is_al;
    public int is_frozen;
    public com.velrono.data.server.faq.entity.FAQQuestion.FAQQuestionAnswerInfo question_answer;
    public String source;
    public int status;
    public String title;
    public long user_id;
    public String user_name;
    public int views;

    public boolean is_al() {
        return is_al == 1;
    }

    public boolean is_frozen() {
        return is_frozen == 1;
    }

    /**
     * The answer's content, its int flags is_best and is_read, and a like count; unlike the outer
     * flags, these have no boolean readers.
     */
    public static class FAQQuestionAnswerInfo implements Serializable {
        public com.velrono.data.server.faq.entity.FAQQuestionContent content;
        public int is_best;
        public int is_read;
        public int like_num;
    }
}

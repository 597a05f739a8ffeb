/*
 * Models a paper: its info (title, type, answer time, chapter, product and goods ids, and a
 * video), the paper's flat list of question ids, and the questions split into groups, each of
 * which lists its own ids. Gson's @SerializedName maps the JSON key question_id_list onto
 * questionIdList. The other fields keep their JSON keys as their names, so renaming any of them
 * would stop that key from being filled.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaperContent implements Serializable {
    public PaperInfo paper_info;
    /** The ids of all the paper's questions, in order. */
    @SerializedName("question_id_list")
    public List<Long> questionIdList;
    public QuestionList question_list;

    public static class PaperInfo implements Serializable {
        public String title;
        public int type;
        /** Minutes allowed for the paper. */
        public long answer_time;
        public long chapter_id;
        public long product_id;
        public long goods_id;
        public PaperVideo video;
    }

    public static class Group implements Serializable {
    }

    public static class PaperVideo implements Serializable {
    }

    public static class QuestionAndTopicScore implements Serializable {
    }

    public static class QuestionList implements Serializable {
        /**
         * Each group's question_id_list holds only that group's ids; the paper-wide order lives in
         * questionIdList.
         */
        public List<QuestionGroup> group_list;

        public static class QuestionGroup implements Serializable {
            public List<Long> question_id_list;
        }
    }
}

package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class PaperContent implements Serializable {

    public static class Group implements Serializable {
    }

    public static class PaperVideo implements Serializable {
    }

    public static class QuestionAndTopicScore implements Serializable {
    }

    public static class QuestionList implements Serializable {

        public static class QuestionGroup implements Serializable {
            public List<Object> question_id_list;
        }
    }
}

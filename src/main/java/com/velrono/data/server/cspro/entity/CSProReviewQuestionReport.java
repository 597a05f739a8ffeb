package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProReviewQuestionReport implements Serializable {

    public static class ReviewKnowledgeList implements Serializable {

        public static class ReviewKnowledge implements Serializable {
        }
    }
}

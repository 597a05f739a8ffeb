package com.lorlanex.android.studycenter.data.csprov7.video;

import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;

/** The answers of a homework or paper counted by knowledge point. */
public class HomeworkKnowledgeStatisticRes extends BaseRes implements Serializable {
    public HomeworkKnowledgeStatistic data;

    public static class HomeworkKnowledgeStatistic implements Serializable {
        /** Questions answered, and of them answered right. */
        public int questionNum;
        public int rightNum;
        public List<KnowledgeStatistic> homeworkKnowledgeStatisticalList;
    }

    public static class KnowledgeStatistic implements Serializable {
        public long knowledgeId;
        public String knowledgeName;
        public int questionNum;
        public int rightNum;
    }
}

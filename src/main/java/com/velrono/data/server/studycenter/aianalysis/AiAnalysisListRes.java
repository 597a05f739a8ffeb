package com.velrono.data.server.studycenter.aianalysis;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class AiAnalysisListRes extends BaseRes implements Serializable {
    public List<AiAnalysis> data;

    public static class AiAnalysis implements Serializable {
        /** The question id. */
        public long id;
        public List<TopicAnalysis> topicList;
    }

    /** The AI analysis of one topic, as JSON text. */
    public static class TopicAnalysis implements Serializable {
        public long id;
        public String aiAnalysisJson;
    }
}

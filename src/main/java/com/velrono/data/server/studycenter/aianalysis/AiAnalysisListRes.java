/*
 * Response carrying AI analyses as a list of per-question entries. Each entry nests topic records
 * whose analysis arrives as a JSON string, not an object. That string must be parsed into an
 * AiAnalysisItem before it can be used.
 */
package com.velrono.data.server.studycenter.aianalysis;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class AiAnalysisListRes extends BaseRes implements Serializable {
    public List<AiAnalysis> data;

    /** 一道试题的 AI 解析，按小题分开 */
    public static final class AiAnalysis implements Serializable {
        public long id;
        public List<TopicAnalysis> topicList;
    }

    public static class TopicAnalysis implements Serializable {
        public long id;
        /** AiAnalysisItem 的 json */
        public String aiAnalysisJson;
    }
}

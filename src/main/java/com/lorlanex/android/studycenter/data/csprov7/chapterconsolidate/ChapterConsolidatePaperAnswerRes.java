package com.lorlanex.android.studycenter.data.csprov7.chapterconsolidate;

import com.lorlanex.android.platform.server.BaseRes;
import com.velrono.data.server.entity.PaperQuestionAnswerDetailList;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/** The user's answers of a chapter-consolidation paper, flat and by knowledge group. */
public class ChapterConsolidatePaperAnswerRes extends BaseRes implements Serializable {
    public Data data;

    public static class Data implements Serializable {
        /** Every question's answer summary, keyed by the question id as text. */
        public HashMap<String, PaperQuestionAnswerDetailList.PaperAnswerDetail> allUserAnswerSumList;
        public List<KnowledgeGroup> knowledgeGroupList;
    }

    /** The questions of one knowledge point. */
    public static class KnowledgeGroup implements Serializable {
        public List<GroupQuestion> knowledgeGroupQuestionList;
    }

    public static class GroupQuestion implements Serializable {
        public long questionId;
        public PaperQuestionAnswerDetailList.PaperAnswerDetail userAnswerSum;
    }
}

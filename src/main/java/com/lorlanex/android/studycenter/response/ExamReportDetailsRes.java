package com.lorlanex.android.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.studycenter.model.CSProPaperSubmitCompareInfoData;

import java.io.Serializable;
import java.util.List;

/** The report of an answered paper or practice: the score, the questions' results, and how it compares. */
public class ExamReportDetailsRes extends BaseRes implements Serializable {
    public String accuracy;
    public int questionNum;
    public String usetime;
    /** The user's score. */
    public Double score;
    public Paper paper;
    /** The results of a practice's questions. */
    public List<QuestionResult> questionAnswerResultVoList;
    /** Some question was judged (right or wrong), so the wrong ones can be reviewed. */
    public boolean errorCount;
    public CSProPaperSubmitCompareInfoData paperSubmitCompareInfoData;

    public static class Paper implements Serializable {
        public Double paperScore;
        public List<Group> groupList;
    }

    public static class Group implements Serializable {
        public List<QuestionResult> questionList;
    }

    public static class QuestionResult implements Serializable {
        public long questionId;
        /** 1 right, 0 wrong, null not judged. */
        public Integer isRight;

        /** isRight, or -1 when the question was not judged. */
        public int getSafeIsRight() {
            return isRight == null ? -1 : isRight;
        }
    }
}

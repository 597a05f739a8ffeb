package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

/**
 * The nationwide mock exams (DraleLor) open to an exam.
 */
public class TenThousandExamModel implements Serializable {

    public List<DraleLor> list;
    public long id;
    public String mock_name;
    public String explanation;
    public String bonus;
    /** The subject exams of this mock exam, one row each. */
    public List<DraleLor> mock_subject_list;

    public static class DraleLor implements Serializable {
        public long id;
        public long mock_exam_id;
        public long mockApplyId;
        public long paper_id;
        public long category_id;
        public String category_name;
        public long second_category;
        public long course_id;
        public String alias;
        public String intro;
        /** Start and end of the exam window, in milliseconds since 1970. */
        public long mock_start_time;
        public long mock_end_time;
        /** 0: not applied, 1: applied. */
        public int apply_status;
        public int isResit;
        /** Seconds spent answering. */
        public long answerTime;
        public long userAnswerId;
    }
}

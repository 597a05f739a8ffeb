package com.velrono.data.server.study.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class ClassRecordRes extends BaseRes implements Serializable {
    /** The study-path lesson, when studySource is 1. */
    public AlStudyPathInfoVO alStudyPathInfoVO;
    /** Epoch milliseconds. */
    public long studyDate;
    /** 0 a bought course's lesson, 1 a study-path lesson. */
    public int studySource;
    /** The course lesson and how far it was watched, when studySource is 0. */
    public UserStudyResult userStudyResult;

    public static class UserStudyResult implements Serializable {
        /** 1 once the lesson is finished. */
        public int complete;
        /** Percent watched. */
        public int finishProgress;
        /** 0 recorded, 1 live, 4 recorded, 6 and 11 audio, others questions. */
        public Integer type;
        public int productType;
        public String lessonName;
        public String goodsName;
    }

    public static class AlStudyPathInfoVO implements Serializable {
        public int resourceType;
        public String categoryName;
    }
}

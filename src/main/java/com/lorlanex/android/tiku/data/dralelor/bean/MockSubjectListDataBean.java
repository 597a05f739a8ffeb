package com.lorlanex.android.tiku.data.dralelor.bean;

import com.lorlanex.android.tiku.model.TenThousandExamModel;

import java.io.Serializable;
import java.util.List;

public class MockSubjectListDataBean implements Serializable {
    /** A mock exam the user took part in: its id and name. */
    public long id;
    public String mockName;

    public static class MockSubjectListBean implements Serializable {
        public String alias;
        public int applyStatus;
        public long categoryId;
        public String categoryName;
        public long draleLorId;
        public int examStatus;
        public long id;
        public boolean isResitApply;
        public long mockApplyId;
        public long mockEndTime;
        public long mockStartTime;
        /** The subject's contest paper. */
        public long paperId;
        public int secondCategory;
        public int totalApply;

        /** Marks an application made once the contest has begun (a resit): the page then opens the paper at once. */
        public void setResitApply(boolean resitApply) {
            isResitApply = resitApply;
        }

        public boolean getResitApply() {
            return isResitApply;
        }

        /** Its time text counts down until the mock has ended. */
        public boolean isNeedRefreshTime() {
            return System.currentTimeMillis() < mockEndTime;
        }

        /** The subject as the mock-exam pages take it. */
        public TenThousandExamModel.DraleLor toDraleLor() {
            TenThousandExamModel.DraleLor draleLor = new TenThousandExamModel.DraleLor();
            draleLor.id = id;
            draleLor.mock_exam_id = draleLorId;
            draleLor.mockApplyId = mockApplyId;
            draleLor.paper_id = paperId;
            draleLor.category_id = categoryId;
            draleLor.category_name = categoryName;
            draleLor.second_category = secondCategory;
            draleLor.alias = alias;
            draleLor.mock_start_time = mockStartTime;
            draleLor.mock_end_time = mockEndTime;
            draleLor.apply_status = applyStatus;
            draleLor.isResit = isResitApply ? 1 : 0;
            return draleLor;
        }
    }
}

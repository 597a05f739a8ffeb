/*
 * Holds one mock-exam subject's ids, times, apply status and resit flag as public fields.
 * toDraleLor builds a new DraleLor on every call, copying these values under that model's field
 * names, parsing secondCategory to a number and turning the resit flag into 1 or 0.
 */
package com.lorlanex.android.tiku.ui.home.index.response;

import com.lorlanex.android.tiku.model.TenThousandExamModel;

import java.io.Serializable;
import java.util.List;

public class MockSubjectBean implements Serializable {
    public int applyStatus;
    public long categoryId;
    public long draleLorId;
    public long id;
    public boolean isResitApply;
    public long mockApplyId;
    public long mockEndTime;
    public long mockStartTime;
    public long paperId;
    /** 1 once the paper is handed in. */
    public int examStatus;
    public String secondCategory;

    public boolean isResitApply() {
        return isResitApply;
    }

    public void setResitApply(boolean resitApply) {
        isResitApply = resitApply;
    }

    /** The mock exam of this subject in the shape the mock exam pages and the apply call take. */
    public TenThousandExamModel.DraleLor toDraleLor() {
        TenThousandExamModel.DraleLor draleLor = new TenThousandExamModel.DraleLor();
        // id and draleLorId land in different fields: id stays id, while draleLorId becomes
        // mock_exam_id.
        draleLor.id = id;
        draleLor.mock_exam_id = draleLorId;
        draleLor.mockApplyId = mockApplyId;
        draleLor.paper_id = paperId;
        draleLor.category_id = categoryId;
        // secondCategory arrives as text, and only an all-digit string such as "12" is parsed.
        // Null, empty or "12a" leave second_category unset instead of throwing
        // NumberFormatException.
        if (secondCategory != null && secondCategory.matches("\\d+")) {
            draleLor.second_category = Long.parseLong(secondCategory);
        }
        draleLor.mock_start_time = mockStartTime;
        draleLor.mock_end_time = mockEndTime;
        draleLor.apply_status = applyStatus;
        draleLor.isResit = isResitApply ? 1 : 0;
        return draleLor;
    }

    public long getMockEndTime() {
        return mockEndTime;
    }

    public long getMockStartTime() {
        return mockStartTime;
    }
}

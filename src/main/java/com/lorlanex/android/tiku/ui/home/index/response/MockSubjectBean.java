package com.lorlanex.android.tiku.ui.home.index.response;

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
    public String toDraleLor;

    public boolean isResitApply() {
        return isResitApply;
    }

    public long getMockEndTime() {
        return mockEndTime;
    }

    public long getMockStartTime() {
        return mockStartTime;
    }
}

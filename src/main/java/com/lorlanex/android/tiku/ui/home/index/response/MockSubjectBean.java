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

package com.lorlanex.android.tiku.data.dralelor.bean;

import java.io.Serializable;
import java.util.List;

public class MockSubjectListDataBean implements Serializable {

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
        public boolean resitApply;
        public String secondCategory;
        public String totalApply;
    }
}

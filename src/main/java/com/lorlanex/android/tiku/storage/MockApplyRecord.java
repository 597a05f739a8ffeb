package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.model.TenThousandExamModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The mock exams whose paper the user handed in on this device (the paper screen adds each at hand-in).
 */
public class MockApplyRecord {

    public List<MockApplyItem> items = new ArrayList<>();

    public boolean hasApplied(TenThousandExamModel.DraleLor draleLor) {
        for (MockApplyItem item : items) {
            if (item.id == draleLor.id) {
                return true;
            }
        }
        return false;
    }

    public static class MockApplyItem {
        public long id;
        public long secondCategory;
        public long paperId;
    }
}

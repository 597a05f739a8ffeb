package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.model.TenThousandExamModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Ids of the mock exams submitted on this device.
 */
public class DraleLorHistory {

    public List<Long> ids = new ArrayList<>();

    public boolean contains(TenThousandExamModel.DraleLor draleLor) {
        return draleLor != null && ids.contains(draleLor.id);
    }
}

package com.lorlanex.android.tiku.data.assessment.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class EntranceAssessmentRes extends BaseRes implements Serializable {
    public com.lorlanex.android.tiku.data.assessment.response.EntranceAssessmentRes.Data data;

    public static class Data implements Serializable {
        public int size;
    }
}

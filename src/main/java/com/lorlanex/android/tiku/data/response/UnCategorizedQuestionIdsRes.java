package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class UnCategorizedQuestionIdsRes extends BaseRes implements Serializable {
    public com.lorlanex.android.tiku.data.response.UnCategorizedQuestionIdsRes.Data data;

    public static class Data implements Serializable {
        public String questionIds;
    }

    public static class DataBean implements Serializable {
        public String questionIds;
    }
}

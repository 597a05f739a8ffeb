/*
 * Response whose data is a DataBean: a total count and the question ids as a List of Long, total
 * being its own field and not derived from the list.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class UnCategorizedQuestionIdsRes extends BaseRes implements Serializable {
    public DataBean data;

    public static class Data implements Serializable {
        public String questionIds;
    }

    public static class DataBean implements Serializable {
        public int total;
        public List<Long> questionIds;
    }
}

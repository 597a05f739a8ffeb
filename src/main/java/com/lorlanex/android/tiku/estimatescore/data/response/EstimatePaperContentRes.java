/*
 * Server reply carrying the questions of one estimate paper inside a Data object under data.
 */
package com.lorlanex.android.tiku.estimatescore.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class EstimatePaperContentRes extends BaseRes implements Serializable {
    public Data data;

    /** The questions of an estimate paper. */
    public static class Data implements Serializable {
        public List<com.lorlanex.android.tiku.question.model.Question> list;

        /**
         * Returns the same list object, not a copy.
         */
        public List<com.lorlanex.android.tiku.question.model.Question> getList() {
            return list;
        }
    }
}

/*
 * Wraps a page of PaperRecord entries as data.list over BaseRes. Reaching the records takes two
 * null checks, one for each level.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.model.PaperRecord;
import java.io.Serializable;
import java.util.List;

public class PaperRecordRes extends BaseRes implements Serializable {
    public Data data;

    /** One page of the user's paper records. */
    public static class Data implements Serializable {
        public List<PaperRecord> list;
    }
}

/*
 * Serializable list of challenge records, one ChallengeRecordBean each. getRecords returns the
 * list itself, which is null if never set.
 */
package com.lorlanex.android.tiku.data.brush.entity;

import java.io.Serializable;
import java.util.List;

public class ChallengeRecordInfo implements Serializable {
    public java.util.List<com.lorlanex.android.tiku.data.brush.entity.ChallengeRecordBean> records;

    public java.util.List<com.lorlanex.android.tiku.data.brush.entity.ChallengeRecordBean> getRecords() {
        return records;
    }
}

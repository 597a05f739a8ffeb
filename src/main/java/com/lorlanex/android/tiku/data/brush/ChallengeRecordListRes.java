/*
 * Response wrapper for a user's PK challenge records. getData returns the data field as is, so it
 * is null unless it has been set.
 */
package com.lorlanex.android.tiku.data.brush;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class ChallengeRecordListRes extends BaseRes implements Serializable {
    public com.lorlanex.android.tiku.data.brush.entity.ChallengeRecordInfo data;

    public com.lorlanex.android.tiku.data.brush.entity.ChallengeRecordInfo getData() {
        return data;
    }
}

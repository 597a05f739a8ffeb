package com.lorlanex.android.tiku.data.brush.entity;

import java.io.Serializable;
import java.util.List;

public class ChallengeRecordBean implements Serializable {
    /** The PK record id, which its report is opened with. */
    public long id;
}

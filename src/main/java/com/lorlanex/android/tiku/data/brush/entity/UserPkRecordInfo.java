package com.lorlanex.android.tiku.data.brush.entity;

import java.io.Serializable;
import java.util.List;

/** One answer of a challenge: the question, 1 when right and 0 otherwise, and its seconds. */
public class UserPkRecordInfo implements Serializable {
    public long questionId;
    public int result;
    public int duration;
}

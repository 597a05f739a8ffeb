package com.lorlanex.android.tiku.data.brush.entity;

import java.io.Serializable;
import java.util.List;

public class ChallengeRecordBean implements Serializable {
    /** The PK record id, which its report is opened with. */
    public long id;
    /** 1: won, 2: draw, anything else: lost (as the PK report reads it). */
    public int result;
    /** Right answers of the user and of the opponent. */
    public int correctNum;
    public int opCorrectNum;
    /** Answering time of the user and of the opponent, in seconds. */
    public int duration;
    public int opDuration;
    public String opUName;
    /** When the PK finished, in milliseconds. */
    public long createDate;
}

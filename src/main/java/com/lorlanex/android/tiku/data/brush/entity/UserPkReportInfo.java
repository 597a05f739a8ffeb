/*
 * Serializable result of one PK. It holds the correct counts, durations, faces and names for the
 * user and for the opponent (the op fields), the result, and both homework ids.
 */
package com.lorlanex.android.tiku.data.brush.entity;

import java.io.Serializable;
import java.util.List;

public class UserPkReportInfo implements Serializable {
    public int correctNum;
    public int duration;
    public String faceUrl;
    public long homeWorkId;
    public int opCorrectNum;
    public int opDuration;
    public String opFaceUrl;
    public String opUName;
    public int result;
    public long userHomeWorkId;
}

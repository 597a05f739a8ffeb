package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class TempErrorRecordTotal implements Serializable {
    public String box_id;
    public int total;
}

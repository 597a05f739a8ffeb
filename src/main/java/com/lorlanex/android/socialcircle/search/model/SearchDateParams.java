package com.lorlanex.android.socialcircle.search.model;

import java.io.Serializable;
import java.util.List;

public class SearchDateParams implements Serializable {
    public long endDate;
    public long endTime;
    public String order;
    public long startDate;
    public long startTime;
}

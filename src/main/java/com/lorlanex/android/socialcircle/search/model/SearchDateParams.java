/*
 * Serializable date-range search: display dates, epoch times and an order, passed in extras and
 * arguments.
 */
package com.lorlanex.android.socialcircle.search.model;

import java.io.Serializable;
import java.util.List;

public class SearchDateParams implements Serializable {
    public String endDate;
    public long endTime;
    public int order;
    public String startDate;
    public long startTime;
}

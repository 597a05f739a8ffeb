/*
 * Pairs a box id, kept as text, with a count.
 */
package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class TempErrorRecordTotal implements Serializable {
    public String box_id;
    public int total;

    public TempErrorRecordTotal() {
    }

    /**
     * Sets both fields; the no-argument constructor leaves box_id null and total 0.
     */
    public TempErrorRecordTotal(String box_id, int total) {
        this.box_id = box_id;
        this.total = total;
    }
}

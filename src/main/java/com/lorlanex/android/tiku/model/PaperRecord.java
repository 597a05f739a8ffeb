/*
 * Holds a record id, its paper id and an update time.
 */
package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class PaperRecord implements Serializable {
    public long id;
    public long paperId;
    public long updateDate;
}

package com.lorlanex.android.tiku.storage.bean;

import java.io.Serializable;

/**
 * A knowledge point of a chapter; kept in the table KNOWLEDGE.
 */
public class Knowledge implements Serializable {

    public Long id;
    public String name;
    public Long chapterId;
    public Long categoryId;
    public String boxId;
    public Integer questionTotal;
    public Integer errTotal;
    /** The user's share of right answers in the point, as the server counts it (not stored). */
    public double rightPercent;
    /** How many of the point's questions the user has done (not stored). */
    public int doneTotal;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getCategoryId() {
        return categoryId;
    }
}

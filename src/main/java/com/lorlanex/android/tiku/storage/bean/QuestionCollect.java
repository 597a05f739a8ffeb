/*
 * Serializable holder of two numeric ids, a string id and a collected flag, filled through plain
 * setters or its public fields; it has no getters and no logic.
 */
package com.lorlanex.android.tiku.storage.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionCollect implements Serializable {
    public long QId;
    public String QId_uId;
    public long UId;
    public boolean collected;

    public void setQId(long QId) {
        this.QId = QId;
    }

    public void setQId_uId(String QId_uId) {
        this.QId_uId = QId_uId;
    }

    public void setUId(long UId) {
        this.UId = UId;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }
}

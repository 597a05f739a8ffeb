/*
 * Holds one entrance-assessment entry (an id, a name and a box id) that can be serialized and
 * compared by value. Equality and hashing read only id and boxId, so two entries that differ only
 * in name count as equal and collapse to one in a set or map key.
 */
package com.lorlanex.android.tiku.data.assessment.entity;

import java.io.Serializable;
import java.util.List;

public class EntranceAssessmentInfo implements Serializable {
    public int id;
    public String name;
    public long boxId;

    public EntranceAssessmentInfo() {
    }

    public EntranceAssessmentInfo(int id, String name, long boxId) {
        this.id = id;
        this.name = name;
        this.boxId = boxId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getBoxId() {
        return boxId;
    }

    /** Two entries are the same choice when they name the same category and box. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EntranceAssessmentInfo)) return false;
        EntranceAssessmentInfo other = (EntranceAssessmentInfo) o;
        return id == other.id && boxId == other.boxId;
    }

    @Override
    public int hashCode() {
        // Folds both 32-bit halves of boxId into the hash and adds 31 times id. For example, id 2
        // and boxId 5 give 31*2 + 5 = 67.
        return 31 * id + (int) (boxId ^ (boxId >>> 32));
    }
}

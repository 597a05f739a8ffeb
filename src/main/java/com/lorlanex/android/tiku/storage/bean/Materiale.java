/*
 * A serializable holder of an id and two separate category ids, each returned as set, with a
 * setter only for id.
 */
package com.lorlanex.android.tiku.storage.bean;

import java.io.Serializable;
import java.util.List;

public class Materiale implements Serializable {
    public long categoryId;
    public long id;
    public long safeCategory_id;

    public long getCategoryId() {
        return categoryId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSafeCategory_id() {
        return safeCategory_id;
    }
}

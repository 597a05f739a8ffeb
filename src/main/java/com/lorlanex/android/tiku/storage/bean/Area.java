/*
 * A serializable exam area with its id, name and creation time, plus its parent's id and name;
 * StorageManager saves and loads it.
 */
package com.lorlanex.android.tiku.storage.bean;

import java.io.Serializable;
import java.util.List;

public class Area implements Serializable {
    public long create_time;
    public long id;
    public String name;
    public long parent_id;
    public String parent_name;

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    /**
     * Stores the Date as epoch milliseconds through getTime(), so both setters fill the same
     * field; a null Date throws NullPointerException.
     */
    public void setCreate_time(java.util.Date create_time) {
        this.create_time = create_time.getTime();
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getParent_id() {
        return parent_id;
    }

    public void setParent_id(long parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }
}

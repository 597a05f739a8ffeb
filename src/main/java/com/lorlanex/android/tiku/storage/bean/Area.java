package com.lorlanex.android.tiku.storage.bean;

import java.io.Serializable;
import java.util.List;

public class Area implements Serializable {
    public long create_time;
    public long id;
    public java.lang.String name;
    public long parent_id;
    public java.lang.String parent_name;

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setId(long id) {
        this.id = id;
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public long getParent_id() {
        return parent_id;
    }

    public void setParent_id(long parent_id) {
        this.parent_id = parent_id;
    }

    public java.lang.String getParent_name() {
        return parent_name;
    }

    public void setParent_name(java.lang.String parent_name) {
        this.parent_name = parent_name;
    }
}

package com.lorlanex.android.tiku.storage.bean;

import java.io.Serializable;
import java.util.List;

public class Knowledge implements Serializable {
    public long categoryId;
    public long id;

    public long getCategoryId() {
        return categoryId;
    }

    public long getId() {
        return id;
    }
}

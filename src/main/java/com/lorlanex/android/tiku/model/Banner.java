package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class Banner implements Serializable {
    public String description;
    public boolean isAvailable;
    public java.lang.String path;
    public int redirectType;
    public java.lang.String url;

    public boolean isAvailable() {
        return isAvailable;
    }
}

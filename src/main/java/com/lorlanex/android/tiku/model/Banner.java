package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class Banner implements Serializable {
    public String description;
    public boolean isAvailable;
    public String path;
    public int redirectType;
    public String url;

    public boolean isAvailable() {
        return isAvailable;
    }
}

package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class Banner extends BaseBanner implements Serializable {
    public String description;
    public boolean isAvailable;
    public int redirectType;
    /** How url opens, as the server names it (outside, inside, native). */
    public String urlAim;

    public boolean isAvailable() {
        return isAvailable;
    }
}

package com.lorlanex.android.tiku.estimatescore.data.entity;

import java.io.Serializable;
import java.util.List;

public class EstimateCategoryInfo implements Serializable {
    public String esId;
    public String id;
    /** The category id, as the server sends it (a number in a string). */
    public String category;
}

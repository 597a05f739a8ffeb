package com.lorlanex.android.tiku.estimatescore.data.entity;

import java.io.Serializable;
import java.util.List;

public class EstimateCategoryInfo implements Serializable {
    /** The category (exam subject) id, as text. */
    public String category;
    public String esId;
    public String id;
}

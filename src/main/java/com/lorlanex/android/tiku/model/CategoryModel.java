package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class CategoryModel implements Serializable {
    public long categoryId;
    public String categoryName;
    public com.lorlanex.android.tiku.model.CategoryModel create;
    public long secondCategoryId;
    public String secondCategoryName;

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public long getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }
}

package com.lorlanex.android.tiku.model;

import android.content.Context;

import com.lorlanex.android.tiku.question.utils.NumberParser;
import com.lorlanex.android.tiku.storage.sp.SpStorage;

import java.io.Serializable;
import java.util.List;

public class CategoryModel implements Serializable {
    public long categoryId;
    public String categoryName;
    public com.lorlanex.android.tiku.model.CategoryModel create;
    public long secondCategoryId;
    public String secondCategoryName;

    /** The chosen exam (second category) and the category of the chosen question box, as stored. */
    public static CategoryModel create(Context context) {
        SpStorage storage = SpStorage.getInstance();
        CategoryModel model = new CategoryModel();
        model.secondCategoryId = NumberParser.INSTANCE.parseLongOrZero(storage.getSecondCategoryId(context));
        model.secondCategoryName = storage.getSecondCategoryName(context);
        model.categoryId = NumberParser.INSTANCE.parseLongOrZero(storage.getFirstCategoryId(context));
        model.categoryName = account.AccountManager.getInstance().getCategoryName(model.categoryId);
        return model;
    }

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

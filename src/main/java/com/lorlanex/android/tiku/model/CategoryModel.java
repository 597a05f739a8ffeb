/*
 * Serializable snapshot of the chosen exam and box category, built by create from stored
 * preferences and read through getters. Ids are kept as ints and names as strings.
 */
package com.lorlanex.android.tiku.model;

import android.content.Context;

import com.lorlanex.android.tiku.question.utils.NumberParser;
import com.lorlanex.android.tiku.storage.sp.SpStorage;

import java.io.Serializable;
import java.util.List;

public class CategoryModel implements Serializable {
    public int categoryId;
    public String categoryName;
    public int secondCategoryId;
    public String secondCategoryName;

    /** The chosen exam (second category) and the category of the chosen question box, as stored. */
    public static CategoryModel create(Context context) {
        SpStorage storage = SpStorage.getInstance();
        CategoryModel model = new CategoryModel();
        // The stored ids are strings; each is parsed with 0 passed as the fallback.
        model.secondCategoryId = NumberParser.INSTANCE.parseIntOrDefault(storage.getSecondCategoryId(context), 0);
        model.secondCategoryName = storage.getSecondCategoryName(context);
        model.categoryId = NumberParser.INSTANCE.parseIntOrDefault(storage.getFirstCategoryId(context), 0);
        // The category name is not stored, so it is looked up by the id parsed just above, and
        // that line must run first.
        model.categoryName = account.AccountManager.getInstance().getCategoryName(model.categoryId);
        return model;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }
}

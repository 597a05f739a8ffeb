package com.lorlanex.android.tiku.model;

import android.content.Context;
import android.text.TextUtils;

import com.lorlanex.android.tiku.storage.sp.SpStorage;

import java.io.Serializable;
import java.util.List;

import account.AccountManager;

public class CategoryModel implements Serializable {
    public long categoryId;
    public String categoryName;
    public long secondCategoryId;
    public String secondCategoryName;

    /** The chosen exam and the subject chosen under it, as stored. */
    public static CategoryModel create(Context context) {
        CategoryModel model = new CategoryModel();
        String secondCategoryId = SpStorage.getInstance().getSecondCategoryId(context);
        model.secondCategoryId = TextUtils.isEmpty(secondCategoryId) ? 0 : Long.parseLong(secondCategoryId);
        model.secondCategoryName = SpStorage.getInstance().getSecondCategoryName(context);
        String categoryId = SpStorage.getInstance().getFirstCategoryId(context);
        model.categoryId = TextUtils.isEmpty(categoryId) ? 0 : Long.parseLong(categoryId);
        model.categoryName = AccountManager.getInstance().getCategoryName(model.categoryId);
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

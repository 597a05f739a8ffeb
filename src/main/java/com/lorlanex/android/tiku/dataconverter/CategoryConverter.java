package com.lorlanex.android.tiku.dataconverter;

import com.lorlanex.android.tiku.storage.bean.Categories;

import java.util.ArrayList;
import java.util.List;

/** Turns category lists into the shapes requests and pages want. */
public final class CategoryConverter {

    private CategoryConverter() {
    }

    /** The ids of the given categories, in order; null for a null list. */
    public static List<Long> toCategoryIds(List<Categories> categories) {
        if (categories == null) {
            return null;
        }
        List<Long> ids = new ArrayList<>(categories.size());
        for (Categories category : categories) {
            if (category != null && category.getId() != null) {
                ids.add(category.getId());
            }
        }
        return ids;
    }
}

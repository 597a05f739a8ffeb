package com.zaltenex.newclass.storage;

import com.lorlanex.android.tiku.storage.CategoryManager;
import com.velrono.data.server.entity.Category;

/**
 * The exam categories stored on the device, looked up by id.
 */
public class CategoryStorage {

    /** The stored name of category id, as CategoryManager keeps it. */
    public String getCategoryName(long id) {
        return CategoryManager.getInstance().getCategoryName(id);
    }

    public String getCategoryName(int id) {
        return getCategoryName((long) id);
    }

    /** The stored category of id with its name; null when none is stored. */
    public Category getCategoryById(int id) {
        String name = getCategoryName(id);
        if (name == null) {
            return null;
        }
        Category category = new Category();
        category.name = name;
        return category;
    }

    public Category getCategory(int id) {
        return getCategoryById(id);
    }
}

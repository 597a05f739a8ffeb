package com.zaltenex.newclass.storage;

import com.lorlanex.android.tiku.storage.CategoryManager;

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
}

package com.velrono.data.db;

import com.velrono.data.db.entity.DBCSProCategory;
import com.velrono.data.server.cspro.response.CSProCategoryRes;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The CSPro categories of the courses whose category lists were loaded, by course and category. */
public class CSProCategoryStorage {

    private final Map<String, DBCSProCategory> categories = new ConcurrentHashMap<>();

    public void saveCategories(int goodsId, List<CSProCategoryRes.CSProCategory> list) {
        if (list == null) {
            return;
        }
        for (CSProCategoryRes.CSProCategory item : list) {
            DBCSProCategory category = new DBCSProCategory();
            category.goodsId = goodsId;
            category.categoryId = item.categoryId;
            category.categoryName = item.categoryName;
            category.categoryAlias = item.categoryAlias;
            categories.put(goodsId + "_" + item.categoryId, category);
        }
    }

    /** The category, or null while the course's list was not loaded. */
    public DBCSProCategory getCategory(int goodsId, int categoryId) {
        return categories.get(goodsId + "_" + categoryId);
    }
}

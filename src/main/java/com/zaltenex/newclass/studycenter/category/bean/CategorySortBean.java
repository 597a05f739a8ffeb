/*
 * A serializable holder of a tab screen's category list, together with the subject, category type,
 * goods and category ids it was built for. The list starts empty, and setCategories turns null
 * into an empty list.
 */
package com.zaltenex.newclass.studycenter.category.bean;

import com.velrono.data.server.sc.entity.SCGoodsProductCategory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The categories of a tab screen in their shown order, with what the screen was opened for.
 */
public class CategorySortBean implements Serializable {
    public List<SCGoodsProductCategory> categories = new ArrayList<>();
    public int subjectId;
    public int categoryType;
    public int goodsId;
    public long categoryId;

    public List<SCGoodsProductCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<SCGoodsProductCategory> categories) {
        // Null becomes a fresh empty list, so a list set through here needs no null check in
        // getCategorySorts or the manager dialog.
        this.categories = categories != null ? categories : new ArrayList<>();
    }

    /** The category ids in their shown order. */
    public List<Long> getCategorySorts() {
        // A new list is built on each call, so changing it leaves the bean's categories as they
        // are; ids keep list order, and duplicates are kept.
        List<Long> sorts = new ArrayList<>();
        for (SCGoodsProductCategory category : categories) {
            sorts.add(category.category);
        }
        return sorts;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }
}

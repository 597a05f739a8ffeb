package com.lorlanex.android.tiku.storage.bean;

import java.util.List;

/**
 * An exam category: level 1 groups exams, level 2 is an exam, level 3 a subject of it.
 * Kept in the table CATEGORIES; children and isExpanded live in memory only.
 */
public class Categories {

    public Long id;
    public String name;
    public String short_name;
    public String alias;
    public Integer level;
    public long parent_id;
    public String parent_ids;

    public List<Categories> children;
    public boolean isExpanded;

    public Categories() {
    }

    public Categories(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public List<Categories> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    /** The short name, or the name when there is none. */
    public String getShortName() {
        return short_name == null || short_name.isEmpty() ? name : short_name;
    }

    /** A box's label: its category's short name when the category is known, else the box's own name. */
    public static String getShortName(Categories category, String boxName) {
        return getShortName(category == null ? null : category.getShortName(), boxName);
    }

    public static String getShortName(String categoryName, String boxName) {
        return categoryName == null || categoryName.isEmpty() ? boxName : categoryName;
    }

    public Integer getLevel() {
        return level;
    }

    public boolean isExpanded() {
        return isExpanded;
    }
}

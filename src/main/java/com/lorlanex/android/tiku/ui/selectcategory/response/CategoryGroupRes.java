package com.lorlanex.android.tiku.ui.selectcategory.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * The exams of the app grouped: units (first level), their contents (exams) and each exam's
 * categories (subjects).
 */
public class CategoryGroupRes extends BaseRes {

    public GroupData data;

    public static class GroupData {
        public List<Unit> unitList;
    }

    public static class Unit {
        public int id;
        public String name;
        public List<UnitContent> unitContentList;
    }

    public static class UnitContent {
        public int id;
        public String name;
        public List<CategoryItem> categoryList;
    }

    public static class CategoryItem {
        public int id;
        public String name;
        public String alias;
        public int parentId;
        public String parentIds;
    }
}

package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.dao.CategoriesDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The exam categories, cached in the CATEGORIES table.
 */
public class CategoryManager {

    private static final CategoryManager INSTANCE = new CategoryManager();

    public static CategoryManager getInstance() {
        return INSTANCE;
    }

    private CategoriesDao dao() {
        DbProxy proxy = DbProxy.last();
        return proxy == null ? null : proxy.getCategoriesDao();
    }

    public void clear() {
        CategoriesDao dao = dao();
        if (dao != null) {
            dao.deleteAll();
        }
    }

    public void saveCategories(List<Categories> categories) {
        CategoriesDao dao = dao();
        if (dao != null && categories != null) {
            dao.insertOrReplaceInTx(categories);
        }
    }

    public List<Categories> getCategories() {
        CategoriesDao dao = dao();
        return dao == null ? new ArrayList<>() : dao.loadAll();
    }

    /** The categories of the level below the parent. */
    public List<Categories> getCategories(String parentId, int level) {
        return getChildCategories(parentId, level);
    }

    public List<Categories> getChildCategories(String parentId, int level) {
        CategoriesDao dao = dao();
        if (dao == null) {
            return new ArrayList<>();
        }
        return dao.queryBuilder()
                .where(CategoriesDao.Properties.Parent_id.eq(Long.parseLong(parentId)),
                        CategoriesDao.Properties.Level.eq(level))
                .list();
    }

    public Categories getCategory(long id) {
        CategoriesDao dao = dao();
        return dao == null ? null : dao.load(id);
    }

    public Categories getCategoryById(int id) {
        return getCategory(id);
    }

    /** The category's name, or "" when it is not known. */
    public String getCategoryName(Integer id) {
        return getCategoryName(id == null ? null : Long.valueOf(id));
    }

    public String getCategoryName(Long id) {
        Categories category = id == null ? null : getCategory(id);
        return category == null || category.name == null ? "" : category.name;
    }

    /**
     * How the exam list is shown: 1 a flat list of exams, else exams grouped by their first-level
     * category. No other setting exists, so the caller's default holds.
     */
    public int getSelectType(int defaultType) {
        return defaultType;
    }
}

package category;

import java.io.Serializable;

/**
 * A tab of the live list: a question box (category) of an exam (second category), by its title;
 * categoryId 0 is the exam's "all" tab.
 */
public class CategoryItem implements Serializable {
    public int categoryId;
    public long secondCategoryId;
    public String categoryName;

    public int getCategoryId() {
        return categoryId;
    }

    /** Question box ids fit in an int. */
    public void setCategoryId(long categoryId) {
        this.categoryId = (int) categoryId;
    }

    public String getName() {
        return categoryName;
    }

    public void setName(String name) {
        this.categoryName = name;
    }
}

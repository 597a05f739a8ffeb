package categorymodel;

import com.lorlanex.android.tiku.storage.bean.Categories;

/**
 * A group of exams: a first-level category with its exams, or the "recently chosen" group.
 */
public class GroupCategory extends CategoryNode {

    /** The group's head: its name and, as children, the exams. */
    public Categories name;

    /** true for a first-level category's full group, false for the recently chosen exams. */
    public boolean isAll;

    @Override
    public Categories getCategories() {
        return name;
    }
}

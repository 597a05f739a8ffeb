package categorymodel;

import com.lorlanex.android.tiku.storage.bean.Categories;

/**
 * A group on the exam-choice page: a head category with its exams below, folded or unfolded.
 */
public abstract class CategoryNode {

    private boolean expanded;

    /** The head category; its children are the exams listed in the group. */
    public abstract Categories getCategories();

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}

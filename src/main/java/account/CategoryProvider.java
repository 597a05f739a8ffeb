package account;

import android.content.Context;

import com.lorlanex.android.tiku.storage.CategoryManager;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.sp.SpStorage;

/**
 * The categories of the chosen exam: its first-level category and the exam itself.
 */
public class CategoryProvider {

    static final CategoryProvider INSTANCE = new CategoryProvider();

    /** The first-level category the exam belongs to, 0 when the exam is not known. */
    public long getFirstCategoryId(int secondCategoryId) {
        Categories exam = CategoryManager.getInstance().getCategory(secondCategoryId);
        return exam == null ? 0L : exam.parent_id;
    }

    public String getIntentSecondCategoryId(Context context) {
        return SpStorage.getInstance().getCategoryId(context);
    }
}

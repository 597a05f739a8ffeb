package categoryselect;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.storage.bean.Categories;

import java.util.List;

import categorymodel.CategoryNode;
import categorymodel.GroupCategory;

/**
 * The exam-choice page's side of the contract: what it shows and what it asks for, mapped onto
 * the category presenter's calls.
 */
public interface CategoryContract {

    interface CategoryView extends PresenterContract.View {
        void showCategories(List<? extends Categories> categories);

        void showCategoryGroups(List<? extends CategoryNode> groups);

        void onUpdateIntentExamSuccess(Categories categories);

        void onUpdateIntentExamFailure(Throwable throwable);

        @Override
        default void onGetCategories(List<Categories> categories) {
            showCategories(categories);
        }

        @Override
        default void onGetGroupCategories(List<GroupCategory> groups) {
            showCategoryGroups(groups);
        }

        @Override
        default void onSelectCategorySuccess(Categories categories) {
            onUpdateIntentExamSuccess(categories);
        }

        @Override
        default void onSelectCategoryFailure(Throwable throwable) {
            onUpdateIntentExamFailure(throwable);
        }
    }

    interface Presenter<V extends MvpView> extends MvpPresenter<V> {
        void loadCategoryGroups(String appId);

        /** Saves the chosen exam for the signed-in user (passport, user id). */
        void submitCategory(String passport, int userId, Categories categories, boolean isStudyType);
    }
}

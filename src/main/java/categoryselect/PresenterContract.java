package categoryselect;

import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.storage.bean.Categories;

import java.util.List;

import categorymodel.GroupCategory;
import io.reactivex.Observable;

/**
 * The category presenter's side of the exam choice: loading the exams (as a flat list or in
 * groups, as the server's select type says) and saving the one chosen.
 */
public interface PresenterContract {

    interface View extends MvpView {
        void onGetCategories(List<Categories> categories);

        void onGetGroupCategories(List<GroupCategory> groups);

        void onFailure(Throwable throwable);

        void onSelectCategorySuccess(Categories categories);

        void onSelectCategoryFailure(Throwable throwable);
    }

    interface Presenter<V extends View> extends CategoryContract.Presenter<V> {
        void loadCategories(String appId);

        void handleCategories(Observable<List<Categories>> observable);

        /** isStudyType: the exam is chosen to study, so it is also kept as recently chosen. */
        void selectCategory(String token, long ssoTicket, Categories categories, boolean isStudyType);

        @Override
        default void loadCategoryGroups(String appId) {
            loadCategories(appId);
        }

        @Override
        default void submitCategory(String passport, int userId, Categories categories, boolean isStudyType) {
            selectCategory(passport, userId, categories, isStudyType);
        }
    }
}

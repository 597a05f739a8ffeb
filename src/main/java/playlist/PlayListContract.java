/*
 * Declares the MVP pair for a play list. The presenter is asked to loadPlayList, and the view is
 * then given a single non-null item or an error.
 */
package playlist;

import base.BasePlayListItem;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlayListContract {

    /**
     * The view type is fixed to View2 here rather than taken as a type parameter.
     */
    interface PresenterView extends MvpPresenter<View2> {
        void loadPlayList();
    }

    // View 层接口
    interface View2 extends MvpView {
        void showPlayListItem(@NotNull BasePlayListItem item);

        /**
         * Unlike the assistant view, the Throwable here may be null, so an implementation has to
         * handle an error with no cause.
         */
        void showError(@Nullable Throwable throwable);
    }
}

package rank;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.data.rank.RankingModel;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter and view pair for a ranking list together with the user's own rank.
 */
public final class RankingContract {

    public interface RankingPresenter<V extends RankingView> extends MvpPresenter<V> {
        void loadRankingList(@NotNull String passport, int sheetId, int index);
    }

    public interface RankingView extends MvpView {
        void onGetRankingDataSuccess(int type, @NotNull RankingModel body);

        void onGetRankingDataFailure(@NotNull Throwable ex);

        /** The presenter's report of a loaded list; handed on to the view's data callback. */
        default void onGetRankingSuccess(int type, @NotNull RankingModel body) {
            onGetRankingDataSuccess(type, body);
        }

        default void onGetRankingFailure(@NotNull Throwable ex) {
            onGetRankingDataFailure(ex);
        }
    }
}

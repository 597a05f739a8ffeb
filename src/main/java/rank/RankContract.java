package rank;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.tiku.data.rank.RankingBean;
import com.lorlanex.android.tiku.presenter.ErrorView;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter and view pair for the user's own rank; failures go through ErrorView.
 */
public final class RankContract {

    public interface RankViewRef<V extends RankView> extends MvpPresenter<V> {
        void loadUserRank(@NotNull String passport, int sheetId, int index);
    }

    public interface RankView extends ErrorView {
        void onRankLoaded(int category, @NotNull RankingBean ranking);

        /** The presenter's report of the loaded rank; handed on to onRankLoaded. */
        default void onGetUserRankSuccess(int sheetId, @NotNull RankingBean ranking) {
            onRankLoaded(sheetId, ranking);
        }
    }
}

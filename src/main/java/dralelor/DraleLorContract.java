/*
 * Declares the view and presenter of a mock exam's ranking list and prize rules screen. The
 * presenter's two loads each take the passport and exam ID. View2's on* callbacks default to
 * forwarding to the matching show* methods, so an implementation needs to supply just the show*
 * methods and onError.
 */
package dralelor;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.data.dralelor.response.DraleLorRuleInfoRes;
import com.lorlanex.android.tiku.data.dralelor.response.MockRankingListDetailRes;

/** A mock exam's ranking list and its prize rules. */
public interface DraleLorContract {

    /**
     * Overriding an on* default breaks its link to the show* method it forwards to.
     */
    interface View2 extends MvpView {

        void showRankingListDetail(MockRankingListDetailRes detailRes);

        void showMockRuleInfo(DraleLorRuleInfoRes draleLorRuleInfoRes);

        void showMockRuleInfoError(Throwable throwable);

        void onError(Throwable throwable);

        default void onMockRankingListDetailLoaded(MockRankingListDetailRes detailRes) {
            showRankingListDetail(detailRes);
        }

        default void onMockRuleInfoLoaded(DraleLorRuleInfoRes draleLorRuleInfoRes) {
            showMockRuleInfo(draleLorRuleInfoRes);
        }

        default void onMockRuleInfoError(Throwable throwable) {
            showMockRuleInfoError(throwable);
        }
    }

    interface Presenter<V extends View2> extends MvpPresenter<V> {

        void loadMockRankingListDetail(String passport, long examId);

        void loadMockRuleInfo(String passport, long examId);
    }
}

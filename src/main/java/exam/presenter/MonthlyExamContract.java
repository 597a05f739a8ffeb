package exam.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.model.PaperInfo;

import java.util.List;

/** One page of monthly exam papers, each with its recommended live attached. */
public interface MonthlyExamContract {

    interface View extends MvpView {

        void showPapers(List<PaperInfo> papers);

        void onError(Throwable throwable);

        /** The presenter's delivery of the loaded papers. */
        default void onGetMonthlyExamSuccess(List<PaperInfo> paperList) {
            showPapers(paperList);
        }
    }

    /** The first monthly exam page's view, which takes the papers under the presenter's name. */
    interface MonthlyExamContractView extends View {

        @Override
        void onGetMonthlyExamSuccess(List<PaperInfo> paperList);

        @Override
        default void showPapers(List<PaperInfo> papers) {
            onGetMonthlyExamSuccess(papers);
        }
    }

    interface MonthlyExamContractPresenter extends MvpPresenter<View> {

        void getMonthlyExam(String token, int year, int month, int num, int size);
    }

    interface Presenter extends MonthlyExamContractPresenter {
    }
}

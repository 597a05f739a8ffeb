package paper.presenter;

/** The paper screen: loads the paper, its questions, and submits it. */
public interface PaperCompositeContract {

    interface View extends PaperContract.PaperView, QuestionListContract.View, PaperSubmitContract.View {
    }

    interface Presenter<V extends View> extends PaperContract.PaperPresenter<V>,
            QuestionListContract.Presenter<V>, PaperSubmitContract.Presenter<V> {
    }
}

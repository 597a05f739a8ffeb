/*
 * Combines the paper-loading, question-list and paper-submit presenters into one presenter using
 * Kotlin interface delegation, so calls such as loadPaper, loadQuestions or submitPaper run on the
 * inner instances. Those inner presenters read their own mvpView, so attach and detach are
 * forwarded to each of them.
 */
package paper.presenter

import com.lorlanex.android.platform.mvp.BasePresenter

/**
 * 试卷相关的组合Presenter,用于管理多个Presenter之间的交互
 */
class PaperCompositePresenter<V : PaperCompositeContract.View> constructor(
    private val paperGetPresenterImpl: PaperContract.PaperPresenter<V>,
    private val questionListPresenterImpl: QuestionListContract.Presenter<V>,
    private val paperSubmitPresenterImpl: PaperSubmitContract.Presenter<V>,
) : BasePresenter<V>(), PaperCompositeContract.Presenter<V>,
    PaperContract.PaperPresenter<V> by paperGetPresenterImpl,
    QuestionListContract.Presenter<V> by questionListPresenterImpl,
    PaperSubmitContract.Presenter<V> by paperSubmitPresenterImpl {


    override fun onAttach(mvpView: V) {
        super.onAttach(mvpView)
        // The same view is given to all three inner presenters after the base attach, because
        // their callbacks report to that view.
        paperGetPresenterImpl.onAttach(mvpView)
        questionListPresenterImpl.onAttach(mvpView)
        paperSubmitPresenterImpl.onAttach(mvpView)
    }

    override fun onDetach() {
        super.onDetach()
        paperGetPresenterImpl.onDetach()
        questionListPresenterImpl.onDetach()
        paperSubmitPresenterImpl.onDetach()
    }
}

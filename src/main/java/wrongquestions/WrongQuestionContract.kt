package wrongquestions

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.print.adapter.QuestionItem

/** The wrong questions of a book, loaded for choosing which of them to print. */
interface WrongQuestionContract {

    interface View : MvpView {
        fun showQuestionList(newQuestionList: List<QuestionItem>)

        fun onLogError(throwable: Throwable)
    }

    interface Presenter : MvpPresenter<View> {
        fun loadWrongQuestions(categoryId: Long, paperType: Int)
    }
}

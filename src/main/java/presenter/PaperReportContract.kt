/*
 * Pairs a report view, fed the built report or an ErrorView error, with a presenter that loads it
 * by category, token, paper, answer-sheet and box ids.
 */
package presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.tiku.data.homework.PaperReportModel
import com.lorlanex.android.tiku.presenter.ErrorView

/** A paper's report: the paper with the user's answers. */
interface PaperReportContract {

    interface View : ErrorView {

        fun showReport(paperReportModel: PaperReportModel)
    }

    interface Presenter : MvpPresenter<View> {

        fun getPaperReport(secondCategoryId: Int, token: String, paperId: String, paperUserAnswerId: String, boxId: String)
    }
}

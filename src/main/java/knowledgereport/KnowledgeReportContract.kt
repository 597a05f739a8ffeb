package knowledgereport

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.ui.report.response.entity.KnowledgeReportsBean

/** The knowledge points of a paper or exercise report, with the questions under each. */
interface KnowledgeReportContract {

    interface View : MvpView {

        fun onGetReportKnowledgeSuccess(knowledgeReportsBeans: List<KnowledgeReportsBean>)

        fun onGetReportKnowledgeFailed(throwable: Throwable)
    }

    interface Presenter<V : View> : MvpPresenter<V> {

        /** One of paperId (a paper report) and homeworkId (an exercise report) is given. */
        fun getReportKnowledge(token: String, categoryId: Int, paperId: Long?, homeworkId: Long?)
    }
}

package chapterfilter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.data.response.UnCategorizedQuestionIdsRes
import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import model.DestroyQuestionData
import model.PrintQuestionChapterTreeNodeModel

/** Choosing the chapters and knowledge points whose wrong questions go into a print. */
interface ChapterContract {

    interface View : MvpView {
        fun onWrongQuestionCategoryLoaded(wrongQuestionCategoryModel: DestroyQuestionData)

        fun showChapterTree(wrongChapterNodes: List<TreeNode<*>>)

        fun onKnowledgeNodesLoaded(list: List<TreeNode<PrintQuestionChapterTreeNodeModel>>)

        fun onGetKnowledgeFailure(error: Throwable)

        fun onGetQuestionIds(ids: LongArray, title: String)

        fun onGetErrorQuestionFailure(e: Throwable)

        fun onQuestionIdsSelected(ids: List<Long>)

        fun onLogError(e: Throwable)

        fun onError(error: Throwable)
    }

    interface Presenter : MvpPresenter<View> {
        /** The chapters of a book together with its uncategorized wrong questions. */
        fun loadChapterAndUncategorized(authorization: String, letterId: Long, paperType: Int, sectionId: Int, source: Int, kpointId: Int? = null)

        fun loadChapterNodes(chapters: List<Chapter>, uncategorizedWrongQuestion: UnCategorizedQuestionIdsRes.DataBean?)

        /** The knowledge points under one chapter. */
        fun loadKnowledgeList(authorization: String, paperType: Int, courseId: Long, letterId: Long, parentId: Long, source: Int? = null)

        fun loadErrorQuestions(authorization: String, letterId: Long, sectionId: Int, paperType: Int, mockId: String?, year: Int, month: Int, title: String)

        /** The wrong-question ids under the selected nodes, without repeats. */
        fun loadSelectedQuestionIds(selectedNode: List<TreeNode<*>>, letterId: Long, sectionId: Int)
    }
}

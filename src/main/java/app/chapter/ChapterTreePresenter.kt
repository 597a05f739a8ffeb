package app.chapter

import chapter.ChapterListView
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.equitycard.GoodsQuestionsStaticsModel
import com.lorlanex.android.tiku.presenter.TikuPresenterContracts
import com.lorlanex.android.tiku.presenter.buildTree
import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.ui.welsanex.model.ChapterKnowledgeNodeModel
import com.lorlanex.android.tiku.widgets.recyclertree.LazyLoadTreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import exception.ApiException
import welnolor.WelnoLorPresenter

/**
 * The chapters of one question box (boxId) for a chapter list page. saveExercise shows them as a
 * tree under a summary row (the questions answered and the accuracy over all chapters);
 * submitExercise shows the plain list. Both take (token, bookId, mode, origin, categoryId).
 */
class ChapterTreePresenter(private val jApi: JApi, val boxId: Long) :
    BasePresenter<ChapterListView>(), TikuPresenterContracts.ExerciseSubmitView<ChapterListView> {

    override fun saveExercise(token: String, bookId: Long, mode: Int, origin: Int?, categoryId: Int) {
        jApi.getChapterList(categoryId, bookId, mode, origin, token)
            .map { res ->
                if (!res.isSuccessful) throw ApiException(res.statusCode, res.message)
                res.data.orEmpty()
            }
            .subscribeWithView(compositeSubscription, mvpView, { chapters ->
                val roots = toTree(chapters)
                mvpView.showChapterTree(roots, if (roots.isEmpty()) null else summaryOf(roots))
            }, { mvpView.onError(it) })
    }

    override fun submitExercise(token: String, bookId: Long, mode: Int, origin: Int?, categoryId: Int) {
        jApi.getChapterList(categoryId, bookId, mode, origin, token)
            .subscribeWithView(compositeSubscription, mvpView, { res ->
                if (res.isSuccessful) {
                    mvpView.showChapterList(res.data.orEmpty())
                } else {
                    mvpView.onError(ApiException(res.statusCode, res.message))
                }
            }, { mvpView.onError(it) })
    }

    /** Each chapter's level is its depth: 1 for a chapter, 2 for a section, 3 below that. */
    private fun toTree(chapters: List<Chapter>): List<TreeNode<ChapterKnowledgeNodeModel>> {
        val byId = chapters.associateBy { it.id }
        fun depth(chapter: Chapter): Int {
            var level = 1
            var parent = byId[chapter.parentId]
            while (parent != null && level < 3) {
                level++
                parent = byId[parent.parentId]
            }
            return level
        }
        return buildTree(chapters.map { chapter ->
            LazyLoadTreeNode(
                ChapterKnowledgeNodeModel(
                    id = chapter.id,
                    knowledgeName = chapter.name,
                    accuracy = chapter.rightPercent.toInt(),
                    doneCount = chapter.doneTotal,
                    totalCount = chapter.questionTotal ?: 0,
                    position = chapter.sort ?: 0,
                    parentId = chapter.parentId ?: 0L,
                    level = depth(chapter)
                ), false
            )
        })
    }

    /** The answered questions of all chapters, and their accuracy weighted by those answers. */
    private fun summaryOf(roots: List<TreeNode<ChapterKnowledgeNodeModel>>): WelnoLorPresenter {
        val statics = GoodsQuestionsStaticsModel()
        statics.answerCount = roots.sumOf { it.content.doneCount }
        if (statics.answerCount > 0) {
            // Each chapter's right answers back from its whole percent, so 1 right of 4 reads 25%, not 24%.
            statics.correctRate = roots.sumOf { Math.round(it.content.doneCount * it.content.accuracy / 100.0).toInt() } * 100 / statics.answerCount
        }
        return WelnoLorPresenter().apply { goodsQuestionsStatics = statics }
    }
}

/*
 * Requests a chapter list from JApi and hands it to the view in one of two forms. saveExercise
 * goes through fetchChapterTree, whose flatMap turns a successful response into tree nodes via
 * toChapterNodes and an unsuccessful one into an ApiException, then shows the nodes with
 * showKnowledgeTree. submitExercise passes the raw response data to showChapters instead. Both
 * subscribe through subscribeWithView with the shared compositeSubscription and send failures to
 * the view cast to ErrorView.
 */
package com.lorlanex.android.tiku.presenter

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.response.ChapterListRes
import com.lorlanex.android.tiku.ui.welsanex.model.ChapterKnowledgeNodeModel
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import io.reactivex.Observable
import exception.ApiException

open class ChapterListPresenter<V: TikuPresenterContracts.ChapterTreeView<ChapterKnowledgeNodeModel>> (private val jApi: JApi) :
    BasePresenter<V>(),
    TikuPresenterContracts.ExerciseSubmitView<V> {
    /**
     * Despite its name, this only loads the chapter tree and shows it, and any ApiException from
     * toChapterNodes reaches handleChapterError.
     */
    override fun saveExercise(token: String, type: Long, subjectId: Int, week: Int?, paperId: Int) {
        fetchChapterTree(token, type, subjectId, week, paperId)
            .subscribeWithView(compositeSubscription, mvpView, { showChapters(it) }, { handleChapterError(it) })
    }

    override fun submitExercise(
        token: String,
        type: Long,
        subjectId: Int,
        week: Int?,
        paperId: Int
    ) {
        // JApi takes paperId first and token last, so the argument order differs from this
        // method's parameters.
        jApi.getChapterList(paperId, type, subjectId, week, token)
            .subscribeWithView(compositeSubscription, mvpView, { onChaptersLoaded(it) }, { handleError(it) })
    }

    /**
     * Returns the Observable without subscribing, so a caller other than saveExercise has to
     * subscribe and keep its own disposable.
     */
    fun fetchChapterTree(
        token: String,
        type: Long,
        subjectId: Int,
        week: Int?,
        paperId: Int
    ): Observable<List<TreeNode<ChapterKnowledgeNodeModel>>> =
        jApi.getChapterList(paperId, type, subjectId, week, token)
            .flatMap { toChapterNodes(it) }

    /**
     * Shows the response data as it is, with no check of isSuccessful.
     */
    private fun onChaptersLoaded(res: ChapterListRes) {
        mvpView.showChapters(res.data)
    }

    private fun handleError(throwable: Throwable) {
        (mvpView as ErrorView).onError(throwable)
    }


    private fun handleChapterError(throwable: Throwable) {
        (mvpView as ErrorView).onError(throwable)
    }

    private fun showChapters(list: List<TreeNode<ChapterKnowledgeNodeModel>>) {
        mvpView.showKnowledgeTree(list)
    }

    private fun toChapterNodes(chapterListRes: ChapterListRes): Observable<List<TreeNode<ChapterKnowledgeNodeModel>>> {
        // A null data list becomes an empty list, and each chapter's level is the depth that
        // buildTreeFromChapters passes to the lambda.
        if (chapterListRes.isSuccessful) {
            return Observable.just(
                buildTreeFromChapters(chapterListRes.data ?: arrayListOf()) { chapter, depth ->
                    ChapterKnowledgeNodeModel(
                        id = chapter.id.toLong(),
                        knowledgeName = chapter.name,
                        accuracy = chapter.rightPercent.toInt(),
                        doneCount = chapter.doneTotal.toInt(),
                        totalCount = chapter.questionTotal.toInt(),
                        level = depth,
                        parentId = chapter.parentId.toInt().toLong(),
                        position = chapter.sort.toInt()
                    )
                }
            )
        } else {
            return Observable.error(ApiException(
                chapterListRes.statusCode,
                chapterListRes.message
            ))
        }
    }

}

/*
 * Turns chapter and knowledge data into tree nodes and fetches destroyed wrong-question ids for a
 * batch, and passes each result to the matching view callback. Chapters are built into a tree with
 * levels from `buildTreeFromChapters`. Knowledge points for one chapter become a flat list of
 * nodes at level 4. Every request is subscribed with `compositeSubscription` and the current
 * `mvpView`, and errors go to a separate view method per request.
 */
package com.lorlanex.android.tiku.ui.wrong.destroy

import com.lorlanex.android.platform.kt.subscribeOnMvpView
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.response.DestroyQuestionIdsRes
import com.lorlanex.android.tiku.data.response.KnowledgeListRes
import com.lorlanex.android.tiku.data.response.UnCategorizedQuestionIdsRes
import com.lorlanex.android.tiku.presenter.buildTreeFromChapters
import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.ui.wrong.UncategorizedQuestionContract
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionPresenter
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import model.WrongChapterTreeNodeModel

class WrongKnowledgePresenter<V : UncategorizedQuestionContract.UncategorizedView>(jApi: JApi, tikuApi: ITikuApi) :
    WrongQuestionPresenter<V>(jApi, tikuApi) {

    private val api: JApi = jApi
    private val tikuApi: ITikuApi = tikuApi


    /**
     * The tree is built lazily inside `Observable.create`, so the work happens on subscription. If
     * it throws, `create` routes the exception to `onError`, which ends in `mvpView.onError`. The
     * `bean` argument is not read.
     */
    override fun showChapterList(chapterList: List<Chapter>, bean: UnCategorizedQuestionIdsRes.DataBean?) {

        val observable = Observable
            .create<List<TreeNode<*>>> { subscriber: ObservableEmitter<List<TreeNode<*>>> ->
                val chapterNodes = chapterList.buildTreeFromChapters { chapter: Chapter, level: Int ->
                    toChapterNode(
                        chapter,
                        level.toInt()
                    )
                }
                subscriber.onNext(chapterNodes)
                subscriber.onComplete()
            }
        observable.subscribeWithView(
            compositeSubscription,
            mvpView,
            ::showChapterNodes,
            { t: Throwable ->
                mvpView.onError(t)
            })

    }


    /**
     * The knowledge request is not given a fallback, so a failed call goes to `showLoadError`. A
     * successful call that has no usable data still shows an empty tree.
     */
    override fun getKnowledgeByChapterId(
        passport: String,
        categoryId: Int,
        bookId: Long,
        chapterId: Long,
        mode: Long,
        origin: Int?
    ) {

        val knowledgeRes: Observable<KnowledgeListRes> =
            api.getKnowledgeByChapterIds(
                categoryId,
                bookId,
                mode,
                origin,
                passport,
                chapterId
            )
        // `flatMap` here only wraps a synchronous mapping, because `mapKnowledgeList` always
        // returns a single `just` of the built list.
        val observable = knowledgeRes.flatMap(
            { res -> mapKnowledgeList(res) })
        observable.subscribeOnMvpView(
            compositeSubscription,
            mvpView,
            { res ->
                showKnowledgeNodes(
                    res
                )
            },
            { t ->
                onKnowledgeError(
                    t as Throwable
                )
            })
    }

    override fun loadQuestions(
        passport: String,
        bookId: Long,
        categoryId: Int,
        objType: Int,
        objId: String?,
        from: Int,
        rows: Int,
        label: String
    ) {
        // from and rows do not affect this request. The label is passed back unchanged
        // with the ids so the view can match the result to its batch.
        val observable: Observable<DestroyQuestionIdsRes> = api.getDoneErrorQuestion(
            passport,
            bookId,
            categoryId,
            objType,
            objId
        )
        observable.subscribeOnMvpView(
            compositeSubscription,
            mvpView,
            { destroyQuestionIdsRes ->
                mvpView.showBatchResult(
                    destroyQuestionIdsRes.data.question_ids,
                    label
                )
            },
            { error ->
                mvpView.showError(
                    error
                )
            })
    }

    private fun mapKnowledgeList(res: KnowledgeListRes): Observable<List<TreeNode<WrongChapterTreeNodeModel>>> {
        val treeNodes: MutableList<TreeNode<WrongChapterTreeNodeModel>> = ArrayList()
        // A failed response, null data or an empty list all give an empty node list rather than an
        // error. For example, a response with `isSuccessful` false yields `[]` for
        // `showKnowledgeTree`.
        if (res.isSuccessful && res.data != null && res.data!!.isNotEmpty()) {
            for (knowledge in res.data!!) {
                // Every knowledge node gets the fixed level 4 and no parent id or sort value,
                // unlike chapter nodes, so it carries only a name, a count and an id.
                treeNodes.add(
                    TreeNode(
                        WrongChapterTreeNodeModel(
                            4,
                            knowledge.name,
                            knowledge.questionTotal.toInt(), knowledge.id.toLong()
                        )
                    )
                )
            }
        }
        return Observable.just(treeNodes)
    }

    private fun showKnowledgeNodes(treeNodes: List<TreeNode<WrongChapterTreeNodeModel>>) {
        mvpView.showKnowledgeTree(treeNodes)
    }

    private fun onKnowledgeError(throwable: Throwable) {
        mvpView.showLoadError(throwable)
    }


    /**
     * The level comes from the tree builder and not from the chapter itself. The parent id and
     * sort are copied so the tree can order and nest the nodes.
     */
    private fun toChapterNode(chapter: Chapter, level: Int): WrongChapterTreeNodeModel {
        return WrongChapterTreeNodeModel(
            level,
            chapter.name,
            chapter.questionTotal.toInt(), chapter.id.toLong(), chapter.parentId.toInt().toLong(),
            chapter.sort.toInt()
        )
    }

    private fun showChapterNodes(treeNodes: List<TreeNode<*>>) {
        mvpView.showTreeNodes(treeNodes)
    }
}

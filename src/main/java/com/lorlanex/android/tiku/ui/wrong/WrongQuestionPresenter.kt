/*
 * Builds chapter and knowledge trees and wrong-question ID lists, then hands them to the attached
 * view. Chapter trees are built locally from a flat list, with an optional lazy-loading
 * uncategorized node placed first. Knowledge nodes and question IDs come from requests on jApi.
 * Each pipeline subscribes through compositeSubscription with mvpView, and both results and errors
 * go back to mvpView callbacks.
 */
package com.lorlanex.android.tiku.ui.wrong

import com.lorlanex.android.platform.kt.subscribeToView
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.response.KnowledgeListRes
import com.lorlanex.android.tiku.data.response.UnCategorizedQuestionIdsRes
import com.lorlanex.android.tiku.presenter.buildTreeFromChapters
import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.widgets.recyclertree.LazyLoadTreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import model.WrongChapterTreeNodeModel

open class WrongQuestionPresenter<V : UncategorizedQuestionContract.UncategorizedView>(
    private val jApi: JApi,
    private val tikuApi: ITikuApi
) : BasePresenter<V>(), UncategorizedQuestionContract.UncategorizedPresenter<V> {


    /**
     * 将章节 Flat List 转换成树形结构并 emit 给 subscriber。
     */
    private fun emitChapters(chapterList: List<Chapter>, subscriber: ObservableEmitter<MutableList<TreeNode<*>>>) {
        // Emits the whole tree as a single list and then completes, so the map step in
        // showChapterList runs once per call.
        subscriber.onNext(
            buildTreeFromChapters(chapterList, ::toChapterNode).toMutableList()
        )
        subscriber.onComplete()
    }

    /** Chapter 实体 → 错题章节树节点 model。 */
    private fun toChapterNode(chapter: Chapter, i: Int): WrongChapterTreeNodeModel =
        WrongChapterTreeNodeModel(
            level = i,
            name = chapter.name,
            count = chapter.errTotal.toInt(),
            id = chapter.id.toLong(),
            parentId = chapter.parentId.toLong(),
            sort = chapter.sort.toInt()
        )

    private fun addUncategorizedNode(
        uncategorized: UnCategorizedQuestionIdsRes.DataBean?,
        list: MutableList<TreeNode<*>>
    ): MutableList<TreeNode<*>> {
        // The safe calls compared with false skip the node when uncategorized is null, when
        // questionIds is null, or when the list is empty. Only a non-empty ID list adds the node,
        // at index 0, so it sits above every chapter.
        if (uncategorized?.questionIds?.isNullOrEmpty() == false) {
            list.add(0, LazyLoadTreeNode(uncategorized, true))
        }
        return list
    }

    private fun toKnowledgeNodes(knowledgeListRes: KnowledgeListRes): ObservableSource<List<TreeNode<WrongChapterTreeNodeModel>>> {
        val list = mutableListOf<TreeNode<WrongChapterTreeNodeModel>>()
        // A failed response, or missing or empty data, leaves the list empty, and Observable.just
        // still emits it. The view then gets an empty tree rather than no callback.
        if (knowledgeListRes.isSuccessful && knowledgeListRes.data?.isNotEmpty() == true) {
            for (i in knowledgeListRes.data) {
                // Each knowledge item becomes a node at the fixed level 4, with only name, error
                // count and id set.
                val model = WrongChapterTreeNodeModel(
                    level = 4,
                    name = i.name,
                    count = i.errTotal.toInt(),
                    id = i.id.toLong()
                )
                list.add(TreeNode(model))
            }
        }
        return Observable.just(list)
    }

    override fun showChapterList(chapterList: List<Chapter>, uncategorized: UnCategorizedQuestionIdsRes.DataBean?) {
        // The tree is built inside Observable.create, so the work runs on subscription, and
        // anything it throws reaches mvpView.onError through the same stream.
        Observable
            .create(ObservableOnSubscribe<MutableList<TreeNode<*>>> { emitter -> emitChapters(chapterList, emitter) })
            // 添加未分类项
            .map { nodeList -> addUncategorizedNode(uncategorized, nodeList) }
            .subscribeWithView(compositeSubscription, mvpView, { list -> mvpView.showTreeNodes(list) }, { e -> mvpView.onError(e) })
    }

    override fun getKnowledgeByChapterId(
        passport: String,
        categoryId: Int,
        bookId: Long,
        chapterId: Long,
        mode: Long,
        origin: Int?
    ) {
        // flatMap turns the single response into a node list. Nodes go to showKnowledgeTree, and
        // failures go to showLoadError.
        jApi.getKnowledgeByChapterIds(categoryId, bookId, mode, origin, passport, chapterId)
            .flatMap { knowledgeListRes ->
                toKnowledgeNodes(knowledgeListRes)
            }
            .subscribeToView(compositeSubscription, mvpView, { nodes ->
                mvpView.showKnowledgeTree(nodes)
            }, { e ->
                mvpView.showLoadError(e)
            })

    }

    override fun loadQuestions(
        passport: String,
        bookId: Long,
        categoryId: Int,
        objType: Int,
        objId: String?,
        from: Int, rows: Int,
        title: String
    ) {
        // The paging window from and rows passes through unchanged, with a fixed 1 as the last
        // argument. On success only data.question_ids and the caller's title reach the view.
        jApi.getErrorQuestion(passport, bookId, categoryId, objType, objId, from, rows, 1)
            .subscribeToView(
                compositeSubscription, mvpView,
                {
                    mvpView.showBatchResult(it.data.question_ids, title)
                }, {
                    mvpView.showError(it)
                }
            )

    }

    override fun loadKnowledge(passport: String, categoryId: Int, bookId: Long) {
        // Reports the uncategorized total as a Long, together with the question IDs.
        jApi.getUnCategorizedWrongQuestions(
            passport,
            categoryId,
            bookId
        ).subscribeWithView(
            compositeSubscription, mvpView,
            {
                mvpView.showChapterIds(it.data.total.toLong(), it.data.questionIds)
            }, {
                mvpView.onError(it)
            }
        )
    }

}

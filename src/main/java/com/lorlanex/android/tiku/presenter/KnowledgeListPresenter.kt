/*
 * Loads the knowledge points under one chapter and shows them as a flat list of tree nodes,
 * together with the source type. submitExerciseRecord requests them through the ApiFactory
 * singleton's jApi and maps the response with buildKnowledgeNodes in a flatMap. It then delivers
 * the list with showTreeWithCount, and errors go to the view cast to ErrorView. The subscription
 * goes through observeOnView with the shared compositeSubscription.
 */
package com.lorlanex.android.tiku.presenter

import com.lorlanex.android.platform.kt.observeOnView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.response.KnowledgeListRes
import com.lorlanex.android.tiku.ui.welsanex.model.ChapterKnowledgeNodeModel
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import io.reactivex.Observable

class KnowledgeListPresenter<V: TikuPresenterContracts.KnowledgeTreeView<ChapterKnowledgeNodeModel>>(private val iTikuApi: ITikuApi):
    BasePresenter<V>(),
    TikuPresenterContracts.ExerciseRecordView<V> {
    override fun saveExerciseRecord(
        token: String,
        subjectId: Int,
        chapterId: Long,
        sourceType: Long,
        week: Long,
        paperId: Int?
    ) {
        TODO("Not yet implemented")
    }

    override fun submitExerciseRecord(
        token: String,
        subjectId: Int,
        chapterId: Long,
        sourceType: Long,
        week: Long,
        paperId: Int?
    ) {
        // sourceType is sent with the request and is also passed unchanged to showTreeWithCount.
        ApiFactory.getInstance().jApi.getKnowledgeByChapterIds(subjectId, chapterId, week, paperId, token, sourceType)
            .flatMap { buildKnowledgeNodes(it) }
            .observeOnView(compositeSubscription, mvpView,
                onNext = {
                    mvpView.showTreeWithCount(it, sourceType)
                },
                doOnError = {
                    (mvpView as ErrorView).onError(it)
                }
            )
    }

    private fun buildKnowledgeNodes(knowledgeListRes: KnowledgeListRes): Observable<List<TreeNode<ChapterKnowledgeNodeModel>>> {
        val tree = arrayListOf<TreeNode<ChapterKnowledgeNodeModel>>()
        // An unsuccessful response, null data or empty data is not treated as an error here: each
        // yields an empty list, so onNext still runs and the view gets no nodes.
        if (knowledgeListRes.isSuccessful && knowledgeListRes.data != null && knowledgeListRes.data.isNotEmpty()) {
            knowledgeListRes.data.forEach { knowledge ->
                val model = ChapterKnowledgeNodeModel(
                    id = knowledge.id.toLong(),
                    knowledgeName = knowledge.name,
                    accuracy = knowledge.rightPercent.toInt(),
                    doneCount = knowledge.doneTotal.toInt(),
                    totalCount = knowledge.questionTotal.toInt(),
                    level = 4,
                    parentId = 0L,
                    position = 0
                )

                val node = TreeNode(model)
                tree.add(node)
            }
        }
        return Observable.just(tree)
    }
}

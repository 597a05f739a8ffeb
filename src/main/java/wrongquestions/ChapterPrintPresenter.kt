/*
 * Presenter for the chapter filter used when printing wrong questions: it fetches the chapter list
 * and the uncategorized wrong questions together, turns chapters into a tree with an optional
 * uncategorized node at the top, loads knowledge-point children for a chapter, and collects
 * wrong-question ids for the nodes the user selected. Remote calls either run as observables or,
 * in loadSelectedQuestionIds, as blocking calls inside Observable.create. Every subscription is
 * registered in compositeSubscription together with mvpView, and results and failures go to the
 * matching view callbacks.
 */
package wrongquestions

import chapterfilter.ChapterContract
import com.lorlanex.android.platform.kt.subscribeForView
import com.lorlanex.android.platform.kt.subscribeToView
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.response.ChapterListRes
import com.lorlanex.android.tiku.data.response.UnCategorizedQuestionIdsRes
import com.lorlanex.android.tiku.presenter.buildTreeFromChapters
import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.recyclertree.LazyLoadTreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import model.PrintQuestionChapterTreeNodeModel
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import model.DestroyQuestionData

class ChapterPrintPresenter(private val jApi: JApi, private val tikuApi: ITikuApi) : BasePresenter<ChapterContract.View>(),
        ChapterContract.Presenter {

    //加载章节
    override fun loadChapterNodes(chapters: List<Chapter>, uncategorizedWrongQuestion: UnCategorizedQuestionIdsRes.DataBean?) {
        // The tree is built inside Observable.create, so an exception from buildTreeFromChapters
        // or toChapterNode goes to onError and then to the view's onError instead of being thrown
        // to the caller.
        Observable.create<MutableList<TreeNode<*>>> {
            val tree = chapters.buildTreeFromChapters<Chapter, PrintQuestionChapterTreeNodeModel> { curNode, level ->
                curNode.toChapterNode(level)
            }
            // The copy into a MutableList lets addUncategorizedNode insert at index 0 in the
            // following map step.
            it.onNext(tree.toMutableList<TreeNode<*>>())
            it.onComplete()
        }.map{ list ->
            list.addUncategorizedNode(uncategorizedWrongQuestion)
        }.subscribeWithView(compositeSubscription, mvpView, {
            this.mvpView.showChapterTree(it)
        }, onError = {

            this.mvpView.onError(it)
        })

    }

    /**
     * The level is the depth that buildTreeFromChapters passes for this chapter; the numeric
     * chapter fields are converted to the Int and Long types the node model takes.
     */
    private fun Chapter.toChapterNode(level: Int): PrintQuestionChapterTreeNodeModel {
        return PrintQuestionChapterTreeNodeModel(level, name, errTotal.toInt(), id.toLong(), parentId.toLong(),sort.toInt())
    }

    private fun MutableList<TreeNode<*>>.addUncategorizedNode(uncategorizedWrongQuestion: UnCategorizedQuestionIdsRes.DataBean?): MutableList<TreeNode<*>> {
        // A node is added only when the data and its id list are non-null and the list is not
        // empty; otherwise the tree is returned unchanged. For example, questionIds [7, 9] puts a
        // LazyLoadTreeNode at position 0, so it comes before every chapter node.
        if (uncategorizedWrongQuestion != null && uncategorizedWrongQuestion.questionIds != null && !uncategorizedWrongQuestion.questionIds.isEmpty()) {
            val errorQuestionNode = LazyLoadTreeNode<UnCategorizedQuestionIdsRes.DataBean?>(uncategorizedWrongQuestion,true)
            add(0, errorQuestionNode)
        }
        return this
    }

    //加载知识点
    override fun loadKnowledgeList(
            authorization: String,
            paperType: Int,
            courseId: Long,
            letterId: Long,
            parentId: Long,
            source: Int?
    ) {
        val observable = jApi.getKnowledgeByChapterIds(paperType, courseId, parentId, source, authorization, letterId)
        observable.flatMap { knowledgeListRes ->
            val treeNodes: ArrayList<TreeNode<PrintQuestionChapterTreeNodeModel>> = ArrayList()
            // An unsuccessful response or empty data still emits an empty list, so the view gets
            // onKnowledgeNodesLoaded with no nodes; only an error from the request itself reaches
            // onGetKnowledgeFailure.
            if (knowledgeListRes != null && knowledgeListRes.isSuccessful) {
                if (knowledgeListRes.data != null && !knowledgeListRes.data.isEmpty()) {
                    val knowledges = knowledgeListRes.data
                    for (knowledge in knowledges) {
                        val name = knowledge.name
                        val errTotal = knowledge.errTotal.toInt()
                        val knowledgeId = knowledge.id.toLong()
                        // Knowledge nodes always use level 4 and are built without the parent id
                        // and sort value that chapter nodes carry.
                        val knowledgeModel = PrintQuestionChapterTreeNodeModel(4, name, errTotal, knowledgeId)
                        val treeNode = TreeNode<PrintQuestionChapterTreeNodeModel>(knowledgeModel)
                        treeNodes.add(treeNode)
                    }
                }
            }
            Observable.just(treeNodes)
        }.subscribeToView(compositeSubscription,mvpView,{
            this.mvpView.onKnowledgeNodesLoaded(it)
        }, {
            this.mvpView.onGetKnowledgeFailure(it)
        })
    }

    //加载章节错题
    override fun loadErrorQuestions(
            authorization: String, letterId: Long, sectionId: Int,
            paperType: Int, mockId: String?, year: Int, month: Int, title: String
    ) {
        // The title is passed through unchanged so the view can pair it with the returned ids.
        jApi.getErrorQuestion(authorization, letterId, sectionId, paperType, mockId, year, month, 1).subscribeToView(compositeSubscription,mvpView, {
            val questionIds = it.data.question_ids
            this.mvpView.onGetQuestionIds(questionIds, title)
        }, {
            mvpView.onGetErrorQuestionFailure(it)
        })
    }

    //加载已选知识点、章节的错题
    override fun loadSelectedQuestionIds(
            selectedNode: List<TreeNode<*>>, letterId: Long, sectionId: Int
    ) {
        // Each chapter or knowledge node triggers a blocking execute() call in turn, so the loop
        // holds the subscribing thread until every request has returned.
        Observable.create<List<Long>> { emitter: ObservableEmitter<List<Long>> ->
            val tmpResult = ArrayList<Long>()
            for (curSelectedNode: TreeNode<*> in selectedNode) {
                if (curSelectedNode.content is PrintQuestionChapterTreeNodeModel) {
                    val curNode = curSelectedNode.content as PrintQuestionChapterTreeNodeModel
                    val curChapterId: Long = curNode.id

                    // A node of type 1 requests with type 1; any other node type requests with
                    // type 2.
                    val type: Int = if ((curNode.type==1)) {
                        1
                    } else {
                        2
                    }
                    // Authorization is read from UserHelper here instead of being passed in, and
                    // the node id is sent as a string.
                    val errorQuestionIds = jApi.getErrorQuestionSyn(
                            UserHelper.getAuthorization(), letterId, sectionId, type, curChapterId.toString(), 0, Int.MAX_VALUE, 1
                    ).execute().body()
                    // A null body, an unsuccessful response or missing ids are skipped without
                    // error, so that node adds no ids.
                    if (errorQuestionIds != null && errorQuestionIds.isSuccessful && errorQuestionIds.data != null && errorQuestionIds.data.question_ids != null) {
                        if (errorQuestionIds.data.question_ids.size != 0) {
                            for (curQuestionId:Long in errorQuestionIds.data.question_ids) {
                                // The contains check removes duplicates and keeps the order of
                                // first appearance: nodes returning [3, 5] and [5, 8] give [3, 5,
                                // 8].
                                if (!tmpResult.contains(curQuestionId)) {
                                    tmpResult.add(curQuestionId)
                                }
                            }

                        }
                    }
                } else
                    if (curSelectedNode.content is UnCategorizedQuestionIdsRes.DataBean) {
                    // The uncategorized node already holds its ids, so they are merged with no
                    // request.
                    for (curQuestionId:Long in (curSelectedNode.content as UnCategorizedQuestionIdsRes.DataBean).questionIds) {
                        if (!tmpResult.contains(curQuestionId)) {
                            tmpResult.add(curQuestionId)
                        }
                    }
                }
            }
            // One list is always emitted, empty when no selected node gave any ids.
            emitter.apply {
                onNext(tmpResult)
                onComplete()
            }
        }.subscribeForView(compositeSubscription,mvpView,{
            this.mvpView.onQuestionIdsSelected(it)
        },{
            this.mvpView.onLogError(it)
        })
    }

    /**
     * 合并请求
     */
    override fun loadChapterAndUncategorized(authorization: String, letterId: Long, paperType: Int, sectionId: Int, source: Int, kpointId: Int?) {
        // A chapter-list failure is logged and replaced by an empty ChapterListRes so zip can
        // still emit; the uncategorized request below falls back to an empty response the same
        // way, without logging.
        val categoryRes = jApi.getChapterList(paperType, letterId, source, kpointId, authorization).onErrorResumeNext { throwable: Throwable ->
            Logger.e(this, " getModel getChapterList ", throwable)
            Observable.just(ChapterListRes())
        }
        val uncategorizedWrongQuestionRes = jApi.getUnCategorizedWrongQuestions(authorization,paperType,letterId)
                .onErrorResumeNext(Observable.just(UnCategorizedQuestionIdsRes()))

        // zip waits for one item from each source and combines both payloads into one
        // DestroyQuestionData for onWrongQuestionCategoryLoaded.
        Observable.zip(categoryRes, uncategorizedWrongQuestionRes) { chapterListRes, uncategorizedRes ->
            val result = DestroyQuestionData()
            result.setChapterList(chapterListRes.data)
            result.setUncategorizedData(uncategorizedRes.data)
            result
        }.subscribeWithView(compositeSubscription,mvpView, {
            this.mvpView.onWrongQuestionCategoryLoaded(it)
        }, {
            this.mvpView.onError(it)
        })
    }
}

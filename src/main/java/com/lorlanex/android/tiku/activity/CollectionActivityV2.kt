/*
 * Shows answer explanations for the question ids passed in the launch intent, and lets the user
 * delete the current question. handleIntent reads the ids and settings. loadGoodsGroups asks for
 * statistics in batches of 100, and once every batch has answered, onQuestionStatisticsLoaded
 * builds the wrappers and requests the question bodies. onQuestionsLoaded then sorts, numbers and
 * pages them. Deletion takes one of two paths: in csPro mode, qToolPresenter removes the question
 * and reports to onRemoveErrorQuestion; otherwise the knowledge-graph presenter answers
 * onDataLoaded, which calls deleteQuestions, and both paths then update questionWrappers,
 * fragmentRefs and the pager and post a HomeworkEvent.
 */
package com.lorlanex.android.tiku.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import callback.DataCallback
import callback.DataError
import com.velrono.data.server.studycenter.optioncollect.QuestionOptionCollect
import com.velrono.data.server.studycenter.response.SCQuestionCollectionStatus
import com.edu24lib.utils.ListUtils
import com.zaltenex.newclass.studycenter.homework.bean.QuestionPostInfo
import com.zaltenex.newclass.studycenter.homework.presenter.IQToolContract
import com.zaltenex.newclass.studycenter.homework.presenter.QToolPresenter
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.utils.StringUtils2
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.tiku.activity.solution.BaseSolutionActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.dataconverter.KnowledgePointConverter
import com.lorlanex.android.tiku.dataloader.DataLoader
import com.lorlanex.android.tiku.dataloader.TikuDataLoader
import com.lorlanex.android.tiku.model.QuestionStatistic
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper
import com.lorlanex.android.tiku.net.request.base.BaseRequest2
import com.lorlanex.android.tiku.question.model.Question
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.utils.ActivationWindowUtil
import com.lorlanex.android.tiku.utils.ToastUtils
import de.greenrobot.event.EventBus
import event.HomeworkEvent

/**
 * 收藏/错题试题解析页
 */
open class CollectionActivityV2 : BaseSolutionActivity(), BaseRequest2, SplashContract.DataView,
    IQToolContract.IView {

    /**
     * Question ids from the intent. The array is empty when the extra is missing, so it is set to
     * some array after handleIntent.
     */
    private lateinit var ids: LongArray
    /**
     * Maps each question id to its wrapper. It is rebuilt in onQuestionStatisticsLoaded and read
     * by onQuestionsLoaded to attach the loaded questions.
     */
    private var wrapperMap: Map<Long, QuestionWrapper>? = null
    private var questionType = 0
    private var techId: Long = 0
    /**
     * Number of statistics requests issued by fetchQuestionsInBatches. The loadQuestions callback
     * compares its response counter against it to detect that every batch has answered.
     */
    private var batchCount = 0
    /**
     * Sent with both delete requests and the submit event. This value, not getCategoryId(), is
     * what those calls receive.
     */
    private var categoryId = 0

    // 试题统计数据
    private var statisticsMap: Map<Long, Map<Long, QuestionStatistic>>? = null
    /**
     * Passed to createQuestionWrappers. It stays false unless the intent sets it.
     */
    private var showSolution = false
    /**
     * Chooses the delete path in onPracticeHeaderDeleteClick. When true, removal goes through
     * qToolPresenter instead of the knowledge-graph lookup.
     */
    private var csProMode = false

    private var knowledgeGraphPresenter: SplashContract.ResultView<SplashContract.DataView>? = null
    private var qToolPresenter: QToolPresenter? = null
    /**
     * Wrapper whose removal is pending on the csPro path. onRemoveErrorQuestion only receives a
     * success flag, so it finds the wrapper again through this field.
     */
    private var removingWrapper: QuestionWrapper? = null

    /**
     * An empty string makes getBoxId defer to the base class.
     */
    private var boxId = ""

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        ids = intent.getLongArrayExtra("extra_question_ids") ?: LongArray(0)
        questionType = intent.getIntExtra("extra_type", MODE_DEFAULT)
        // Uses the box id from the intent, otherwise the stored current box.
        boxId = intent.getStringExtra("extra_box_id") ?: SpStorage.getInstance().getCurrentBoxId(this)
        categoryId = intent.getIntExtra("extra_category_id", 0)
        // For example, every start overload below startWithCategoryId passes 0, so the stored
        // current category is used.
        if (categoryId <= 0) {
            categoryId = SpStorage.getInstance().getCurrentCategoryId(this).toInt()
        }
        techId = intent.getLongExtra("extra_tech_id", 0)
        solutionTag = intent.getStringExtra("extra_title")
        showSolution = intent.getBooleanExtra("extra_show_solution", showSolution)
        csProMode = intent.getBooleanExtra("is_cspro", false)
    }

    override fun initView() {
        super.initView()
        // The delete button is visible only in collection and solved-wrong modes. The "more"
        // button is always hidden on this page.
        solutionHeader!!.toggleDeleteView(shouldShowDelete())
        solutionHeader!!.toggleMoreView(false)
        solutionHeader!!.setTitle(solutionTag)
        binding.bottomBar.changeEnable(3, true)
    }

    override fun showCurrentAnswer(wrapper: QuestionWrapper?) {
        super.showCurrentAnswer(wrapper)
    }

    /**
     * Returns a fixed value that does not depend on the categoryId field.
     */
    override fun getCategoryId(): Int {
        return 3
    }

    /**
     * The box id doubles as the category text.
     */
    override fun getCategoryIdText(): String {
        return boxId
    }

    /**
     * An empty boxId falls back to the base class's value.
     */
    override fun getBoxId(): String {
        return if (boxId.isEmpty()) {
            super.getBoxId()
        } else boxId
    }

    /**
     * 根据试题统计数据构建试题列表
     */
    override fun onQuestionStatisticsLoaded(
        datas: HashMap<Long, QuestionStatistic>?
    ) {
        wrapperMap = HashMap()
        // Turns the flat id-to-statistic map into the nested map type kept in statisticsMap.
        val result = KnowledgePointConverter.convertStatistics(datas)
        statisticsMap = result
        // createQuestionWrappers returns a two-element array: index 0 holds the wrapper list and
        // index 1 the id-to-wrapper map. The two casts below depend on that layout.
        val intsAndAnswersMap: Array<Any> =
            KnowledgePointConverter.createQuestionWrappers(result, ids.asList(), showSolution)
        @Suppress("UNCHECKED_CAST")
        questionWrappers = intsAndAnswersMap[0] as ArrayList<QuestionWrapper>
        // Bottom-bar item 4 is enabled only when there are at least two questions.
        binding.bottomBar.changeEnable(
            4,
            questionWrappers != null && questionWrappers!!.size > 1
        )
        @Suppress("UNCHECKED_CAST")
        wrapperMap = intsAndAnswersMap[1] as Map<Long, QuestionWrapper>
        // Question bodies are requested with all ids joined by commas, so ids 5 and 9 become
        // "5,9". When no wrappers were built, the empty view shows instead.
        if (questionWrappers != null && questionWrappers!!.size > 0) {
            requestQuestionData(StringUtils2.join(",", ids.toList()))
            return
        }
        showEmptyView()
    }

    override fun loadGoodsGroups() {
        super.loadGoodsGroups()
        // An empty id list shows the empty view without any request. This keeps
        // fetchQuestionsInBatches from running with zero batches, where no callback would ever
        // reach the count.
        if (ids.isNotEmpty()) {
            loadQuestions(ids)
        } else {
            showEmptyView()
        }
    }

    override fun onQuestionsLoaded(questionList: List<Question>) {
        super.onQuestionsLoaded(questionList)
        // Attaches each loaded Question to its wrapper through wrapperMap, tagged with
        // solutionTag.
        KnowledgePointConverter.bindQuestions(
            questionList,
            wrapperMap,
            solutionTag,
            true
        )
        if (questionWrappers != null && questionWrappers!!.isNotEmpty()) {
            // sort() uses QuestionWrapper's own ordering, so the pager order can differ from the
            // id order in the intent.
            questionWrappers!!.sort()
            // startTopicIndex counts from 1 in list order after the sort() call, so the third
            // wrapper gets 3.
            var index = 0
            for (wrapper in questionWrappers!!) {
                wrapper.startTopicIndex = ++index
                //强制显示答案
                wrapper.setIsShowAnswer(1)
            }
        }
        setupViewPager()
    }

    /**
     * Failures reach the user only as a toast of the throwable's message.
     */
    override fun onError(throwable: Throwable) {
        ToastUtils2.showMessage(this, throwable.message)
    }

    /**
     * 已解决错题和我的收藏可删除
     */
    fun shouldShowDelete(): Boolean {
        return questionType == MODE_WRONG_DONE || questionType == MODE_COLLECTION
    }

    fun loadQuestions(qIds: LongArray) {
        // The callback counts responses, failures included. Only when the count equals batchCount
        // does it hand the merged statistics to onQuestionStatisticsLoaded. A failed batch just
        // contributes no entries, so partial statistics still build a list.
        fetchQuestionsInBatches(object : DataCallback<Any> {
            var count = 0
            var stats = HashMap<Long, QuestionStatistic>()

            override fun onDataBack(obj: Any) {
                @Suppress("UNCHECKED_CAST")
                stats.putAll(obj as HashMap<Long, QuestionStatistic>)
                if (++count == batchCount) {
                    onQuestionStatisticsLoaded(stats)
                }
            }

            override fun onDataFail(dataFailType: DataError) {
                if (++count == batchCount) {
                    // 所有批次结束后关闭加载框
                    dismissLoading()
                    onQuestionStatisticsLoaded(stats)
                }
            }
        }, qIds)
    }

    private fun fetchQuestionsInBatches(callback: DataCallback<Any>, questionIds: LongArray) {
        // Worked example: 250 ids give 2 full batches (indices 0–99 and 100–199), and the 50
        // leftovers raise batchCount to 3. Exactly 200 ids leave remaining empty, so batchCount
        // stays 2.
        batchCount = questionIds.size / BATCH_SIZE
        for (i in 0 until batchCount) {
            val batchQuestionIds = questionIds.copyOfRange(
                i * BATCH_SIZE,
                (i + 1) * BATCH_SIZE
            )
            TikuDataLoader.getInstance().loadQuestionStatistics(this, this, callback, batchQuestionIds)
        }

        // Handle the last batch if it's not a full batch size
        val remaining = questionIds.copyOfRange(batchCount * BATCH_SIZE, questionIds.size)
        if (remaining.isNotEmpty()) {
            batchCount++
            TikuDataLoader.getInstance().loadQuestionStatistics(this, this, callback, remaining)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The knowledge-graph presenter is built on ApiFactory's jApi and attached with this
        // activity as its DataView. qToolPresenter is attached as the IView.
        super.onCreate(savedInstanceState)
        val presenter: SplashContract.ResultView<SplashContract.DataView> =
            KnowledgeGraphPresenter(ApiFactory.getInstance().jApi)
        knowledgeGraphPresenter = presenter
        presenter.onAttach(this)
        qToolPresenter = QToolPresenter()
        qToolPresenter!!.onAttach(this)
    }

    /**
     * Detaches both presenters that were attached in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (knowledgeGraphPresenter != null) {
            knowledgeGraphPresenter!!.onDetach()
        }
        if (qToolPresenter != null) {
            qToolPresenter!!.onDetach()
        }
    }

    /**
     * EventBus delivers onEventMainThread on the main thread. Only the activation-tip event is
     * handled, showing a popup anchored to the solution pager.
     */
    override fun onEventMainThread(message: HomeworkEvent) {
        if (message.type == HomeworkEvent.Type.SOLUTION_TIP_ACTIVATION_AIDEO) {
            ActivationWindowUtil.showBackTipPopupWindow(this, solutionPager)
        }
    }

    override fun onBottomBarThirdClick() {
        super.onBottomBarThirdClick()
    }

    /**
     * Does nothing on an empty list. The pager's current position selects the wrapper to delete.
     */
    override fun onPracticeHeaderDeleteClick(view: View) {
        if (questionWrappers != null && questionWrappers!!.size != 0) {
            if (csProMode) {
                val wrapper = questionWrappers!![solutionPager!!.currentItem]
                removingWrapper = wrapper
                // The question id is narrowed to Int for this call.
                qToolPresenter!!.removeErrorQuestion(
                    categoryId,
                    0,
                    wrapper.questionId.toInt(),
                    0
                )
                return
            }
            // Outside csPro mode, a techId of 0 (the default when the extra is absent) blocks
            // removal with a toast.
            if (techId.toInt() == 0) {
                ToastUtils.showShort(applicationContext, "无法移除该错题")
                return
            }
            val wrapper = questionWrappers!![solutionPager!!.currentItem]
            // The knowledge-graph result arrives in onDataLoaded, which continues with
            // deleteQuestions.
            knowledgeGraphPresenter?.loadKnowledgeGraph(wrapper.questionId.toString(), categoryId)
        } else return
    }

    /**
     * The collection-status callbacks from the presenter contracts are left empty on this page.
     */
    override fun onCollectionOptionResult(isSuccess: Boolean, isCollected: Boolean) {
    }

    override fun onCollectionResult(isSuccess: Boolean, questionId: Int) {
    }

    /**
     * The received kids array goes unchanged into the delete request.
     */
    override fun onDataLoaded(kids: Array<String>) {
        deleteQuestions(kids)
    }

    override fun onRemoveErrorQuestion(isSuccess: Boolean) {
        if (isSuccess) {
            // indexOf yields -1 once the wrapper is no longer in the list, so a result for an
            // already removed wrapper changes nothing.
            val index = questionWrappers?.indexOf(removingWrapper) ?: -1
            if (index < 0) {
                return
            }
            ToastUtils.showShort(applicationContext, "删除成功")
            questionWrappers?.removeAt(index)
            // Removing the same index keeps fragmentRefs aligned with questionWrappers before the
            // adapter refreshes.
            if (fragmentRefs != null) {
                fragmentRefs!!.remove(index)
            }
            if (questionWrappers!!.size == 0) {
                showEmptyView()
            } else {
                pagerAdapter?.notifyDataSetChanged()
            }
            // The event type depends on the mode: solved-wrong lists post
            // ON_REMOVE_DONE_WRONG_QUESTION, and every other mode posts ON_REMOVE_WRONG_QUESTION.
            if (questionType == MODE_WRONG_DONE) {
                EventBus.getDefault().post(HomeworkEvent(HomeworkEvent.Type.ON_REMOVE_DONE_WRONG_QUESTION))
            } else {
                EventBus.getDefault().post(HomeworkEvent(HomeworkEvent.Type.ON_REMOVE_WRONG_QUESTION))
            }
            // 发送作业完成广播
            sendBroadCastAfterHomeworkFinish()
            // Unlike deleteQuestions, this path also sends the homework-finish broadcast above and
            // this submit event.
            postEventAfterSubmit(null)
        } else {
            ToastUtils2.showMessage(this, "删除失败")
        }
    }

    private fun deleteQuestions(ids: Array<String>) {
        // Captures the wrapper of the current page when the request starts, and returns early when
        // safeGet gives null. The closure keeps this wrapper, so paging away before the response
        // still removes the right one.
        val wrapper = ListUtils.safeGet(questionWrappers, solutionPager!!.currentItem) ?: return
        val callback: DataCallback<Any> = object : DataCallback<Any> {
            override fun onDataBack(obj: Any) {
                dismissLoading()
                // A result of 0 from the loader counts as success. Any other Int is reported as a
                // failure.
                if (obj as Int == 0) {
                    val index = questionWrappers?.indexOf(wrapper) ?: -1
                    if (index < 0) return
                    ToastUtils.showShort(applicationContext, "删除成功")
                    questionWrappers?.removeAt(index)
                    if (fragmentRefs != null) {
                        fragmentRefs!!.remove(index)
                    }
                    if (questionWrappers!!.size == 0) {
                        showEmptyView()
                    } else {
                        pagerAdapter?.notifyDataSetChanged()
                    }
                    if (questionType == MODE_WRONG_DONE) {
                        EventBus.getDefault().post(HomeworkEvent(HomeworkEvent.Type.ON_REMOVE_DONE_WRONG_QUESTION))
                    } else {
                        EventBus.getDefault().post(HomeworkEvent(HomeworkEvent.Type.ON_REMOVE_WRONG_QUESTION))
                    }
                } else {
                    ToastUtils.showShort(applicationContext, "删除失败")
                }
            }

            override fun onDataFail(dataFailType: DataError) {
                ToastUtils.showShort(applicationContext, "删除失败")
                dismissLoading()
            }
        }
        // The last argument flags solved-wrong mode for the loader.
        DataLoader.getInstance().deleteWrongQuestion(
            this,
            this,
            callback,
            ids,
            wrapper.questionId.toString(),
            boxId,
            categoryId,
            techId,
            questionType == MODE_WRONG_DONE
        )
    }

    /**
     * sourceType 1001 matches the extra sent by sendBroadCastAfterHomeworkFinish. The only caller
     * passes null as userAnswerId.
     */
    private fun postEventAfterSubmit(category: String?) {
        val postInfo = QuestionPostInfo()
        postInfo.sourceType = 1001
        postInfo.categoryId = categoryId
        postInfo.userAnswerId = category
        EventBus.getDefault().post(
            AppMessage.create("study_center_homework_submit", postInfo)
        )
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered in this app's process get
     * it.
     */
    private fun sendBroadCastAfterHomeworkFinish() {
        val intent = Intent("action_homework_finish")
        intent.putExtra("extra_source_type", 1001)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun onGetCollectionStatus(result: List<SCQuestionCollectionStatus>) {
    }

    override fun onGetQuestionOptionCollectionStatus(result: List<QuestionOptionCollect>) {
    }

    companion object {
        /**
         * Maximum number of ids in one statistics request made by fetchQuestionsInBatches.
         */
        private const val BATCH_SIZE = 100
        const val MODE_DEFAULT = 1  //标准查看模式
        /**
         * MODE_COLLECTION and MODE_WRONG_DONE are the modes that show delete. MODE_WRONG_DONE also
         * changes the removal event type and the loader's flag.
         */
        const val MODE_COLLECTION = 2
        const val MODE_WRONG_DONE = 3    //已解决错题
        const val MODE_WRONG = 4

        /**
         * Each start overload fills in one default and forwards: type MODE_DEFAULT, then boxId
         * null, techId null, categoryId 0, title "答案解析", showSolution false and isCsPro false.
         */
        @JvmStatic
        fun start(context: Context, ids: LongArray) {
            startWithType(context, ids, MODE_DEFAULT)
        }

        @JvmStatic
        fun startWithType(context: Context, ids: LongArray, type: Int) {
            startWithBoxId(context, ids, type, null)
        }

        @JvmStatic
        fun startWithBoxId(context: Context, ids: LongArray, type: Int, boxId: String?) {
            startWithTechId(context, ids, type, boxId, null)
        }

        @JvmStatic
        fun startWithTechId(
            context: Context,
            ids: LongArray,
            type: Int,
            boxId: String?,
            techId: Long?
        ) {
            startWithCategoryId(context, ids, type, boxId, techId, 0)
        }

        @JvmStatic
        fun startWithCategoryId(
            context: Context,
            ids: LongArray,
            type: Int,
            boxId: String?,
            techId: Long?,
            categoryId: Int
        ) {
            startWithTitle(context, ids, type, boxId, techId, categoryId, "答案解析")
        }

        @JvmStatic
        fun startWithTitle(
            context: Context,
            ids: LongArray,
            type: Int,
            boxId: String?,
            techId: Long?,
            categoryId: Int,
            title: String?
        ) {
            startWithSolution(context, ids, type, boxId, techId, categoryId, title, false)
        }

        @JvmStatic
        fun startWithSolution(
            context: Context,
            ids: LongArray,
            type: Int,
            boxId: String?,
            techId: Long?,
            categoryId: Int,
            title: String?,
            showSolution: Boolean
        ) {
            startWithCsPro(
                context, ids, type, boxId, techId, categoryId, title,
                showSolution, false
            )
        }

        @JvmStatic
        fun startWithCsPro(
            context: Context, ids: LongArray, type: Int, boxId: String?,
            techId: Long?, categoryId: Int, title: String?, showSolution: Boolean, isCsPro: Boolean
        ) {
            // These extra keys must match the ones read in handleIntent.
            val intent = Intent(context, CollectionActivityV2::class.java)
            intent.putExtra("extra_category_id", categoryId)
            intent.putExtra("extra_question_ids", ids)
            intent.putExtra("extra_type", type)
            intent.putExtra("extra_box_id", boxId)
            intent.putExtra("extra_title", title)
            intent.putExtra("extra_tech_id", techId)
            intent.putExtra("extra_show_solution", showSolution)
            intent.putExtra("is_cspro", isCsPro)
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context such as an application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}

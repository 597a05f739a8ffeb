/*
 * Builds a question-set screen for one product category: error, collection and FAQ counts, the
 * latest practice record, a history-wrong tip and a child tab fragment. newInstance packs the
 * arguments and onCreate reads them back. onCreateView then inflates the binding, adds the tab
 * fragment, wires the click handlers and starts four RxJava requests whose results are written to
 * the binding on the main thread. The history tip is driven by HistoryErrorQuestionCheckObserver
 * and HistoryCheckCallback; clicking the wrong-set entry hides it and saves a per-user flag so the
 * check is not repeated. The public refresh methods rerun the loaders, most of them falling back
 * to questionSetParams.categoryId when the category is 0.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import account.AccountManager
import com.velrono.data.DataManager
import com.velrono.data.server.sc.entity.SCGoodsProductCategory
import com.velrono.data.server.sc.reponse.SCBaseResponseRes
import com.velrono.data.server.studycenter.response.QuestionSetRecordRes
import com.zaltenex.newclass.faq.detail.model.FaqCategoryBean
import com.zaltenex.newclass.studycenter.homework.activity.OldQuestionAnswerActivity
import com.zaltenex.newclass.studycenter.homework.activity.PaperQuestionAnswerActivity
import com.zaltenex.newclass.studycenter.homework.activity.QuestionAnswerContainLiveLessonActivity
import com.zaltenex.newclass.studycenter.homework.bean.OldQuestionAnswerParams
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionInternalParams
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionSetParams
import com.zaltenex.newclass.studycenter.mokao.questionset.fragment.QuestionTabFragment
import com.zaltenex.newclass.studycenter.mokao.questionset.mirgrate.HistoryErrorQuestionCheckObserver
import com.zaltenex.newclass.utils.CSProSpHelper
import com.zaltenex.newclass.utils.FaqHelper
import com.google.gson.Gson
import com.lorlanex.android.platform.BaseFragment
import com.lorlanex.android.platform.stat.LiveEnterStat
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.studycenter.StudyCenterResources
import com.lorlanex.android.studycenter.databinding.QuestionSetBinding
import com.yy.android.educommon.log.Logger
import dialog.DialogHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 题集
 */
class QuestionSetFragment : BaseFragment() {


    companion object {

        @JvmStatic
        fun updateHistoryWrongView(fragment: QuestionSetFragment, visible: Boolean) {
            fragment.setHistoryViewVisible(visible)
        }


        /**
         * Stores both objects under the same keys that onCreate reads back, so the keys must
         * match. questionSetParams may be null. The category is required in practice, because
         * several methods dereference productCategory with !!.
         */
        fun newInstance(
            questionSetParams: QuestionSetParams?,
            scGoodsProductCategory: SCGoodsProductCategory
        ): QuestionSetFragment {
            val fragment = QuestionSetFragment()
            val args = Bundle()
            args.putParcelable("question_set_params", questionSetParams)
            args.putParcelable("sc_goods_product_category", scGoodsProductCategory)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Either reused from childFragmentManager when the container already holds one, or newly
     * created and added in initView.
     */
    private var questionTabFragment: QuestionTabFragment? = null
    private var questionSetParams: QuestionSetParams? = null
    private var productCategory: SCGoodsProductCategory? = null
    /**
     * Set only by showLastRecord. While it is null, onLastRecordClick shows a failure toast
     * instead of navigating.
     */
    private var lastRecord: QuestionSetRecordRes? = null
    /**
     * Null before onCreateView. Every use goes through ?., so a call made before inflation, or
     * after the view is gone, changes nothing.
     */
    private var binding: QuestionSetBinding? = null
    /**
     * Set through setHasHistoryRecord by HistoryCheckCallback and cleared in
     * handleHistoryWrongViewIfNeed.
     */
    private var hasHistoryRecord: Boolean = false

    /**
     * Changes the shared questionSetParams in place, so the JSON handed to the next activity
     * carries the category. For example, category 12 sets categoryId to 12, while a category of 0
     * or below leaves the existing categoryId. Throws if productCategory is null.
     */
    private fun fillCategoryId(questionSetParams: QuestionSetParams) {
        val category = productCategory!!.category
        if (category > 0) {
            questionSetParams.categoryId = category.toInt()
        }
    }

    private fun setHistoryViewVisible(visible: Boolean) {
        binding?.historyWrongTip?.isVisible = visible
    }

    /**
     * Builds a CommonDialog whose single middle button uses DescriptionDialogListener, whose
     * onClick is empty. Returns without showing anything when the fragment is not attached to an
     * activity.
     */
    private fun showDescriptionDialog() {
        val activity = activity ?: return
        val builder = CommonDialog.Builder(activity)
        builder.setTitle("题集说明")
        builder.setMessage("·您的做题记录、收藏夹、错题集内容在APP和网页端已同步保存\n\n·您购买的题库服务未包含在题集内，需下载使用题库APP\n\n·云私塾课程的做题内容请前往云私塾题集中查看\n\n·课程过期后，您将无法使用课后作业、试卷、模考")
        builder.setMiddleButton("知道了", DescriptionDialogListener())
        val dialog = builder.create()
        DialogHelper.setStyle(dialog, 3)
        dialog.show()
    }

    /**
     * When there are no arguments, both fields stay null, and later !! uses of productCategory
     * would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            questionSetParams = getParcelable("question_set_params")
            productCategory = getParcelable("sc_goods_product_category")
        }
    }

    /**
     * The binding must exist before initView and initListener touch it. The four loaders use only
     * productCategory's value (0 when absent), without the questionSetParams.categoryId fallback
     * that the refresh methods apply. Because they sit in onCreateView, they run again every time
     * the view is recreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = QuestionSetBinding.inflate(inflater, container, false)
        initView()
        initList()
        initListener()
        loadErrorCount(getCurrentCategoryId())
        loadCollectionCount(getCurrentCategoryId())
        loadFaqCount(getCurrentCategoryId())
        loadHistoryRecord(getCurrentCategoryId())
        checkHistoryErrorQuestion()
        return binding?.root
    }

    /**
     * Truncates the Long category to Int. Returns 0 when productCategory or its category is
     * missing.
     */
    private fun getCurrentCategoryId(): Int {
        return productCategory?.category?.toInt() ?: 0
    }

    /**
     * Picks the category like the refresh methods do, but with > 0 rather than == 0. For example,
     * category 0 with params.categoryId 7 passes 7. Throws if productCategory is null.
     */
    private fun openFaq() {
        val periodId = questionSetParams?.periodId ?: 0
        val categories = buildFaqCategories()
        val categoryId = if (productCategory!!.category.toInt() > 0)
            productCategory!!.category.toInt()
        else
            questionSetParams?.categoryId ?: 0
        FaqHelper.openFaqList(activity, periodId, categories, categoryId, getCategoryName(), 2)
    }

    /**
     * Does nothing when detached or when the saved flag says this uid, goods and category were
     * already checked. Otherwise it hands the check to an observer added to this fragment's
     * lifecycle, passing the category as a string; results arrive in HistoryCheckCallback.
     */
    private fun checkHistoryErrorQuestion() {
        val activity = activity ?: return
        val curCategoryId = getCurrentCategoryId()
        val goodsId = questionSetParams?.goodsId ?: 0
        val hasCheckHistoryErrorQuestion = CSProSpHelper.hasCheckHistoryErrorQuestion(activity, AccountManager.getInstance().uid, goodsId, curCategoryId)
        Logger.info(this, "keepon checkErrorQuestionRecord goodsId=$goodsId curCategoryId=$curCategoryId hasCheckHistoryErrorQuestion=$hasCheckHistoryErrorQuestion")
        if (hasCheckHistoryErrorQuestion) return
        val subscription = HistoryErrorQuestionCheckObserver(
            goodsId,
            "$curCategoryId",
            HistoryCheckCallback(curCategoryId, this, activity, goodsId)
        )
        lifecycle.addObserver(subscription)
    }

    /**
     * Priority is productName, then lessonName, then qtypeName with a prefix chosen by objType.
     * For example, empty product and lesson names, qtypeName "X" and objType 4 give "收藏重做 - X".
     * The same record with objType 5 gives "".
     */
    private fun getRecordTitle(lastRecord: QuestionSetRecordRes): String {
        if (!TextUtils.isEmpty(lastRecord.productName)) {
            return lastRecord.productName
        }
        if (!TextUtils.isEmpty(lastRecord.lessonName)) {
            return lastRecord.lessonName
        }
        if (!TextUtils.isEmpty(lastRecord.qtypeName)) {
            when (lastRecord.objType) {
                3 -> return "错题重做 - " + lastRecord.qtypeName
                4 -> return "收藏重做 - " + lastRecord.qtypeName
            }
        }
        return ""
    }

    /**
     * A null response or null data returns early, leaving the layout and the previous lastRecord
     * untouched.
     */
    private fun showLastRecord(record: SCBaseResponseRes<QuestionSetRecordRes>?) {
        val res = record ?: return
        val lastRecord = res.data ?: return
        this.lastRecord = lastRecord
        binding?.lastRecordLayout?.isVisible = true
        binding?.lastRecordText?.text = "上次做到: ${getRecordTitle(lastRecord)}"
    }

    private fun getCategoryName(): String {
        return productCategory?.categoryName ?: ""
    }

    private fun openDoubtAnswer() {
        openFaq()
    }

    /**
     * The category sent is productCategory.category when positive, otherwise params.categoryId, or
     * 0L. Throws if productCategory or its category is null. Only title differs between the
     * entries that call this.
     */
    private fun trackClick(title: String) {
        LiveEnterStat.questionCheckExercise(
            activity,
            "练习记录",
            (questionSetParams?.goodsId ?: 0).toLong(),
            questionSetParams?.subjectIds,
            (questionSetParams?.periodId ?: 0).toLong(),
            questionSetParams?.quoteSubjectIds,
            if (productCategory?.category!! > 0)
                productCategory?.category!!
            else
                questionSetParams?.categoryId?.toLong() ?: 0L,
            productCategory?.categoryName,
            title,
            false
        )
    }

    /**
     * Copies categoryList into FaqCategoryBean items in the same order. Returns an empty list when
     * the params or the list are null.
     */
    private fun buildFaqCategories(): ArrayList<FaqCategoryBean> {
        val categories = arrayListOf<FaqCategoryBean>()
        questionSetParams?.categoryList?.forEach {
            val faq = FaqCategoryBean(
                it.categoryName,
                it.category.toInt()
            )
            categories.add(faq)
        }
        return categories
    }

    /**
     * Acts only after a history record was reported. It hides the tip, clears the field and saves
     * the checked flag, so checkHistoryErrorQuestion skips the next time. If there is no context,
     * it returns before changing anything.
     */
    private fun handleHistoryWrongViewIfNeed() {
        if (!hasHistoryRecord) return

        val context = context ?: return
        setHistoryViewVisible(false)
        hasHistoryRecord = false

        val goodsId = questionSetParams?.goodsId ?: 0
        val categoryId = getCurrentCategoryId()
        CSProSpHelper.setHasCheckHistoryErrorQuestion(
            context,
            AccountManager.getInstance().uid,
            goodsId,
            categoryId,
            true
        )
        Logger.info(this, "keepon handleHistoryWrongViewIfNeed curCategoryId=$categoryId")
    }

    /**
     * Each loader adds its subscription to BaseFragment's mCompositeSubscription; if that is null,
     * no request is made. The response data is cast to Int and a null becomes "0". On error the
     * text is also set to "0". Writes go through binding?., so a destroyed view ignores late
     * results.
     */
    private fun loadCollectionCount(categoryId: Int) {
        val token = AccountManager.getInstance().getToken()
        mCompositeSubscription?.let {
            it.add(DataManager.getInstance().getStudyCenterApi().getUserCenterCollectQuestionCountByCategory(token, categoryId, questionSetParams?.goodsId ?: 0, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    binding?.collectionCountText?.run {
                        text = ((res as SCBaseResponseRes<*>).data as Int? ?: 0).toString()
                    }
                }, { e ->
                    binding?.collectionCountText?.run {
                        text = "0"
                    }
                    Logger.d(this, "get collection count fail $e")
                }, {

                })
            )
        }
    }

    /**
     * Same pattern as loadCollectionCount, for the error-question count shown in errorCountText.
     */
    private fun loadErrorCount(categoryId: Int) {
        val token = AccountManager.getInstance().getToken()
        mCompositeSubscription?.let {
            it.add(DataManager.getInstance().getStudyCenterApi().getUserErrorQuestionCountByCategory(token, categoryId, questionSetParams?.goodsId ?: 0, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    binding?.errorCountText?.run {
                        text = ((res as SCBaseResponseRes<*>).data as Int? ?: 0).toString()
                    }
                }, { e ->
                    binding?.errorCountText?.run {
                        text = "0"
                    }
                    Logger.d(this, "get error count fail $e")
                }, {

                })
            )
        }
    }

    /**
     * Same pattern again, for the FAQ count. The literal 2 here matches the 2 that openFaq passes
     * to FaqHelper.
     */
    private fun loadFaqCount(categoryId: Int) {
        val token = AccountManager.getInstance().getToken()
        mCompositeSubscription?.let {
            it.add(DataManager.getInstance().getStudyCenterApi().getUserSolutionCount(token, categoryId, questionSetParams?.goodsId ?: 0, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    binding?.faqCountText?.run {
                        text = ((res as SCBaseResponseRes<*>).data as Int? ?: 0).toString()
                    }
                }, { e ->
                    binding?.faqCountText?.run {
                        text = "0"
                    }
                    Logger.d(this, "get faq count fail $e")
                }, {

                })
            )
        }
    }

    /**
     * Errors are dropped silently, so a failed request leaves the last-record layout and
     * lastRecord as they were. The response is cast unchecked to
     * SCBaseResponseRes<QuestionSetRecordRes>.
     */
    private fun loadHistoryRecord(categoryId: Int) {
        val token = AccountManager.getInstance().getToken()
        mCompositeSubscription?.let {
            it.add(
                DataManager.getInstance().getStudyCenterApi().getUserDoneRecordVoLatest(
                    token,
                    categoryId,
                    questionSetParams?.goodsId ?: 0,
                    -1,
                    null
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ res ->
                        showLastRecord(res as SCBaseResponseRes<QuestionSetRecordRes>?)
                    }, { e ->

                    }, {

                    })
            )
        }

    }

    /**
     * Each entry view is reached with ?., so an absent view simply gets no listener.
     */
    private fun initListener() {
        binding?.apply {
            wrongSetEntry?.setOnClickListener { onWrongSetClick(it) }
            recordEntry?.setOnClickListener { onRecordClick(it) }
            collectionEntry?.setOnClickListener { onCollectionClick(it) }
            faqEntry?.setOnClickListener { onDoubtClick(it) }
            closeLastRecord?.setOnClickListener { onHideLastRecordClick(it) }
            lastRecordEntry?.setOnClickListener { onLastRecordClick(it) }
        }
    }

    /**
     * Order: track the click, write the category into params, launch with the params as JSON, then
     * hide the history tip. The tip handling runs even when questionSetParams is null.
     */
    private fun onWrongSetClick(view: View?) {

        trackClick("错题集")

        questionSetParams?.let { params ->
            fillCategoryId(params)
            activity?.let {
                WrongQuestionSetActivity.start(it, Gson().toJson(params))
            }
        }

        handleHistoryWrongViewIfNeed()
    }

    /**
     * Same flow as onWrongSetClick, but it opens the record list and leaves the history tip alone.
     */
    private fun onRecordClick(view: View?) {

        trackClick("做题记录")

        questionSetParams?.let { params ->
            fillCategoryId(params)
            activity?.let {
                QuestionRecordActivity.start(it, Gson().toJson(params))
            }
        }
    }

    /**
     * Same flow as onRecordClick, opening the collection list instead.
     */
    private fun onCollectionClick(view: View?) {

        trackClick("收藏夹")

        questionSetParams?.let { params ->
            fillCategoryId(params)
            activity?.let {
                CollectionQuestionSetActivity.start(it, Gson().toJson(params))
            }
        }
    }

    private fun onDoubtClick(view: View?) {

        trackClick("试题答疑")
        openDoubtAnswer()
    }

    /**
     * Only hides the layout. lastRecord is kept, and the next loadHistoryRecord that returns data
     * makes the layout visible again.
     */
    private fun onHideLastRecordClick(view: View?) {
        binding?.lastRecordLayout?.isVisible = false
    }

    private fun onLastRecordClick(view: View?) {

        val finalLast = lastRecord
        if (finalLast == null) {
            ToastUtils2.showToast(activity, "跳转上次做题记录失败")
            return
        }

        jumpToRecord(finalLast)
    }

    /**
     * objType 0 or 1 opens PaperQuestionAnswerActivity, passing 1005 for 0 and 1007 for 1. Type 2
     * opens the live-lesson activity with OldQuestionAnswerParams. Types 3 and 4 go to
     * jumpToErrorRecord, with 4 marking a collection record. Any other objType does nothing.
     */
    private fun jumpToRecord(record: QuestionSetRecordRes) {
        when (record.objType) {
            0, 1 -> {
                PaperQuestionAnswerActivity.startActivity(
                    activity,
                    0,
                    0,
                    record.objId.toInt(),
                    record.productId.toInt(),
                    questionSetParams?.goodsId ?: 0,
                    2,
                    if (record.objType == 0) 1005 else 1007,
                    record.productName,
                    record.categoryId.toInt(),
                    record.doneMode.toInt(),
                    record.relAnswerId,
                    1,
                    0,
                    questionSetParams?.periodId ?: 0
                )
            }
            2 -> {
                val params = OldQuestionAnswerParams().apply {

                    productId = record.productId.toInt()
                    lessonId = record.objId.toInt()

                    productType = record.productType
                    openType = 2
                    questionType = 1
                    goodsId = questionSetParams?.goodsId ?: 0
                    categoryId = record.categoryId.toInt()
                    userAnswerId = record.relAnswerId
                    showType = 1
                    errorType = 2
                }
                activity?.let {
                    QuestionAnswerContainLiveLessonActivity.start(it, params)
                }
            }
            3,
            4
            -> {
                jumpToErrorRecord(record, record.objType == 4)
            }
        }
    }

    /**
     * errorType 0 or 1 opens PaperQuestionAnswerActivity; any other value goes to
     * OldQuestionAnswerActivity with errorType passed through. Both use productCategory's category
     * rather than record.categoryId, so a null productCategory throws. isFromCollection passes 10,
     * otherwise null.
     */
    private fun jumpToErrorRecord(record: QuestionSetRecordRes, isFromCollection: Boolean) {
        when (record.errorType) {
            0,
            1 -> {

                PaperQuestionAnswerActivity.startActivity(
                    activity,
                    0,
                    0,
                    record.objId.toInt(),
                    record.productId.toInt(),
                    questionSetParams?.goodsId ?: 0,
                    2,
                    if (record.errorType == 0) 1005 else 1007,
                    "",
                    productCategory!!.category.toInt(),
                    record.errorQuestionIdList,
                    record.relAnswerId,
                    1,
                    if (record.errorType == 0) 0 else 1,
                    if (isFromCollection) 10 else null,
                    0,
                    questionSetParams?.periodId ?: 0
                )

            }
            else -> {
                OldQuestionAnswerActivity.startActivityNoDialog(
                    activity,
                    record.productId.toInt(),
                    record.objId.toInt(),
                    record.errorQuestionIdList,
                    0,
                    0,
                    2,
                    1,
                    questionSetParams?.goodsId ?: 0,
                    productCategory!!.category.toInt(),
                    record.relAnswerId,
                    1,
                    record.errorType,
                    if (isFromCollection) 10 else null
                )
            }
        }
    }

    private fun initList() {
        val list = mutableListOf<Any>()
    }

    /**
     * internalParams is always built, but it is used only when no QuestionTabFragment is found in
     * the container. Reusing the existing one avoids adding a duplicate when the fragment manager
     * has already restored it. commitAllowingStateLoss does not throw if the state was already
     * saved.
     */
    private fun initView() {
        val internalParams = QuestionInternalParams().apply {
            buyType = questionSetParams?.buyType ?: 0
            goodsId = questionSetParams?.goodsId ?: 0
            orderId = questionSetParams?.orderId ?: 0L
            categoryId = getCurrentCategoryId()
            categoryName = getCategoryName()
            periodId = questionSetParams?.periodId ?: 0
            quoteSubjectIds = questionSetParams?.quoteSubjectIds ?: ""
        }
        val existing = childFragmentManager.findFragmentById(StudyCenterResources.IdRes.question_tab_container) as? QuestionTabFragment
        if (existing != null) {
            questionTabFragment = existing
            return
        }
        questionTabFragment = QuestionTabFragment.newInstance(internalParams)
        childFragmentManager.beginTransaction()
            .add(StudyCenterResources.IdRes.question_tab_container, questionTabFragment!!)
            .commitAllowingStateLoss()
    }

    /**
     * Returns early when productCategory is null. Category 0 falls back to params.categoryId, or
     * 0. For example, category 0 with params.categoryId 5 loads 5, and category 9 loads 9.
     */
    fun refreshCollectionCount() {
        if (productCategory == null) return
        val finalCategoryId =
            if (productCategory!!.category.toInt() == 0) questionSetParams?.categoryId
                ?: 0 else productCategory!!.category.toInt()
        loadCollectionCount(finalCategoryId)
    }

    /**
     * Uses the same fallback as refreshCollectionCount, but reloads only the error count, the tab
     * data and the last record, not the collection or FAQ counts.
     */
    fun refreshCounts() {
        if (productCategory == null) return
        val finalCategoryId =
            if (productCategory!!.category.toInt() == 0) questionSetParams?.categoryId
                ?: 0 else productCategory!!.category.toInt()
        loadErrorCount(finalCategoryId)
        questionTabFragment?.refreshData(
            if (productCategory!!.category == 0L) questionSetParams?.categoryId
                ?: 0 else productCategory!!.category.toInt()
        )

        loadHistoryRecord(
            if (productCategory!!.category == 0L) questionSetParams?.categoryId
                ?: 0 else productCategory!!.category.toInt()
        )
    }

    /**
     * Refreshes only the tab fragment, using the same category fallback.
     */
    fun refreshQuestionTab() {
        if (productCategory == null) return
        questionTabFragment?.refreshData(
            if (productCategory!!.category.toInt() == 0) questionSetParams?.categoryId
                ?: 0 else productCategory!!.category.toInt()
        )
    }

    /**
     * Has no null guard and no fallback: a category of 0 is sent as 0, and a null productCategory
     * throws. It calls updateCategory on the tab, not refreshData.
     */
    fun refreshAllCounts() {
        questionTabFragment?.updateCategory(productCategory!!.category.toInt())

        loadErrorCount(productCategory!!.category.toInt())
        loadCollectionCount(productCategory!!.category.toInt())
        loadFaqCount(productCategory!!.category.toInt())
        loadHistoryRecord(productCategory!!.category.toInt())
    }

    /**
     * Called from HistoryCheckCallback. handleHistoryWrongViewIfNeed reads the field and clears it
     * afterwards.
     */
    fun setHasHistoryRecord(hasRecord: Boolean) {
        hasHistoryRecord = hasRecord
    }

    fun hasHistoryRecord(): Boolean {
        return hasHistoryRecord
    }
}

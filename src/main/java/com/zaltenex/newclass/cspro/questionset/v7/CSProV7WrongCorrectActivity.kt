/*
 * Shows a user's wrong-question counts in three rows (waiting for practice, persistent errors,
 * corrected) and lets them open each list or start a practice set of recommended questions. Counts
 * come either from the launching intent or from the presenter, and both paths end in bindCounts. A
 * practice request goes from the start button or the count popup through the presenter, back to
 * onRecommendQuestionsLoaded, which opens the answer screen. An EventBus message after a matching
 * homework submission sets the inherited resume-refresh flag, and refreshDataOnResume then reloads
 * the counts.
 */
package com.zaltenex.newclass.cspro.questionset.v7

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.cspro.activity.question.CSProHomeworkAnswerActivityV2
import com.zaltenex.newclass.cspro.activity.question.model.CSProBaseQuestionParams
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.cspro.questionset.v7.highfrequency.list.CountListAdapter
import com.zaltenex.newclass.cspro.questionset.v7.highfrequency.list.CSProV7FrequencyErrorQuestionListActivity
import com.zaltenex.newclass.studycenter.homework.bean.QuestionPostInfo
import com.lorlanex.android.base.module.ModuleBaseViewBindingActivity
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.popwindow.CustomPopupWindow
import com.lorlanex.android.studycenter.data.csprov7.UserErrorAndCorrectQuestionCount
import com.lorlanex.android.studycenter.databinding.CSProV7CountPopupBinding
import com.lorlanex.android.studycenter.databinding.CSProV7WrongCorrectBinding
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import de.greenrobot.event.EventBus
import kotlin.jvm.JvmStatic
import wrongcorrect.WrongCorrectContract
import wrongcorrect.WrongCorrectPresenter
import com.yy.android.educommon.log.Logger
import account.AccountManager

class CSProV7WrongCorrectActivity :
    ModuleBaseViewBindingActivity<CSProV7WrongCorrectBinding>(),
    WrongCorrectContract.View {

    /**
     * Read from the intent. Supplies the goods and category ids for both requests and the fields
     * copied into the answer screen's params; if it is null, a loaded recommendation list is
     * dropped silently.
     */
    private var params: CSProParams? = null
    /**
     * Holds the popup most recently built by showCountPopup so that dismissPopupAndRequest can
     * close it. Each showing replaces it.
     */
    private var popupWindow: CustomPopupWindow? = null

    /**
     * Counts passed in by the caller; when present, initData binds them directly instead of
     * requesting them.
     */
    private var correctQuestionCount: UserErrorAndCorrectQuestionCount? = null

    /**
     * Created in onBindingInitialized; every call goes through ?., so calls made while it is null
     * do nothing.
     */
    private var presenter: WrongCorrectContract.Presenter<WrongCorrectContract.View>? = null
    /**
     * cycleType and sourceType are forwarded unchanged to the count request and to the list
     * screen.
     */
    private var cycleType = 0
    private var sourceType = 0
    /**
     * Starts at 15, which is one of the popup options, so that row is preselected the first time.
     */
    private var selectedCount = 15

    override fun createBinding(inflater: LayoutInflater): CSProV7WrongCorrectBinding {
        return CSProV7WrongCorrectBinding.inflate(inflater)
    }

    override fun handleIntent(intent: Intent) {
        // These keys match the ones written by start in the companion object.
        params = intent.getParcelableExtra("params")
        sourceType = intent.getIntExtra("sourceType", sourceType)
        cycleType = intent.getIntExtra("cycleType", sourceType)
        correctQuestionCount =
            intent.getParcelableExtra("correctQuestionCount")
    }

    override fun initData() {

        // Uses the counts from the intent when they are given; otherwise asks the presenter for
        // them.
        correctQuestionCount?.let {
            bindCounts(it)

        } ?: run {
            loadWrongQuestions()
        }
    }

    private fun loadWrongQuestions() {
        // Sends the user id, the goods and category ids derived from params, and the cycle and
        // source types. The result returns through onUserErrorCountLoaded or
        // onUserErrorCountFailed.
        presenter?.loadUserErrorCount(
            AccountManager.instance().userId,
            CSProV7Params.goodsId(params),
            CSProV7Params.categoryId(params),
            CSProV7Params.secondCategoryId(params),
            cycleType,
            sourceType,
        )
    }

    override fun onBindingInitialized() {
        super.onBindingInitialized()
        // Attaching this activity as the view routes the presenter's callbacks here;
        // detachPresenter undoes it.
        presenter = WrongCorrectPresenter(StudyCenterRepo.getInstance().cspro)
        presenter?.onAttach(this)
    }

    override fun initListener() = binding.run {
        super.initListener()
        layoutWaitPractice.setOnClickListener {
            onWaitPracticeClick()
        }

        layoutPersistentError.setOnClickListener {
            onPersistentErrorClick()
        }

        layoutCorrected.setOnClickListener {
            onCorrectedClick()
        }
        clChoose.setOnClickListener {
            onChooseClick()
        }
        btnStartPractice.setOnClickListener {
            onStartPracticeClick()
        }
        // Registration here is paired with unregister in onDestroy; greenrobot EventBus delivers
        // AppMessage to onEventMainThread on the main thread.
        EventBus.getDefault().register(this@CSProV7WrongCorrectActivity)
    }

    override fun initView() {
        // Shows the default count before the popup has been used.
        binding.tvCount.text = selectedCount.toString()
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 答题继续刷新
     */
    fun onEventMainThread(msg: AppMessage) {
        val action = msg.action
        // Only a homework-submit message whose data is a QuestionPostInfo with sourceType 2031
        // sets the flag; nothing reloads at this point, and any other message is ignored.
        if (action == "study_center_homework_submit") {
            val homeworkInfo = msg.data
            if (homeworkInfo is QuestionPostInfo
                && homeworkInfo.sourceType == 2031
            ) {
                needToRefreshOnResume = true
                Logger.info(
                    this,
                    "keepon onEventMainThread refreshData needToRefreshOnResume=$needToRefreshOnResume"
                )
            }
        }
    }


    override fun refreshDataOnResume() {
        super.refreshDataOnResume()
        // Reloads through the presenter even when the first counts came from the intent, so the
        // rows reflect the latest server values.
        loadWrongQuestions()
    }

    /**
     * 展示题量选择弹窗
     */
    private fun showCountPopup(anchorView: View) {
        // A new binding and popup are built on every call rather than reused.
        val popupV7Binding = CSProV7CountPopupBinding.inflate(LayoutInflater.from(this))
        val recyclerView = popupV7Binding.recyclerView
        setupCountList(this, recyclerView)

        popupWindow = CustomPopupWindow.PopupWindowBuilder(this)
            .setView(popupV7Binding.root)
            .setFocusable(true)
            .create()

        // The popup is shifted 42dp to the left, and upward by the anchor height plus the popup
        // height, then down by 20dp. For example, an anchor of 100px, a popup of 300px and 20dp =
        // 60px give a y offset of -(100+300)+60 = -340.
        popupWindow!!.showAsDropDown(
            anchorView,
            -DensityUtils.dp2px(this, 42.0f),
            -(anchorView.height + popupWindow!!.height) + DensityUtils.dp2px(
                this,
                20.0f
            )
        )
    }

    /**
     * A null object or null field counts as 0. For example, waitPracticeCount 3 with
     * persistentErrorCount null shows "3道" and hides the persistent row. A row with a zero count
     * is hidden, so its click handler cannot be reached.
     */
    private fun bindCounts(userErrorAndCorrectQuestionCount: UserErrorAndCorrectQuestionCount?) {
        val waitPracticeCount = userErrorAndCorrectQuestionCount?.waitPracticeCount ?: 0
        val persistentErrorCount = userErrorAndCorrectQuestionCount?.persistentErrorCount ?: 0
        val correctedCount = userErrorAndCorrectQuestionCount?.haveBeenCorrectedCount ?: 0

        binding.tvWaitCount.text = "${waitPracticeCount}道"
        binding.tvPersistentCount.text = "${persistentErrorCount}道"
        binding.tvCorrectedCount.text = "${correctedCount}道"

        binding.layoutWaitPractice.visibility = if ((waitPracticeCount) > 0) View.VISIBLE else View.GONE
        binding.layoutPersistentError.visibility = if (persistentErrorCount > 0) View.VISIBLE else View.GONE
        binding.layoutCorrected.visibility = if (correctedCount > 0) View.VISIBLE else View.GONE
    }

    private fun setupCountList(context: Context, recyclerView: RecyclerView) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        val adapter = CountListAdapter(context)
        // Only the option equal to selectedCount is marked selected; if none matches, no row is
        // preselected.
        val countOptions = arrayListOf(5, 10, 15, 20, 30)

        countOptions.forEachIndexed { index, count ->
            if (count == selectedCount) {
                adapter.selectPosition(index)
            }
        }

        adapter.setData(countOptions)
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
        // Tapping a row passes the option value and its index to onCountSelected.
        adapter.setBaseOnItemClickListener { item: Int, position: Int ->
            onCountSelected(item, position)
        }

    }

    /**
     * Choosing a count stores it and updates the label at once. After 200 ms it closes the popup
     * and requests questions, so no press on the start button is needed.
     */
    private fun onCountSelected(count: Int, position: Int) {
        selectedCount = count
        binding.tvCount.text = count.toString()

        binding.root.postDelayed({
            dismissPopupAndRequest(count)
        }, 200)
    }

    private fun dismissPopupAndRequest(count: Int) {
        popupWindow?.dismiss()
        requestRecommendQuestions(count)
    }

    /**
     * Only the category id and count are sent, unlike the count request, which also uses goods ids
     * and the cycle and source types.
     */
    private fun requestRecommendQuestions(count: Int) {
        presenter?.loadRecommendQuestions(
            AccountManager.instance().userId,
            CSProV7Params.categoryId(params),
            count
        )
    }

    /**
     * 去练习-待练习列表
     */
    @SensorsDataInstrumented
    private fun onWaitPracticeClick() {
        // All three list handlers record the same event and require login. They then open the same
        // list screen with request code 1000, and the final argument 0, 1 or 2 selects the list.
        AccountManager.appService().recordEvent(this, "错题整理分析", "去练习")
        if (!ensureLoggedIn()) return
        CSProV7FrequencyErrorQuestionListActivity.startForResult(
            this,
            1000,
            params, sourceType, cycleType, 0
        )
    }

    /**
     * 去练习-持续错题列表
     */
    @SensorsDataInstrumented
    private fun onPersistentErrorClick() {
        // Same flow as onWaitPracticeClick, with list selector 1.
        AccountManager.appService().recordEvent(this, "错题整理分析", "去练习")
        if (!ensureLoggedIn()) return
        CSProV7FrequencyErrorQuestionListActivity.startForResult(
            this,
            1000,
            params, sourceType, cycleType, 1
        )
    }


    /**
     * 去练习-已纠正列表
     */
    @SensorsDataInstrumented
    private fun onCorrectedClick() {
        // Same flow as onWaitPracticeClick, with list selector 2.
        AccountManager.appService().recordEvent(this, "错题整理分析", "去练习")
        if (!ensureLoggedIn()) return
        CSProV7FrequencyErrorQuestionListActivity.startForResult(
            this,
            1000,
            params, sourceType, cycleType, 2
        )
    }


    /**
     * When login is needed it starts the login flow and returns false, so the caller aborts; the
     * user has to tap again after logging in.
     */
    fun ensureLoggedIn(): Boolean {
        if (AccountManager.appService().needLogin) {
            AccountManager.appService().login(this)
            return false
        }
        return true
    }

    /**
     * 推荐试题
     */
    @SensorsDataInstrumented
    private fun onStartPracticeClick() {
        AccountManager.appService().recordEvent(this, "错题整理分析", "开始练习")

        if (!ensureLoggedIn()) return
        // Uses whatever count is current, either the default 15 or the last one picked in the
        // popup.
        requestRecommendQuestions(selectedCount)
    }

    @SensorsDataInstrumented
    private fun onChooseClick() {
        // The choose area itself is the anchor for the popup.
        showCountPopup(binding.clChoose)
    }


    /**
     * An empty list only shows a toast. Otherwise the ids and the category, product, goods and
     * order fields from params are copied into the answer params with source type 2030.
     */
    override fun onRecommendQuestionsLoaded(requestType: Int, list: ArrayList<Long>) {
        Logger.info(this, "keepon onGetRecommendQuestionListSuccess ")
        if (list.isEmpty()) {
            ToastUtils2.showToast(this, "暂无题目")
        } else {
            val param = this.params ?: return
            val p = CSProBaseQuestionParams()
            p.setQuestionIds(list)
            p.setCategoryId(param.categoryId)
            p.setCategoryName(param.categoryName)
            p.setProductId(param.productId)
            p.setProductName(param.productName)

            p.setGoodsId(param.goodsId)
            p.setGoodsName(param.goodsName)
            p.setOrderId(param.orderId)
            p.setSourceType(2030)
            CSProHomeworkAnswerActivityV2.launch(this, p)
        }
    }

    override fun isUIFullScreen(): Boolean {
        return true
    }

    override fun detachPresenter() {
        super.detachPresenter()
        // Pairs with onAttach in onBindingInitialized.
        presenter?.onDetach()
    }

    override fun onUserErrorCountLoaded(userErrorAndCorrectQuestionCount: UserErrorAndCorrectQuestionCount?) {
        Logger.info(this, "keepon onGetUserErrorAndCorrectQuestionCountSuccess ")
        bindCounts(userErrorAndCorrectQuestionCount)
    }

    /**
     * Failure is only logged; the rows keep whatever state they had.
     */
    override fun onUserErrorCountFailed(throwable: Throwable) {
        Logger.e(this, "keepon onGetUserErrorAndCorrectQuestionCountFailed ", throwable)
    }

    override fun onRecommendQuestionListFailed(throwable: Throwable) {
        Logger.e(this, "keepon onGetRecommendQuestionListFailed ", throwable)
        // Failure shows the same toast as an empty result.
        ToastUtils2.showToast(this, "暂无题目")
    }

    companion object {

        /**
         * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, which Android requires
         * when starting an activity from such a context.
         */
        @JvmStatic
        fun start(
            context: Context,
            params: CSProParams?,
            sourceType: Int,
            cycleType: Int,
            correctQuestionCount: UserErrorAndCorrectQuestionCount?
        ) {
            val intent = Intent(context, CSProV7WrongCorrectActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("params", params)
            intent.putExtra("sourceType", sourceType)
            intent.putExtra("cycleType", cycleType)
            intent.putExtra(
                "correctQuestionCount",
                correctQuestionCount
            )
            context.startActivity(intent)
        }
    }
}

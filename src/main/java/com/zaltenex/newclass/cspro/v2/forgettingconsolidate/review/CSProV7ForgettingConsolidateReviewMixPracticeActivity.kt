/*
 * Runs a review screen on top of the homework answer activity that mixes memory cards and
 * questions in one pager, with cards on the first pages and questions after them. launch and open
 * pack card ids, card states, card parameters and question parameters into an Intent, and
 * initIntentData reads them back under the same keys. Loading either uses the ids it was given or
 * first asks a presenter for the detail ids, then requests the card list and the questions. Each
 * card learn-state change submits the card, moves on or opens a result dialog, and updates the
 * progress bar; question actions call checkAllFinished, which submits everything or offers a
 * restart limited to unmastered cards and unsolved questions. A successful submit updates the
 * review state, then a report is fetched and shown in ReportView, and from then on back and close
 * reopen that report layer.
 */
package com.zaltenex.newclass.cspro.v2.forgettingconsolidate.review

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.velrono.data.db.entity.DBQuestionRecord
import com.velrono.data.server.cspro.response.CSProSubmitAnswerRes
import com.velrono.data.server.response.HomeworkListRes
import com.zaltenex.newclass.base.AppBaseFragment
import com.zaltenex.newclass.cspro.activity.question.CSProHomeworkAnswerActivity
import com.zaltenex.newclass.cspro.activity.question.model.CSProBaseQuestionParams
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.cspro.v2.memorycard.MemoryCardStudyCallback
import com.zaltenex.newclass.cspro.v2.memorycard.MemoryCardStudyFragment
import com.zaltenex.newclass.cspro.v2.memorycard.OnMemoryCardFragmentVisibleListener
import com.zaltenex.newclass.cspro.v2.memorycard.adapter.MemoryCardDialog
import com.zaltenex.newclass.cspro.v2.memorycard.adapter.MemoryCardStudyParams
import com.zaltenex.newclass.studycenter.homework.HomeworkDataManager
import com.zaltenex.newclass.studycenter.homework.TimeCounter
import com.zaltenex.newclass.studycenter.homework.activity.BaseQuestionActivity
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.zaltenex.newclass.studycenter.homework.bean.QuestionRecord
import com.zaltenex.newclass.studycenter.homework.widget.BaseQuestionViewFragment
import com.lorlanex.android.account.util.AccountUtils
import com.zaltenex.newclass.utils.CSProSpHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.utils.StringUtils2
import com.lorlanex.android.platform.utils.ToastUtils
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.data.csprov7.memorycard.ForgetReviewDetailIdsRes
import com.lorlanex.android.studycenter.data.csprov7.memorycard.ForgettingConsolidateReviewReportRes
import com.lorlanex.android.studycenter.data.csprov7.memorycard.IShowAnswerClickHandler
import com.lorlanex.android.studycenter.data.csprov7.memorycard.MemoryCardCategoryTaskRes.CardState
import com.lorlanex.android.studycenter.data.csprov7.memorycard.MemoryCardListRes.MemoryCardInfo
import com.lorlanex.android.studycenter.data.csprov7.memorycard.item.MemoryCardTipsItem
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import com.yy.android.educommon.log.Logger
import forgetreview.StudyCenterContract
import forgetreview.StudyCenterPresenter
import memorycard.ForgettingConsolidateReviewContract
import memorycard.ForgettingConsolidateReviewPresenter
import memorycard.MemoryCardContract
import memorycard.MemoryCardPresenter
import com.lorlanex.android.platform.utils.NetworkUtils
import reviewreport.ForgettingConsolidateReviewReportContract
import reviewreport.ForgettingConsolidateReviewReportPresenter
import textspan.TextSpanUtils

/**
 * 遗忘巩固复习：记忆卡与题目混合练习
 */
class CSProV7ForgettingConsolidateReviewMixPracticeActivity : CSProHomeworkAnswerActivity(),
    ForgettingConsolidateReviewContract.View,
    MemoryCardContract.View,
    StudyCenterContract.View,
    ForgettingConsolidateReviewReportContract.View,
    OnMemoryCardFragmentVisibleListener,
    MemoryCardStudyCallback {

    /**
     * SOURCE_TYPE_CHAPTER and SOURCE_TYPE_REVIEW pick what submitMemoryCard sends: review gives
     * submit type 2 with the review id, chapter gives type 1 with the chapter id. The extra keys
     * are read back by initIntentData, so a key must match on both sides or that extra is lost.
     */
    companion object {
        const val SOURCE_TYPE_CHAPTER = 1
        const val SOURCE_TYPE_REVIEW = 2
        var extraSourceType = "intent_source_type"
        var extraCardIds = "extra_card_ids"
        var extraCardStateList = "extra_card_state_list"
        var extraCsProParams = "cspro_extra_params"

        /**
         * Entry point for a review: goodsId is used as the review id of both the card parameters
         * and the question parameters, and the screen is always opened with SOURCE_TYPE_REVIEW.
         * Nullable id lists become empty lists, and isCorrectTypeL1 switches the open type to 5,
         * which isOpenTypeAnalyze treats like 2.
         */
        @JvmStatic
        @JvmOverloads
        fun launch(
            context: Context,
            csProParams: CSProParams,
            goodsId: Long,
            cardIds: List<Long>?,
            qids: List<Long>?,
            memoryCardStateList: ArrayList<CardState>? = null,
            qPointId: Long = 0L,
            isCorrectTypeL1: Boolean = false,
        ) {
            // A null or empty cardIds gives an empty list, which open then leaves out of the
            // Intent, so initIntentData finds no card ids and loading falls back to the detail-ids
            // request unless question ids exist.
            val cardIdList = ArrayList<Long>().apply {
                if (!cardIds.isNullOrEmpty()) {
                    addAll(cardIds)
                }
            }

            val memoryCardStudyParams = MemoryCardStudyParams(
                reviewId = goodsId,
            )
            val questionParams = CSProBaseQuestionParams()
            // Same null-to-empty handling for question ids; an empty list is still written as the
            // "questionIds" extra because only a null list is skipped.
            val questionIdList = ArrayList<Long>().apply {
                if (!qids.isNullOrEmpty()) {
                    addAll(qids)
                }
            }
            questionParams.questionIds = questionIdList
            questionParams.fillGoodsParams(csProParams)
            // These two values are only passed through as the "sourceType" and "openType" extras;
            // nothing in this class reads them back except through the inherited openType.
            questionParams.sourceType = 2018
            questionParams.qPointId = qPointId.toString()
            if (isCorrectTypeL1) {
                questionParams.openType = 5
            }
            // open writes "extra_reviewId" only when this is greater than zero, so a goodsId of 0
            // or less leaves the review id out.
            questionParams.reviewId = goodsId

            this.open(
                context,
                csProParams,
                cardIdList,
                SOURCE_TYPE_REVIEW,
                memoryCardStateList,
                memoryCardStudyParams,
                questionParams,
            )
        }

        /**
         * Builds the Intent: card ids only when non-empty, the card state list every time
         * (possibly null), card parameters only when non-null, and the question fields under fixed
         * keys. Optional question fields are written only when non-empty, non-null or greater than
         * zero, so their readers see defaults otherwise.
         */
        @JvmStatic
        @JvmOverloads
        fun open(
            context: Context,
            params: CSProParams,
            cardIds: ArrayList<Long>?,
            sourceType: Int,
            memoryCardStateList: ArrayList<CardState>? = null,
            memoryCardParams: MemoryCardStudyParams? = null,
            questionParams: CSProBaseQuestionParams,
        ) {
            val intent =
                Intent(context, CSProV7ForgettingConsolidateReviewMixPracticeActivity::class.java)
            intent.putExtra(extraCsProParams, params)
            if (!cardIds.isNullOrEmpty()) {
                intent.putExtra(extraCardIds, cardIds)
            }
            intent.putExtra(extraSourceType, sourceType)
            // A null list is stored as null, so cardStateList stays null and findCardState returns
            // null for every card.
            intent.putParcelableArrayListExtra(extraCardStateList, memoryCardStateList)
            if (memoryCardParams != null) {
                intent.putExtra("extra_card_params", memoryCardParams)
            }

            // 题目参数
            if (questionParams.questionIds != null) {
                intent.putExtra("questionIds", questionParams.questionIds)
            }
            intent.putExtra("openType", questionParams.openType)
            intent.putExtra("sourceType", questionParams.sourceType)
            intent.putExtra("parent_resource", questionParams.parentResource)
            intent.putExtra("category_id", questionParams.categoryId)
            intent.putExtra("second_category_id", questionParams.secondCategoryId)
            intent.putExtra("productId", questionParams.productId)
            intent.putExtra("knowledgeId", questionParams.knowledgeId)
            intent.putExtra("knowledgeName", questionParams.knowledgeName)
            intent.putExtra("goodsId", questionParams.goodsId)
            intent.putExtra("intent_path_id", questionParams.pathId)
            intent.putExtra("path_source", questionParams.pathSource)
            intent.putExtra("userAnswerId", questionParams.userAnswerId)
            if (!TextUtils.isEmpty(questionParams.planDate)) {
                intent.putExtra("plan_date", questionParams.planDate)
            }
            if (questionParams.errorType != null) {
                intent.putExtra("intent_errortype", questionParams.errorType)
            }
            if (questionParams.chapterId != null) {
                intent.putExtra("intent_chapter_id", questionParams.chapterId)
            }
            if (!TextUtils.isEmpty(questionParams.goodsName)) { // 页面标题
                intent.putExtra("intent_goods_name", questionParams.goodsName)
            }
            if (!TextUtils.isEmpty(questionParams.secondCategoryName)) { // 页面标题
                intent.putExtra("intent_second_category_name", questionParams.secondCategoryName)
            }
            if (!TextUtils.isEmpty(questionParams.categoryName)) { // 页面标题
                intent.putExtra("intent_category_name", questionParams.categoryName)
            }
            if (questionParams.reviewId > 0) {
                intent.putExtra("extra_reviewId", questionParams.reviewId)
            }
            if (questionParams.homeworkId > 0) {
                intent.putExtra("extra_homeworkId", questionParams.homeworkId)
            }
            // taskId and groupId are narrowed with toInt, so values outside the Int range do not
            // keep their value.
            if (questionParams.taskId > 0) {
                intent.putExtra("taskId", questionParams.taskId.toInt())
            }
            if (questionParams.groupId > 0) {
                intent.putExtra("groupId", questionParams.groupId.toInt())
            }
            if (questionParams.enhanceExercise != null) {
                intent.putExtra("intent_enhance_exercise", questionParams.enhanceExercise)
            }

            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; an
            // Activity context keeps the new screen in its own task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }

    /**
     * Created by restartTimer when a page becomes visible and restarted on each new page;
     * elapsedSeconds reads it to give the answer time sent with a card.
     */
    private var timeCounter: TimeCounter? = null

    /**
     * All four presenters are created in createPresenter, attached with this activity as their
     * view, and detached in onDestroy.
     */
    private var mvpPresenter: ForgettingConsolidateReviewContract.Presenter<ForgettingConsolidateReviewContract.View>? = null
    private var memoryCardPresenter: MemoryCardContract.Presenter<MemoryCardContract.View>? = null // 卡片
    /**
     * Only used to fetch the review detail ids when neither card ids nor question ids were
     * supplied.
     */
    private var accessoryHelper: StudyCenterContract.Presenter<StudyCenterContract.View>? = null
    private var reviewReportPresenter: ForgettingConsolidateReviewReportContract.Presenter<ForgettingConsolidateReviewReportContract.View>? = null
    private var pagerAdapter: MemoryCardPagerAdapter? = null
    private var csProParams: CSProParams? = null
    private var memoryCardStudyParams: MemoryCardStudyParams? = null

    /**
     * Card ids from the Intent or from the detail-ids response; they drive the card list request,
     * the total in buildUnmasteredCardResult and the ids handed to ReportView.
     */
    private var cardIdList = ArrayList<Long>()

    /**
     * Loaded cards, in the order of the first pager pages; every page index below its size is a
     * card page. restartReview replaces it with the unmastered subset and showAnalyzeLayout puts
     * the full list back.
     */
    private var cardInfoList = mutableListOf<MemoryCardInfo>()
    /**
     * Per-card state from the Intent, searched by findCardState for the path id and the chapter
     * id.
     */
    private var cardStateList: ArrayList<CardState>? = null

    /**
     * Set from CSProParams.categoryId in initIntentData.
     */
    private var reviewRound: Int = 0

    private var sourceType: Int = SOURCE_TYPE_REVIEW
    private var reportView: ReportView? = null

    private var needEmptyReviewAction = true

    /**
     * Position last reported by the adapter as visible, -1 for none; onFragmentVisible compares
     * against it so repeated reports for the same page do not restart the timer.
     */
    private var currentFragmentPosition = -1
    /**
     * Ids of cards that reached learn state 1, 2 or 3; a set, so a card counts once however often
     * its state changes. Its size is the progress numerator.
     */
    private var learnedCardIds = HashSet<Long>()

    /**
     * Reads the extras written by open. goodsId and productId go into the inherited fields and
     * categoryId into reviewRound; card ids are appended to cardIdList, not assigned, so anything
     * already in it stays.
     */
    private fun initIntentData() {
        intent?.apply {
            csProParams = getParcelableExtra<Parcelable>(extraCsProParams) as? CSProParams
            csProParams?.let {
                goodsId = it.goodsId
                reviewRound = it.categoryId
                productId = it.productId
            }
            (getSerializableExtra(extraCardIds) as? ArrayList<Long>)?.let {
                cardIdList.addAll(it)
            }
            sourceType = getIntExtra(extraSourceType, sourceType)
            cardStateList = getParcelableArrayListExtra<CardState>(extraCardStateList)
            memoryCardStudyParams =
                getParcelableExtra<Parcelable>("extra_card_params") as? MemoryCardStudyParams
            Logger.d(
                this,
                "keepon initIntentData memoryCardStudyParams=${memoryCardStudyParams} memoryCardStateList=$cardStateList"
            )
        }
    }

    /**
     * Intent data is read before the base initialisation runs, so goodsId, productId and the card
     * fields are already set when it does.
     */
    override fun initDataParams() {
        initIntentData()
        super.initDataParams()
    }

    override fun initListener() {
        super.initListener()
        binding.memoryCardBottomBar.closeButton.setOnClickListener {
            finish()
        }
    }

    /**
     * Replaces the base layout step; needToAdjustMarginTopInit returns true here, so the
     * question-type status bar margin is applied every time.
     */
    override fun handleInitLayout() {
        if (needToAdjustMarginTopInit()) {
            setStatusBarStyleMarginTopForQuestionType()
        }
    }

    /**
     * The title follows the current card's name, or a fixed default when the current page is not a
     * card.
     */
    override fun refreshTitle() {
        refreshTitleForCard()
    }

    override fun createPresenter() {
        super.createPresenter()
        mvpPresenter = ForgettingConsolidateReviewPresenter(
            StudyCenterRepo.getInstance().getCsproV7Api()
        )
        mvpPresenter?.onAttach(this)
        memoryCardPresenter = MemoryCardPresenter(
            StudyCenterRepo.getInstance().getCsproV7Api()
        )
        memoryCardPresenter?.onAttach(this)

        accessoryHelper = StudyCenterPresenter(
            StudyCenterRepo.getInstance().getStudyCenterApi()
        )
        accessoryHelper?.onAttach(this)

        reviewReportPresenter = ForgettingConsolidateReviewReportPresenter()
        reviewReportPresenter?.onAttach(this)
    }

    /**
     * 有记忆卡或题目 id 时直接加载，否则先获取复习详情 id
     */
    override fun getQuestionDataFromServer() {
        hideFailedView()
        showLoading()
        if (cardIdList.isNotEmpty() || !isQuestionIdsEmpty) {
            loadQuestions(questionIds)
        } else {
            if (accessoryHelper != null) {
                accessoryHelper?.getForgetReviewDetailIds(
                    AccountUtils.getToken(),
                    reviewId
                )
            } else {
                showEmptyView()
            }
        }

    }

    /**
     * isSaveQuestionRecordWhenExit returns false in this class, so the saved-record branch is
     * never taken and loading goes straight to getQuestionDataFromServer.
     */
    override fun loadQuestionData() {
        if (!isOpenTypeAnalyzeOrReport() && isSaveQuestionRecordWhenExit()) {
            getLastQuestionRecord()
        } else {
            getQuestionDataFromServer()
        }
    }

    /**
     * The base empty handling runs only when there are no card ids, because the cards can still
     * fill the pager when no homework comes back.
     */
    override fun onGetHomeWorkEmpty() {
        if (cardIdList.isEmpty()) {
            super.onGetHomeWorkEmpty()
        }
    }

    override fun isAnalyzeRecordEnabled(): Boolean {
        return false
    }

    override fun findCardState(memoryCardId: Long): CardState? {
        return cardStateList?.firstOrNull { it.memoryCardId == memoryCardId }
    }

    override fun isOpenTypeQuestionBank(): Boolean {
        return true
    }

    /**
     * Open types 2 and 5 count as analysis; the result goes to the card list request and
     * onCloseActivity skips its exit dialogs for these types.
     */
    override fun isOpenTypeAnalyze(): Boolean {
        val openType = openType
        return openType == 2 || openType == 5
    }

    /**
     * The start-study message closes this screen and the analyze message reveals the analysis of
     * every card and question.
     */
    override fun onEventMainThread(message: AppMessage?) {
        super.onEventMainThread(message)
        if ("cspro_forgetting_consolidate_review_report_start_study" == message!!.key) {// 开始学习
            finish()
        } else if ("cspro_forgetting_consolidate_review_report_analyze" == message.key) {// 查看解析
            showAllAnalyze()
        }
    }

    /**
     * 获得作业数据
     */
    override fun onGetHomeworkSuccess(res: HomeworkListRes?) {
        // After homework arrives the bottom layout is refreshed, subject to the card-page check in
        // refreshBottomLayout.
        super.onGetHomeworkSuccess(res)
        refreshBottomLayout()
    }

    /**
     * The base bottom layout is only refreshed on the question part; on card pages the card bottom
     * bar stays as it is.
     */
    override fun refreshBottomLayout() {
        if (isCurrentPageReadyForSubmit()) {
            super.refreshBottomLayout()
        }
    }

    /**
     * After a submit following restartReview, the full card list is restored from the backup and
     * each card gets its index and the list size again, so isLastCard and the pages match the full
     * list. Clearing the backup makes this restore happen once.
     */
    override fun showAnalyzeLayout(isQuestionSubmitted: Boolean) {
        if (isQuestionSubmitted && cardInfoListCopy.isNotEmpty()) {
            cardInfoList.clear()
            cardInfoList.addAll(cardInfoListCopy)
            cardInfoList.forEachIndexed { index, it ->
                it.answerCardIndex = index
                it.answerCardSize = cardInfoList.size
            }
            cardInfoListCopy.clear()
        }
        super.showAnalyzeLayout(isQuestionSubmitted)
    }

    /**
     * 绑定页面容器适配器
     */
    override fun setViewPagerAdapter() {
        // The same adapter is kept both as pagerAdapter and as the inherited mAdapter, so the base
        // class and this class work on one instance.
        val adapter = MemoryCardPagerAdapter(supportFragmentManager, this)
        pagerAdapter = adapter
        mAdapter = adapter
        viewPager.adapter = adapter
    }

    /**
     * 获取page数量
     */
    override fun getFragmentCount(): Int {
        // Cards come first, then questions, then an optional answer-card page. Example: 3 cards
        // and 5 questions give 8 pages; the extra page is only counted when
        // isShowAnswerCardLastPage is true, which needs zero loaded cards.
        val homeworkCount = homeworkList?.size ?: 0
        var totalCount = homeworkCount + cardInfoList.size
        if (isShowAnswerCardLastPage) {
            totalCount += 1
        }
        return totalCount
    }

    /**
     * After the base page handling, the bottom bars are switched to match the page type.
     */
    override fun onPageChange(lastIndex: Int, currentIndex: Int) {
        super.onPageChange(lastIndex, currentIndex)
        showAnswerCardIfNeeded()
    }

    /**
     * The question part shows the answer bar on white; the card part shows the card bar with the
     * progress on a light background.
     */
    private fun showAnswerCardIfNeeded() {
        if (isCurrentPageReadyForSubmit()) {
            binding.memoryCardBottomBar.root.visibility = View.GONE
            binding.answerBottomBar.root.visibility = View.VISIBLE
            binding.bottomLayout.setBackgroundColor(Color.WHITE)
        } else {
            binding.bottomLayout.setBackgroundColor(Color.parseColor("#F5F7FB"))
            binding.memoryCardBottomBar.root.visibility = View.VISIBLE
            binding.answerBottomBar.root.visibility = View.GONE
        }
    }

    /**
     * 创建每个page对应的fragment
     */
    protected fun createItemFragment(position: Int): AppBaseFragment {
        // Positions inside cardInfoList become card fragments; every later position is shifted
        // back by the card count into the base fragment factory. Example: with 3 cards, position 4
        // asks the base for question fragment 1.
        val cardInfo = cardInfoAt(position)
        return if (cardInfo != null) {
            MemoryCardStudyFragment.newInstance(
                currentParamsOrDefault(),
                cardInfo,
                true,
            )
        } else {
            super.getItemFragment(position - cardInfoList.size)
        }
    }

    override fun onCurrentCardAction() {
        currentCardInfoOrNull()
    }

    /**
     * 记忆卡学习状态变化
     */
    override fun onMemoryCardLearnStateChange(memoryCardInfo: MemoryCardInfo, isLearnStateChange: Boolean) {
        // Nothing happens on an unchanged state. On a change the card is submitted first, then the
        // next page or result dialog is chosen, and last the progress is recorded.
        onCurrentCardAction()
        if (!isLearnStateChange) {
            return
        }
        submitMemoryCard(memoryCardInfo)
        onLastCardFinished(memoryCardInfo)
        recordLearnState(memoryCardInfo)
    }

    /**
     * 获取记忆卡与题目id
     */
    override fun onGetForgetReviewDetailIdsSuccess(forgetReviewDetailIdsInfo: ForgetReviewDetailIdsRes.ForgetReviewDetailIdsInfo) {
        // Both lists empty means nothing to review. Otherwise ids are appended to cardIdList and
        // the inherited questionIds, and loadQuestions starts the card and question requests.
        val questionIds = forgetReviewDetailIdsInfo.questionIds
        val memoryCardIds = forgetReviewDetailIdsInfo.memoryCardIds
        if (questionIds.isNullOrEmpty() && memoryCardIds.isNullOrEmpty()) {
            showEmptyView()
            return
        }
        if (!memoryCardIds.isNullOrEmpty()) cardIdList.addAll(memoryCardIds)
        if (!questionIds.isNullOrEmpty()) this.questionIds.addAll(questionIds)
        loadQuestions(this.questionIds)
    }

    override fun onQuestionStatusChange(prefixErrorMsg: String?, status: Int) {
        super.onQuestionStatusChange(prefixErrorMsg, status)
        // Only status values 0 and 3 lead to the all-finished check.
        if (status == 0 || status == 3) {
            checkAllFinished()
        }
    }

    /**
     * 获取记忆卡信息失败
     */
    override fun onGetMemoryCardListFailed(throwable: Throwable) {
        Logger.e(this, "keepon onGetMemoryCardListFailed ", throwable)
        // The toast appears only when the device is offline; the empty view appears only when
        // there are no question ids, since questions can still fill the pager.
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(
                this,
                getString(R.string.network_connect_error_prompt)
            )
        }
        if (this.isQuestionIdsEmpty) {
            showEmptyView()
        }
    }

    /**
     * Only logs the card it receives.
     */
    override fun onGetRecommendQuestionListSuccess(cardInfo: MemoryCardInfo?) {
        Logger.d(this, "keepon onGetRecommendQuestionListSuccess cardInfo=$cardInfo")
    }

    /**
     * 获取记忆卡信息成功
     */
    override fun onGetMemoryCardListSuccess(memoryCardInfo: List<MemoryCardInfo>?) {
        Logger.d(this, "keepon onGetMemoryCardListSuccess memoryCardInfo=${memoryCardInfo}")
        // A null list shows the empty view only when there are no questions; a non-null list, even
        // an empty one, takes the loading branch.
        if (memoryCardInfo != null) {
            val userId = AccountUtils.getUserId()
            // The three guide flags are stored per user; once the third has been recorded the
            // whole tip pass is skipped.
            var hasEverShowMemoryCardGide3 = CSProSpHelper.hasEverShowMemoryCardGuide3(this, userId)
            if (!hasEverShowMemoryCardGide3) { // 未显示过记忆卡引导
                var hasEverShowMemoryCardGide1 = CSProSpHelper.hasEverShowMemoryCardGuide1(this, userId)
                var hasEverShowMemoryCardGide2 = CSProSpHelper.hasEverShowMemoryCardGuide2(this, userId)
                Logger.d(
                    this,
                    "keepon onGetMemoryCardListSuccess hasEverShowMemoryCardGide1=${hasEverShowMemoryCardGide1} hasEverShowMemoryCardGide2=${hasEverShowMemoryCardGide2} hasEverShowMemoryCardGide3=${hasEverShowMemoryCardGide3} "
                )
                // Each pass adds at most one tip to a card, in order, and records its flag at
                // once. Example for a new user with cards A, B, C where only C has an image: A
                // gets the first tip, B the second, C the third; if C had no image the third tip
                // would wait for a later card with one.
                memoryCardInfo.forEach {
                    if (!hasEverShowMemoryCardGide1) {
                        // 第一个：点击横线出现相应答案
                        it.finalContentList?.add(
                            MemoryCardTipsItem(
                                "点击横线出现相应答案"
                            )
                        )
                        CSProSpHelper.setHasEverShowMemoryCardGuide1(this, userId, true)
                        hasEverShowMemoryCardGide1 = true
                    } else if (!hasEverShowMemoryCardGide2) {
                        // 第二个：点击答案处可以重新遮盖
                        it.finalContentList?.add(
                            MemoryCardTipsItem(
                                "点击答案处可以重新遮盖"
                            )
                        )
                        CSProSpHelper.setHasEverShowMemoryCardGuide2(this, userId, true)
                        hasEverShowMemoryCardGide2 = true
                    } else if (!hasEverShowMemoryCardGide3) {
                        if (it.containsImage()) {
                            // 第三个：双击可放大图片
                            it.finalContentList?.add(
                                MemoryCardTipsItem(
                                    "双击可放大图片"
                                )
                            )
                            CSProSpHelper.setHasEverShowMemoryCardGuide3(this, userId, true)
                            hasEverShowMemoryCardGide3 = true
                        }
                    }
                }
            }

            // New cards are appended after any already present, and the adapter refresh puts their
            // pages in front of the question pages.
            cardInfoList.addAll(memoryCardInfo)

            // 通知 VP 更新数据
            pagerAdapter?.notifyDataSetChanged()
            // 更新底部栏
            showAnswerCardIfNeeded()
            // Progress maximum becomes the new card count; the learned count is kept.
            updateProgress()
        } else {
            if (this.isQuestionIdsEmpty) {
                showEmptyView()
            }
        }
    }

    /**
     * 获取记忆卡列表
     */
    private fun submitCardIds() {
        // Nothing is requested when there are no card ids. The ids are sent both as a list and
        // joined with commas, e.g. 11 and 12 become "11,12"; the product id falls back to 0.
        if (cardIdList.isNotEmpty()) {
            val cardIdsStr: String = StringUtils2.join(",", cardIdList)
            mvpPresenter?.getMemoryCardList(
                AccountUtils.getToken(),
                cardIdList,
                cardIdsStr,
                isOpenTypeAnalyze(),
                csProParams?.productId ?: 0L,
                2,
                reviewId
            )
        }
    }

    /**
     * 每页对应的 id
     */
    override fun getFragmentItemId(position: Int): Long {
        // A card page uses the card id, a question page the homework id of the matching question,
        // and any other page its own position. Example: with 2 cards, position 3 uses the id of
        // question 1.
        cardInfoAt(position)?.let {
            return it.memoryCardId
        }
        if (homeworkList != null && position - cardInfoList.size < homeworkList.size && homeworkList[position - cardInfoList.size] != null && homeworkList[position - cardInfoList.size].homework != null) {
            return homeworkList[position - cardInfoList.size].homework.id
        }
        return position.toLong()
    }

    /**
     * 判断是否为最后一页
     */
    override fun isEndPage(): Boolean {
        // On a card page only the last card counts as the end page; on the question part only the
        // last question does, and a null homework list counts as the end. Example: with 3 cards
        // and 5 questions, pages 2 and 7 return true.
        val currentItem = viewPager.currentItem
        cardInfoList.let {
            if (it.isNotEmpty() && currentItem < it.size) {
                return currentItem + 1 == it.size
            }
        }
        val currentItemHomeWork = currentItem - cardInfoList.size
        return if (homeworkList == null || currentItemHomeWork + 1 == homeworkList.size) {
            true
        } else {
            false
        }
    }

    override fun isShowAnswerCardLastPage(): Boolean {
        // The answer-card page is only added when there are no loaded cards and the base would
        // show it.
        return hasUnloadedHomework() && super.isShowAnswerCardLastPage()
    }

    override fun onHandleAnswerCardItemClick(position: Int) {
        // Answer-card positions count questions only, so the card count is added to reach the
        // pager page. Example: with 3 cards, tapping question 0 opens page 3.
        super.onHandleAnswerCardItemClick(position + cardInfoList.size)
    }

    override fun onHomeworkCardWindowSubmitClick() {
        // Before a report has been shown, this submit button runs the all-finished check, which
        // may show the result dialog instead of submitting directly.
        if (isHasEverShowReport) {
            super.onHomeworkCardWindowSubmitClick()
        } else {
            checkAllFinished()
        }
    }

    override fun onOptionBlankContentChange(s: String?) {
        super.onOptionBlankContentChange(s)
    }

    override fun onSubmitAnswerSuccess(result: CSProSubmitAnswerRes.CSProHomeworkResult) {
        // After the base handles the answer result, the review state is updated with the card
        // parameters' review id, or 0 when missing, and the value 1.
        super.onSubmitAnswerSuccess(result)
        mvpPresenter?.updateForgettingConsolidateState(
            AccountUtils.getToken(),
            memoryCardStudyParams?.reviewId ?: 0L, 1
        )
    }

    override fun onUpdateForgettingConsolidateStateSuccess() {
        Logger.d(this, "keepon onUpdateForgettingConsolidateStateSuccess ")
        finishLoading()
        // The report is requested here only when cards are loaded; with questions only, no report
        // request is made from this method.
        if (cardInfoList.isNotEmpty()) {
            submitMemoryCardStudy(memoryCardStudyParams?.reviewId ?: 0L)
        }
    }

    override fun onUpdateForgettingConsolidateStateFailed(throwable: Throwable) {
        Logger.w(this, "keepon onUpdateForgettingConsolidateStateFailed ", throwable)
        ToastUtils.showToast(this, "提交作答失败，请重试")
    }

    /**
     * 获取复习报告
     */
    private fun submitMemoryCardStudy(reviewId: Long) {
        // The report view is created before the request so it exists when the result arrives. The
        // request uses the inherited reviewId and userAnswerId together with the product id, which
        // falls back to 0.
        ensureReportView()
        reviewReportPresenter?.getReviewReport(
            AccountUtils.getToken(),
            csProParams?.productId ?: 0L, this.reviewId, userAnswerId
        )
    }

    /**
     * 复习报告数据
     */
    override fun onGetReviewReportSuccess(reportInfo: ForgettingConsolidateReviewReportRes.ReportInfo) {
        showReportResult(reportInfo)
    }

    /**
     * Setting isHasEverShowReport switches back, close and the submit button over to reopening the
     * report.
     */
    private fun showReportResult(reportInfo: ForgettingConsolidateReviewReportRes.ReportInfo) {
        ensureReportView()
        showAssistantLayout()
        reportView!!.showReport(reportInfo)
        isHasEverShowReport = true
    }

    override fun onConfirmAnswerClick(showAuto: Boolean) {
        // After a confirmed answer the all-finished check may submit or open the result dialog.
        super.onConfirmAnswerClick(showAuto)
        checkAllFinished()
    }

    override fun onCanNotDoClick(isShowAnswer: Boolean) {
        // A can't-do answer counts as handled in countUnansweredQuestions, so this check can also
        // finish the review.
        super.onCanNotDoClick(isShowAnswer)
        checkAllFinished()
    }

    override fun onGetForgetReviewDetailIdsFailed(throwable: Throwable) {
        // Posted, because the request hides the loading view only after this call returns.
        viewPager.post { showFailedView() }
    }

    override fun onGetReviewReportFailed(throwable: Throwable) {
        Logger.w(this, "keepon onGetReviewReportFailed ", throwable)
        ToastUtils.showToast(this, "获取复习报告失败，请重试")
    }

    override fun onSubmitMemoryCardFailed(throwable: Throwable) {
        Logger.w(this, "keepon onSubmitMemoryCardFailed ", throwable)
        ToastUtils.showToast(this, "记忆卡学习状态提交失败，请重试")
    }

    /**
     * 判断当前是否处于做题部分
     */
    private fun isCurrentPageReadyForSubmit(): Boolean {
        // A question fragment on the current page is enough. With no card ids the answer depends
        // on whether questions exist; otherwise any index past the loaded cards counts. Example:
        // with 3 cards, page 3 is ready; while no cards are loaded yet, every page is.
        val current = mAdapter.getFragment(viewPager.currentItem)
        if (current != null && current is BaseQuestionViewFragment) {
            return true
        }

        if (cardIdList.isEmpty()) {
            return !isQuestionIdsEmpty
        }
        // 当前索引位于记忆卡列表之内，无法提前提交
        return viewPager.currentItem >= cardInfoList.size
    }

    override fun submitAnswerAll() {
        // After restartReview the homework list holds only a subset, so the full original list is
        // put back first and all questions are submitted; without question ids nothing is
        // submitted.
        if (originalHomeworkList != null && !originalHomeworkList.isEmpty()) {
            homeworkList.clear()
            homeworkList.addAll(originalHomeworkList)
        }
        if (!isQuestionIdsEmpty) {
            super.submitAnswerAll()
        }
    }

    /**
     * Besides the base analysis, every card is marked as answer-shown, each content item reveals
     * its answer and any created card fragment updates itself.
     */
    override fun showAllAnalyze() {
        super.showAllAnalyze()
        if (cardInfoList.isNotEmpty()) {
            cardInfoList.forEachIndexed { index, memoryCardInfo ->
                memoryCardInfo.isHasClickShowAnswer = true
                memoryCardInfo.finalContentList?.forEach {
                    it.handleShowAnswerClick()
                }
                memoryCardFragmentAt(index)?.handleShowAnswerClick()
            }
        }
    }

    override fun showCurrentPageAnalyze() {
        if (cardInfoList.size > 0) {
            // The pager index is turned into a question index by subtracting the card count; a
            // negative value means a card page, which has no question analysis. Example: 3 cards
            // on page 4 give question 1.
            val qIndex: Int = currentQuestionPosition - cardInfoList.size
            if (qIndex < 0) {
                return
            }
            if (homeworkList.size > 0 && qIndex < homeworkList.size) {
                homeworkList[qIndex].isShowAnalyze = true
            }
            // 手动弹出解析
            val currentFragment: BaseQuestionViewFragment? = getCurrentQuestionFragment()
            currentFragment?.apply {
                this.questionInfo.isShowAnalyze = true
                this.handleShowAnalyze()
            }
        } else {
            super.showCurrentPageAnalyze()
        }
    }

    private fun emptyReviewAction() {

    }

    override fun handleBackEvent() {
        // After a report has been shown, back reopens the report layer instead of the base back
        // handling.
        if (isHasEverShowReport) {
            showAssistantLayout()
        } else {
            super.handleBackEvent()
        }
    }

    override fun finish() {
        if (needEmptyReviewAction) {
            emptyReviewAction()
        }
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        mvpPresenter?.onDetach()
        memoryCardPresenter?.onDetach()
        accessoryHelper?.onDetach()
        reviewReportPresenter?.onDetach()

        timeCounter?.stopTiming()
        timeCounter = null
    }

    // region 退出逻辑处理
    private var cardInfoListCopy = ArrayList<MemoryCardInfo>()    // 备份复盘前的数据，用于回退时恢复

    override fun onCloseActivity() {
        // With the report layer or the failed view visible, or in report open type, the screen
        // closes at once. Otherwise the exit dialogs are only possible with questions and no
        // cards, after an answer and outside open types 2 and 5; since
        // isSaveQuestionRecordWhenExit returns false, the save dialog is not reached and remaining
        // unanswered questions show the tips dialog.
        if (!isAssistantLayoutVisible() && !isFailedViewShow && !isOpenTypeReport) {
            Logger.d(
                this,
                "keepon onCloseActivity isStudyReport=${isStudyReport} isHasEverShowReport=${isHasEverShowReport}"
            )
            if (hasUnloadedHomework()) {
                if (isAnswerAnyQuestion) {
                    val openType = openType
                    if (openType != 2 && openType != 5) {
                        val countUnansweredQuestions = countUnansweredQuestions()
                        if (isSaveQuestionRecordWhenExit()) {
                            showExitWithSaveRecordDialog()
                            return
                        } else if (countUnansweredQuestions > 0) { // 显示弹窗
                            showExitWithTipsDialog()
                            return
                        }
                    }
                }

                // With no dialog, a report already seen is shown again instead of closing.
                if (isHasEverShowReport) { // 浏览过报告，显示报告页
                    showAssistantLayout()
                } else {
                    finish()
                }
            } else {
                if (isHasEverShowReport) {
                    showAssistantLayout()
                } else {
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    /**
     * Counts cards whose isMastered is false; an empty list gives 0.
     */
    private fun countUnmasteredCards(): Int {
        if (cardInfoList.isEmpty()) {
            return 0
        }
        return cardInfoList.count { !it.isMastered }
    }

    /**
     * Counts questions neither answered nor marked can't-do; no question ids or no homework gives
     * 0.
     */
    private fun countUnansweredQuestions(): Int {
        var count = 0
        if (isQuestionIdsEmpty || homeworkList.isNullOrEmpty()) {
            return count
        }
        homeworkList.forEachIndexed { _, questionInfo: QuestionInfo ->
            val isUserAnswered: Boolean = HomeworkDataManager.isQuestionUserAnswered(questionInfo)
            val isUserCannotDo: Boolean =
                HomeworkDataManager.isQuestionUserCannotDo(questionInfo)
            if (!isUserAnswered && !isUserCannotDo) {
                count++
            }
        }
        return count
    }

    // 未作答或答错的题目数量
    private fun countWrongQuestions(): Int {
        if (isQuestionIdsEmpty) {
            return 0
        }
        var count = 0
        homeworkList.forEach {
            if (!HomeworkDataManager.isQuestionUserAnswered(it) || !HomeworkDataManager.isQuestionRightAnswer(it)) {
                count++
            }
        }
        return count
    }

    /**
     * 是否只有题目、没有记忆卡
     */
    private fun hasUnloadedHomework(): Boolean {
        return cardInfoList.isEmpty() && !homeworkList.isNullOrEmpty()
    }

    /**
     * An empty card list gives false; otherwise true only if every card is mastered.
     */
    private fun isAllCardsMastered(): Boolean {
        var allMastered = cardInfoList.isNotEmpty()
        cardInfoList.forEach {
            if (!it.isMastered) {
                allMastered = false
            }
        }
        return allMastered
    }

    private fun submitOrFinish(): Boolean {
        // Offline, nothing is sent and false is returned. With questions, submitAnswerAll runs and
        // its success updates the review state; with cards only, the state is updated directly.
        // Both paths reach onUpdateForgettingConsolidateStateSuccess.
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(
                this,
                "请检查网络连接"
            )
            return false
        }
        if (!isQuestionIdsEmpty) {
            submitAnswerAll()
        } else {
            mvpPresenter?.updateForgettingConsolidateState(
                AccountUtils.getToken(),
                memoryCardStudyParams?.reviewId ?: 0L, 1
            )
        }
        return true
    }

    override fun needToAdjustMarginTopInit(): Boolean {
        return true
    }

    override fun needToShowContinueDialog(): Boolean {
        return false
    }

    /**
     * The base report is allowed only for the question-only case.
     */
    override fun canShowReport(): Boolean {
        return hasUnloadedHomework()
    }

    override fun loadQuestions(questionIds: ArrayList<Long>?) {
        // In report open type with cards present, the review report is requested straight away.
        // The card list is requested on every call, while the base question load runs only when
        // question ids exist.
        if (isOpenTypeReport() && !canShowReport()) {
            ensureReportView()
            reviewReportPresenter?.getReviewReport(
                AccountUtils.getToken(),
                csProParams?.productId ?: 0L, reviewId, userAnswerId
            )
        }
        submitCardIds()
        if (!isQuestionIdsEmpty) {
            super.loadQuestions(questionIds)
        }
    }

    override fun isSaveQuestionRecordWhenExit(): Boolean {
        return false
    }

    override fun handleRedo() {
        // The full question list is restored, every question reset and numbered again, the open
        // type set to 1 and all fragments dropped, so the pager rebuilds from page 0 with the
        // report hidden.
        if (originalHomeworkList != null && !originalHomeworkList.isEmpty()) {
            homeworkList.clear()
            homeworkList.addAll(originalHomeworkList)
        }
        if (homeworkList != null && !homeworkList.isEmpty()) {
            homeworkList.forEachIndexed { index: Int, it: QuestionInfo ->
                it.reset()
                it.maxQuestionIndex = homeworkList.size
                it.questionIndex = index
                it.isShowAnalyze = false
                it.homework?.apply {
                    if (topicList?.isNotEmpty() == true) { // 原本的题目数据置空
                        this.reset()
                    }
                }
            }

            openType = 1
            mAdapter.removeFragmentAll()
            mAdapter.notifyDataSetChanged()

            viewPager.currentItem = 0
            binding.reportContainer.visibility = View.GONE
            setStatusBarStyleMarginTopForQuestionType()
        }
    }

    /**
     * The copy holds the same card objects, so resets made afterwards in restartReview also show
     * through it.
     */
    private fun backupCardInfo() {
        cardInfoListCopy.clear()
        cardInfoListCopy.addAll(cardInfoList)
    }

    private fun ensureReportView() {
        // Created once; the data provider returns the live id lists, and the listener sends close,
        // analysis and finish back into this activity.
        if (reportView == null) {
            reportView = ReportView(
                this,
                binding.reportContainer,
                object : ReportView.DataProvider {
                    override fun provideQuestionIds(): List<Long> {
                        return questionIds
                    }

                    override fun provideMemoryCardIds(): List<Long> {
                        return cardIdList
                    }
                },
                object : ReportView.Listener {
                    override fun onClose() {
                        onCloseActivity()
                    }

                    override fun onShowAnalyze() {
                        showAnalyzeLayout(true)
                    }

                    override fun onFinish() {
                        finish()
                    }
                }
            )
        }
    }

    // endregion

    // region 处理学习完记忆卡逻辑
    private fun onLastCardFinished(memoryCardInfo: MemoryCardInfo) {
        // Depends on each card's answerCardIndex and answerCardSize. Once a report was seen, or
        // questions are still open, the pager moves on. Otherwise unmastered cards open the result
        // dialog with zero wrong questions, and all mastered cards submit. Example: 3 cards, no
        // questions, one unmastered after the last card gives a dialog for 1 card.
        if (isLastCard(memoryCardInfo)) {
            val unAnsweredQuestions = countUnansweredQuestions()
            if (isHasEverShowReport || unAnsweredQuestions > 0) {
                goNextPage()
                return
            }
            // 处理未学会题目
            val unlearnedCardCount = countUnmasteredCards()
            if (unlearnedCardCount > 0) {
                showResultDialog(unlearnedCardCount, 0)
            } else {
                submitOrFinish()
            }
        } else {
            goNextPage()
        }
    }

    // 记忆卡与题目都已完成时弹出结果或提交
    private fun checkAllFinished() {
        // Runs only before any report is shown and once every question is answered or marked
        // can't-do. No unmastered cards and no wrong questions submit directly; anything else
        // opens the result dialog.
        val unAnsweredQuestions = countUnansweredQuestions()
        if (!isHasEverShowReport && unAnsweredQuestions == 0) {
            val unmasteredCardCount = countUnmasteredCards()
            val wrongQuestionCount = countWrongQuestions()
            if (unmasteredCardCount == 0 && wrongQuestionCount == 0) {
                submitOrFinish()
            } else {
                showResultDialog(unmasteredCardCount, wrongQuestionCount)
            }
        }
    }

    /**
     * Callers pass the unmastered card count and the wrong question count. Restudy starts the
     * reduced round; submit goes through submitOrFinish.
     */
    private fun showResultDialog(studiedCount: Int, reviewedMasterCount: Int) {
        ForgettingConsolidateResultDialog(
            this, ForgettingConsolidateResultDialog.ForgettingConsolidateResult(
                studiedCount,
                reviewedMasterCount
            ), object : ForgettingConsolidateResultDialog.Listener {
                override fun onRestudy() {
                    restartReview()
                }

                override fun onSubmit() {
                    submitOrFinish()
                }
            }
        ).showAtBottom()
    }

    protected fun showMemoryCardDialog(
        memoryCardResult: MemoryCardDialog.MemoryCardResult,
        onClickListener: MemoryCardDialog.OnDialogClickListener
    ) {
        MemoryCardDialog(this, memoryCardResult, onClickListener).show()
    }

    private fun buildUnmasteredCardResult(): MemoryCardDialog.MemoryCardResult? {
        if (cardInfoList.isEmpty()) {
            return null
        }
        // The total comes from the requested ids, not the loaded cards. Returns null when no card
        // is forgotten or vague; example: 2 forgotten and 1 vague cards give a message counting 3.
        val totalCount = cardIdList.size
        var vogueCount = 0
        var forgetCount = 0
        cardInfoList.forEach {
            if (it.isForget) {
                forgetCount++
            }
            if (it.isVogue) {
                vogueCount++
            }
        }
        if (vogueCount == 0 && forgetCount == 0) {
            return null
        }
        val message = SpannableStringBuilder()
        message.append(TextSpanUtils.getHighlightText("${vogueCount + forgetCount}张记忆卡", "未熟记", ""))
        return MemoryCardDialog.MemoryCardResult(message, totalCount, forgetCount, vogueCount)
    }

    private fun buildAllMasteredResult(): MemoryCardDialog.MemoryCardResult? {
        if (cardInfoList.isEmpty()) {
            return null
        }
        // The total prefers the size of the card parameters' totalList. A result is built only
        // when no card is forgotten or vague; any such card gives null.
        var totalCount = cardIdList.size
        val totalList = memoryCardStudyParams?.totalList
        if (!totalList.isNullOrEmpty()) {
            totalCount = totalList.size
        }
        var vogueCount = 0
        var forgetCount = 0
        cardInfoList.forEach {
            if (it.isForget) {
                forgetCount++
            }
            if (it.isVogue) {
                vogueCount++
            }
        }
        if (vogueCount == 0 && forgetCount == 0) {
            val message = SpannableStringBuilder("已熟记所有记忆卡,")
            message.append(TextSpanUtils.getStyledText(" 共", totalCount.toString(), "张记忆卡,", true, 17))
            message.append(" 是否重新学习")
            return MemoryCardDialog.MemoryCardResult(message, totalCount, forgetCount, vogueCount)
        }
        return null
    }

    // 只保留未掌握的记忆卡和未答对的题目，重新开始
    private fun restartReview() {
        // 题目部分
        if (!isQuestionIdsEmpty) {
            val unansweredQuestions = unansweredQuestions()
            if (unansweredQuestions.isNotEmpty()) {
                initOriginalHomeworkList()
                homeworkList.clear()
                unansweredQuestions.forEachIndexed { index, it ->
                    it.reset()
                    it.maxQuestionIndex = unansweredQuestions.size
                    it.questionIndex = index
                    homeworkList.add(it)
                }
            }
        }

        // 卡片部分
        if (cardInfoList.isNotEmpty()) {
            val unmasteredCardList = unmasteredCardList()
            if (unmasteredCardList.isNotEmpty()) {
                backupCardInfo()
                cardInfoList.clear()
                unmasteredCardList.forEachIndexed { index, it ->
                    it.reset()
                    it.answerCardIndex = index
                    it.answerCardSize = unmasteredCardList.size
                    cardInfoList.add(it)
                }
                learnedCardIds.clear()
                updateProgress()
            }
        }
        // Old fragments are removed before the refresh so the pages are rebuilt from the reduced
        // lists, starting at page 0.
        mAdapter.removeFragmentAll()
        // 通知 VP 更新数据
        mAdapter.notifyDataSetChanged()
        viewPager.currentItem = 0
    }

    private fun unansweredQuestions(): List<QuestionInfo> {
        // Keeps questions that are unanswered or answered wrongly.
        return homeworkList.filter {
            !(HomeworkDataManager.isQuestionUserAnswered(it) && HomeworkDataManager.isQuestionRightAnswer(
                it
            ))
        }
    }

    private fun unmasteredCardList(): List<MemoryCardInfo> {
        return cardInfoList.filter { !it.isMastered }
    }

    private fun goNextPage() {
        // Beyond the last page nothing happens, because jumpToPage checks the adapter count.
        jumpToPage(viewPager.currentItem + 1)
    }

    override fun onGetQuestionRecordSuccess(dbQuestionRecord: DBQuestionRecord) {
        val questionRecordList = Gson().fromJson<ArrayList<QuestionRecord>>(
            dbQuestionRecord.recordJson,
            object : TypeToken<ArrayList<QuestionRecord>>() {}.type
        )
        // A missing or empty record, no question ids, or a record size different from the question
        // count falls back to loading from the server. needToShowContinueDialog returns false
        // here, so a matching record continues at once.
        if (questionRecordList == null || questionRecordList.size <= 0 || isQuestionIdsEmpty || questionIds.size != questionRecordList.size) {
            getQuestionDataFromServer()
            return
        }
        if (needToShowContinueDialog()) {
            showContinueDialog(dbQuestionRecord, questionRecordList)
        } else {
            continueQuestion(dbQuestionRecord, questionRecordList)
        }
    }
    // endregion


    // region ViewPager + Fragment
    private fun cardInfoAt(index: Int): MemoryCardInfo? {
        // Out-of-range indexes give null, which callers treat as the page not being a card.
        return if (index < 0 || cardInfoList.size <= index) null else cardInfoList[index]
    }

    private fun previousCardInfo(): MemoryCardInfo? {
        val currentIndex = viewPager.currentItem
        return if (currentIndex <= 0) null else cardInfoAt(currentIndex - 1)
    }

    private fun jumpToPage(index: Int) {
        // Indexes at or past the adapter count are ignored; a missing adapter counts as zero
        // pages.
        if (index < (viewPager.adapter?.count ?: 0)) {
            viewPager.currentItem = index
        }
    }

    private fun memoryCardFragmentAt(index: Int): MemoryCardStudyFragment? {
        // Null when no cards are loaded, the index is past the adapter count, the fragment has not
        // been created yet, or it is not a card fragment.
        if (cardInfoList.isEmpty()) {
            return null
        }

        return if (mAdapter != null && index < mAdapter.count && mAdapter.getFragment(index) != null && mAdapter.getFragment(
                index
            ) is MemoryCardStudyFragment
        ) mAdapter.getFragment(
            index
        ) as MemoryCardStudyFragment else null
    }

    private fun currentMemoryCardFragment(): MemoryCardStudyFragment? {
        return memoryCardFragmentAt(binding.questionViewPager.currentItem)
    }

    private fun showAnswerClickHandler(): IShowAnswerClickHandler? {
        return currentMemoryCardFragment()
    }

    private fun currentCardInfoOrNull(): MemoryCardInfo? {
        return cardInfoAt(viewPager.currentItem)
    }

    private fun nextCardInfo(): MemoryCardInfo? {
        return cardInfoAt(viewPager.currentItem + 1)
    }

    private fun currentCardState(): CardState? {
        val info = currentCardInfoOrNull()
        return if (info != null) findCardState(info.memoryCardId) else null
    }

    // endregion

    // region 基本工具方法
    private fun isLastCard(memoryCardInfo: MemoryCardInfo): Boolean {
        // Example: index 2 in a list of size 3 is the last card.
        return memoryCardInfo.answerCardIndex == memoryCardInfo.answerCardSize - 1
    }

    private fun submitSourceType(): Int {
        // Review gives 2 and any other source type gives 1.
        return if (sourceType == SOURCE_TYPE_REVIEW) 2 else 1
    }

    private fun currentSourceId(): Long {
        // Chapter uses the card parameters' chapter id, review the review id, each falling back to
        // 0; any other type uses the current card's state chapter id, or -1 when there is none.
        return when (sourceType) {
            SOURCE_TYPE_CHAPTER -> {
                chapterIdOrZero()
            }

            SOURCE_TYPE_REVIEW -> {
                memoryCardStudyParams?.reviewId ?: 0L
            }

            else -> {
                currentCardInfoOrNull()?.let { findCardState(it.memoryCardId)?.chapterId } ?: -1L
            }
        }
    }

    private fun chapterIdOrZero(): Long {
        return memoryCardStudyParams?.chapterId ?: 0L
    }

    private fun currentParamsOrDefault(): CSProParams {
        return csProParams ?: CSProParams()
    }

    private fun elapsedSeconds(): Long {
        // Milliseconds are cut down to whole seconds; example: 2500 ms give 2. No timer gives 0.
        val timer = timeCounter ?: return 0L
        return timer.countTime / 1000
    }

    private fun resetCurrentPosition() {
        currentFragmentPosition = -1
    }

    // endregion
    private fun submitMemoryCard(item: MemoryCardInfo) {
        // The answer time is at least one second, so a time under one second is sent as 1. The
        // path id is null when the card has no state; learn state and ids come from the card and
        // this screen's parameters.
        val learnState = item.learnState
        val elapsedSeconds = elapsedSeconds()
        val answerUseTime = if (elapsedSeconds == 0L) 1L else elapsedSeconds
        val memoryCardId = item.memoryCardId
        val pathId = findCardState(memoryCardId)?.pathId
        val submitSourceId = currentSourceId()
        val submitSourceType = submitSourceType()
        memoryCardPresenter?.submitMemoryCard(
            AccountUtils.getToken(),
            csProParams?.productId ?: 0L,
            csProParams?.categoryId?.toLong() ?: 0L,
            memoryCardId,
            submitSourceType,
            submitSourceId,
            answerUseTime,
            learnState,
            pathId
        )
        Logger.d(
            this,
            "keepon submitMemoryCard  submitSourceType=${submitSourceType} submitSourceId=${submitSourceId} learnState=${learnState} answerUseTime=$answerUseTime pathId=${pathId} "
        )
    }

    override fun onSubmitMemoryCardSuccess() {
        Logger.d(this, "keepon onSubmitMemoryCardSuccess ")
    }

    private fun nextUnmasteredCard(info: MemoryCardInfo): MemoryCardInfo? {
        // Looks after the given card up to its answerCardSize, then from 0 through its own index,
        // and last at the card itself. Example: 4 cards, index 2, only card 1 unmastered: the
        // forward scan finds none and the second scan returns card 1. A missing card during a scan
        // ends the search with null.
        val index = info.answerCardIndex
        val size = info.answerCardSize
        for (i in index + 1 until size) { // 检查后面的卡片
            val memoryCardInfo = cardInfoAt(i) ?: return null
            Logger.d(
                this,
                "keepon handleBottomStatus answerCardIndex=$index index=$i memoryCardInfo$memoryCardInfo"
            )

            if (!memoryCardInfo.isMastered) {
                return memoryCardInfo
            }
        }
        if (index > 0) { // 检查前面的卡片
            for (i in 0..index) {
                val memoryCardInfo = cardInfoAt(i) ?: return null
                Logger.d(
                    this,
                    "keepon handleBottomStatus answerCardIndex=$index index=$i memoryCardInfo$memoryCardInfo"
                )

                if (!memoryCardInfo.isMastered) {
                    return memoryCardInfo
                }
            }
        }
        if (!info.isMastered) {
            return info
        }
        return null
    }

    /**
     * The adapter reports the primary page on every setPrimaryItem call, so the position check
     * keeps the timer and title from restarting for the same page.
     */
    override fun onFragmentVisible(position: Int) {
        Logger.d(
            this,
            "keepon onFragmentVisible currentPosition=$currentFragmentPosition position=$position "
        )
        if (position == currentFragmentPosition) {
            return
        }
        currentFragmentPosition = position

        restartTimer()
        refreshTitleForCard()
    }

    private fun restartTimer() {
        // A new page always starts timing from zero, so the time sent for a card covers only the
        // visit to its page.
        if (timeCounter == null) {
            timeCounter = TimeCounter()
        } else {
            timeCounter!!.stopTiming()
            timeCounter!!.reset()
        }
        timeCounter?.startTiming()
        Logger.d(
            this,
            "keepon restartTime currentPosition=$currentFragmentPosition"
        )
    }

    private fun recordLearnState(item: MemoryCardInfo) {
        // States 1, 2 and 3 count as learned; any other state leaves earlier entries in the set
        // untouched, yet progress is refreshed either way.
        val isFinished = when (item.learnState) {
            1, 2, 3 -> true
            else -> false
        }
        if (isFinished) {
            learnedCardIds.add(item.memoryCardId)
        }
        updateProgress()
    }

    private fun updateProgress() {
        // Example: 2 learned cards out of 5 show 2/5 with the bar at 2 of 5.
        binding.memoryCardBottomBar.progressBar.max = cardInfoList.size
        binding.memoryCardBottomBar.progressBar.progress = learnedCardIds.size
        binding.memoryCardBottomBar.progressText.text = "${learnedCardIds.size}/${cardInfoList.size}"
    }

    private fun refreshTitleForCard() {
        setHomeworkTitle(currentCardInfoOrNull()?.memoryCardName ?: "遗忘巩固复习")
    }

    /**
     * Keeps a tag per item id when a fragment is instantiated, so getFragment can find the live
     * fragment for a position through the fragment manager. New pages come from
     * createItemFragment, and the visible listener hears about each primary page before the base
     * handles it.
     */
    inner class MemoryCardPagerAdapter(
        private val manager: FragmentManager,
        private val visibleListener: OnMemoryCardFragmentVisibleListener? = null
    ) : BaseQuestionActivity.ViewPagerAdapter(manager) {
        override fun getFragment(position: Int): Fragment? {
            // A position whose fragment was never instantiated has no tag and gives null.
            val tag = mFragmentTags[getItemId(position)]
            return if (TextUtils.isEmpty(tag)) null else supportFragmentManager.findFragmentByTag(tag)
        }

        override fun getItem(position: Int): Fragment {
            return createItemFragment(position)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The tag is read after the base call, which supplies the fragment for this position,
            // so the map holds the tag of the fragment actually shown.
            val item = super.instantiateItem(container, position)
            if (item is Fragment) {
                mFragmentTags[getItemId(position)] =
                    item.tag
            }
            return item
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any?) {
            visibleListener?.onFragmentVisible(position)
            super.setPrimaryItem(container, position, `object`)
        }
    }
}

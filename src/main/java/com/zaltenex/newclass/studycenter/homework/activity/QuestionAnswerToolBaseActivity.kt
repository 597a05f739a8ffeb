/*
 * Builds the shared screen shell for question-answer activities: it binds the answer layout,
 * inflates a header whose callbacks route taps back into the activity, shows a two-step guide, and
 * runs an AI-assistant entrance check. A second presenter is created next to the base one in
 * createPresenter and detached in detachPresenter. Its answer lands in onGetAiEntrance, which sets
 * hasAiEntrance, and that flag then gates the assistant float layout. The binding is lateinit and
 * is only set in initHeaderView, so initViews, initBottomBarView and
 * createQuestionHeaderViewHandler throw if they run before it.
 */
package com.zaltenex.newclass.studycenter.homework.activity

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.velrono.data.server.response.SubmitAnswerRes
import com.velrono.data.server.studycenter.aianalysis.AiAnalysisListRes
import com.zaltenex.newclass.storage.PrefStore
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.zaltenex.newclass.studycenter.homework.headerview.CSProQuestionHeaderViewHandler
import com.zaltenex.newclass.studycenter.homework.headerview.callback.HeaderViewCallBack
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.utils.BitmapUtils2
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.assistant.ui.presenter.AiAssistantPresenterImpl
import com.lorlanex.android.studycenter.assistant.ui.presenter.AssistantContract
import com.lorlanex.android.studycenter.databinding.QuestionAnswerBinding
import com.lorlanex.android.studycenter.databinding.QuestionHeaderBinding2
import com.yy.android.educommon.log.Logger
import com.yy.android.educommon.widget.GuideDialog

/**
 * Implements AssistantView so the entrance presenter can call back into onGetAiEntrance,
 * onGetAiAnalysisResult and onGenerateAlUserMessages on this activity.
 */
abstract class QuestionAnswerToolBaseActivity : QuestionAnswerToolDataActivity(),
    AssistantContract.AssistantView {
    protected lateinit var binding: QuestionAnswerBinding
    /**
     * Stays false until onGetAiEntrance reports a result, so the assistant float layout is hidden
     * until the server answers.
     */
    private var hasAiEntrance: Boolean = false

    /**
     * Null before createPresenter runs, which is why every use goes through a safe call.
     */
    private var aiEntrancePresenter: AssistantContract.AssistantPresenter<AssistantContract.AssistantView>? =
        null

    /**
     * Attaches this activity as the entrance presenter's view before any request, so callbacks
     * have a target.
     */
    override fun createPresenter() {
        super.createPresenter()
        aiEntrancePresenter = AiAssistantPresenterImpl<AssistantContract.AssistantView>()
        aiEntrancePresenter?.onAttach(this)
        // Only analyze and report open types ask for the entrance here; other types ask only after
        // onSubmitAnswerSuccess.
        if (isOpenTypeAnalyze() || isOpenTypeReport()) {
            checkAiEntrance()
        }
    }

    override fun detachPresenter() {
        super.detachPresenter()
        aiEntrancePresenter?.onDetach()
    }

    /**
     * Final because initHeaderView binds against root_question_answer, which must exist in this
     * layout.
     */
    final override fun getContentLayoutResourceId(): Int {
        return R.layout.activity_question_answer_tool
    }


    override fun initHeaderView() {
        super.initHeaderView()
        binding = QuestionAnswerBinding.bind(findViewById(R.id.root_question_answer))
        // Clears the container first so that a repeated initHeaderView does not stack a second
        // header on the old one.
        binding.headerContainer.removeAllViews()
        createQuestionHeaderViewHandler()
    }

    open fun createQuestionHeaderViewHandler() {
        // Passing true attaches the inflated header straight into headerContainer.
        val headerBinding =
            QuestionHeaderBinding2.inflate(LayoutInflater.from(this), binding.headerContainer, true)
        // The callback reads data live from the activity on each call, so the header always sees
        // the current question and list rather than a snapshot.
        questionHeaderViewHandler = CSProQuestionHeaderViewHandler(
            this,
            headerBinding,
            object : HeaderViewCallBack {
                override fun getCurrentQuestionInfo(): QuestionInfo? {
                    return this@QuestionAnswerToolBaseActivity.getCurrentQuestionInfo()
                }

                override fun getHomeworkList(): ArrayList<QuestionInfo?>? {
                    return this@QuestionAnswerToolBaseActivity.homeworkList
                }

                override fun getHomeworkTitleString(): String? {
                    return this@QuestionAnswerToolBaseActivity.getHomeworkTitleString()
                }

                override fun isDeleteViewShow(): Boolean {
                    return this@QuestionAnswerToolBaseActivity.isDeleteViewShow()
                }

                override fun onBackClick() {
                    this@QuestionAnswerToolBaseActivity.onCloseActivity()
                }

                override fun onTopUpClick() {
                    this@QuestionAnswerToolBaseActivity.handleTopUpButtonClick()
                }

                override fun onAnswerCardClick() {
                    this@QuestionAnswerToolBaseActivity.handleHomeworkCardClick()
                }

                override fun onSettingClick() {
                    this@QuestionAnswerToolBaseActivity.handelSettingClick()
                }

                override fun onCollectClick() {
                    this@QuestionAnswerToolBaseActivity.handleCollectionButtonClick()
                }

                // Delete taps reuse the settings handler, the same target as onSettingClick.
                override fun onDeleteClick() {
                    this@QuestionAnswerToolBaseActivity.handelSettingClick()
                }

                override fun onFaqClick() {

                }

                override fun onCountTimeDownClick() {
                    this@QuestionAnswerToolBaseActivity.onCountTimeDownClick()
                }

                override fun onShareClick() {

                }

            })
    }

    override fun initViews() {
        super.initViews()
        // Runs after super.initViews, so binding must already be set by initHeaderView.
        mRootView = binding.rootLayout
    }

    override fun handleInitLayout() {
        super.handleInitLayout()
        setStatusBarStyleMarginTopForQuestionType()
    }


    /**
     * Returns null until createQuestionHeaderViewHandler has built the header handler.
     */
    override fun getCountDownTimeView(): TextView? {
        return questionHeaderViewHandler?.countDownTimeView
    }

    override fun showGuide() {
        // The dialog shows only when PrefStore.checkAndMarkOnce returns false for this key;
        // otherwise handleAfterShowGuide runs directly.
        if (!PrefStore.getInstance().checkAndMarkOnce("TAG_SHOW_HOMEWORK_GUIDE")) {
            // Returning here skips handleAfterShowGuide as well, so a finishing activity gets
            // neither the guide nor the follow-up.
            if (isFinishing()) {
                return
            }
            try {
                val activity = this
                val guideDialog = GuideDialog(
                    this
                ) { guide, step ->
                    if (step == 0) {
                        val guide1View =
                            LayoutInflater.from(activity).inflate(R.layout.layout_question_guide, null)
                        val imageView1 = guide1View.findViewById<ImageView>(R.id.iv_guide)
                        val res = R.mipmap.ic_question_guide_step1
                        imageView1.setImageResource(res)
                        // Decodes the same resource into a bitmap so the ImageView can be sized
                        // from the image itself.
                        BitmapUtils2.adjustImageViewSize(
                            activity,
                            imageView1,
                            BitmapFactory.decodeResource(
                                activity.resources,
                                res
                            )
                        )
                        imageView1.setOnClickListener { guide.onNext() }
                        guide1View
                    } else if (step == 1) {
                        val guide2View =
                            LayoutInflater.from(activity).inflate(R.layout.layout_question_guide, null)
                        val imageView2 = guide2View.findViewById<ImageView>(R.id.iv_guide)
                        val res = R.mipmap.ic_question_guide_step2
                        imageView2.setImageResource(res)
                        BitmapUtils2.adjustImageViewSize(
                            activity,
                            imageView2,
                            BitmapFactory.decodeResource(
                                activity.resources,
                                res
                            )
                        )
                        imageView2.setOnClickListener {
                            guide.onComplete()
                            activity.handleAfterShowGuide()
                        }
                        guide2View
                    } else {
                        null
                    }
                }
                // If window is null, a null decor view is passed to showOn.
                guideDialog.showOn(window?.decorView)
            } catch (e: Exception) {
                Logger.e(this, " question tool showGuide ", e)
            }
        } else {
            handleAfterShowGuide()
        }
    }

    override fun onPageChange(oldPage: Int, newPage: Int) {
        super.onPageChange(oldPage, newPage)
        if (questionHeaderViewHandler != null) {
            // Passes the new page index together with the current fragment so the header can
            // refresh for the question now shown.
            questionHeaderViewHandler?.onPageChange(
                newPage,
                this.currentQuestionFragment
            )
        }
    }

    override fun initBottomBarView() {
        super.initBottomBarView()
        // Hides only the children of scoreBottomBar; the bar's own visibility is left unchanged.
        showChildView(binding.bottomBarLayout.scoreBottomBar, false)
    }

    /**
     * Sets each direct child to VISIBLE or GONE without touching the parent or deeper descendants.
     * GONE also frees the children's layout space, and an empty parent is a no-op.
     */
    protected fun showChildView(parent: ViewGroup, visiable: Boolean) {
        if (visiable) {
            for (i in 0 until parent.childCount) {
                parent.getChildAt(i).visibility = View.VISIBLE
            }
        } else {
            for (i in 0 until parent.childCount) {
                parent.getChildAt(i).visibility = View.GONE
            }
        }
    }

    override fun refreshTitle() {
        // Falls back to the base title only when no header handler exists.
        if (questionHeaderViewHandler != null) {
            questionHeaderViewHandler?.refreshHeaderLayout(openType)
        } else {
            super.refreshTitle()
        }
    }

    //AI助手相关
    protected override fun needToShowAssistantFloatLayout(): Boolean {
        // Both conditions must hold, so the float layout stays hidden until an entrance response
        // sets hasAiEntrance to true.
        return hasAiEntrance && super.needToShowAssistantFloatLayout()
    }

    open fun needToShowReportLayout(): Boolean {
        return false
    }

    protected open fun checkShowGuide():Boolean {
       // Suppresses the guide for sourceType 1007 and otherwise allows it only in the analyze open
       // type.
       return sourceType != 1007 && isOpenTypeAnalyze()
    }

    override fun onGenerateAlUserMessages(type: Int, error: Throwable?) {

    }

    private fun checkAiEntrance() {
        Logger.info(this, "keepon createPresenter mSecondCategoryId=$mSecondCategoryId mCategoryId=$mCategoryId")
        // Sends the account token and both category ids; the reply arrives in onGetAiEntrance.
        aiEntrancePresenter?.requestAiEntrance(AccountUtils.getToken(), mSecondCategoryId, mCategoryId)
    }

    override fun onGetAiEntrance(hasAiEntrance: Boolean, status: Int) {
        super.onGetAiEntrance(hasAiEntrance, status)
        // Stores the flag before handleAssistantLayoutVisible so that the visibility check reads
        // the new value.
        this.hasAiEntrance = hasAiEntrance
        Logger.info(this, "keepon onGetAiEntrance hasAiEntrance=$hasAiEntrance ")
        handleAssistantLayoutVisible()
    }

    override fun needToShowGuide(): Boolean {
        // Requires the answer-question open type and checkShowGuide; subclasses can change the
        // second part by overriding checkShowGuide.
        return isOpenTypeAnswerQuestion() && checkShowGuide()
    }

    override fun onGetAiAnalysisResult(result: MutableList<AiAnalysisListRes.AiAnalysis>) {
        Logger.info(this, "keepon onGetAiAnalysisResult ")
    }

    override fun onSubmitAnswerSuccess(submitAnswerRes: SubmitAnswerRes) {
        // Rechecks the entrance after every successful submit, so the assistant can appear once
        // answers exist.
        checkAiEntrance()
    }

    override fun onSubmitAnswerFailed(throwable: Throwable) {
    }

    /**
     * Empty hook reached from the header's countdown tap; subclasses override it to react.
     */
    open fun onCountTimeDownClick(){

    }

}

/*
 * Runs a five-step study-plan wizard (exam, work, target, week, day) in a ViewPager and submits
 * the answers as a study setting. The presenter loads the target configuration, the saved setting
 * and a teacher-plan detail. Fragments report each answer back through the fragment callback into
 * basicAndTargetSaveBean and dailyStudySettingUploadBean, and initPageVisibility then picks the
 * first page. Next and previous move currentPage and skip index 2 when there is a single target.
 * On the final page submitStudyPlan sends everything, and the loading view's listeners lead to a
 * cut-task message, a success hint with calendar reminders, or an error page with retry.
 */
package com.zaltenex.newclass.cspro.v2.studyplan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import brand.BrandConfig
import com.didi.drouter.annotation.Router
import com.velrono.data.DataManager
import com.velrono.data.db.entity.DBCSProCategory
import com.velrono.data.server.cspro.entity.CSProCutTaskMsg
import com.velrono.data.server.cspro.entity.CSProTeacherPlanDetailBean
import com.velrono.data.server.cspro.entity.DailyStudySettingV4UploadBean
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.cspro.task.v2.CoursePreviewTargetInfo
import com.zaltenex.newclass.cspro.v2.CSProRouteInterceptor
import com.zaltenex.newclass.cspro.v2.home.CSProV7NewHomeActivity
import com.zaltenex.newclass.cspro.v2.studyplan.bean.BasicAndTargetSaveBean
import com.zaltenex.newclass.cspro.v2.studyplan.dialog.CSProStudyTargetTipsDialog
import com.zaltenex.newclass.cspro.v2.studyplan.fragment.CSProV7NewStudySettingBaseFragment
import com.zaltenex.newclass.cspro.v2.studyplan.fragment.CSProV7StudySettingDayFragment
import com.zaltenex.newclass.cspro.v2.studyplan.fragment.CSProV7StudySettingExamFragment
import com.zaltenex.newclass.cspro.v2.studyplan.fragment.CSProV7StudySettingTargetFragment
import com.zaltenex.newclass.cspro.v2.studyplan.fragment.CSProV7StudySettingWeekFragment
import com.zaltenex.newclass.cspro.v2.studyplan.fragment.CSProV7StudySettingWorkFragment
import com.zaltenex.newclass.cspro.v2.studyplan.fragment.StudySettingFragmentCallback
import com.zaltenex.newclass.cspro.v2.studyplan.presenter.StudySettingContract
import com.zaltenex.newclass.cspro.v2.studyplan.presenter.StudySettingPresenter
import com.zaltenex.newclass.cspro.widget.CSProScheduleLoadingViewV2
import com.zaltenex.newclass.cspro.widget.kt.CSProV7CutTipSet
import com.zaltenex.newclass.cspro.widget.kt.replaceBr
import com.zaltenex.newclass.storage.PrefStore
import com.zaltenex.newclass.storage.StorageFacade
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.base.module.ModuleBaseActivity
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.kt.ext.JsonExt
import com.lorlanex.android.platform.utils.ClickUtils
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.NetworkUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.utils.permission.CalendarReminderUtil
import com.lorlanex.android.platform.utils.permission.PermissionUtil
import com.lorlanex.android.studycenter.data.csprov7.studysetting.CSProSuggestLengthRes
import com.lorlanex.android.studycenter.data.csprov7.studysetting.CSProV7CutTaskMsg
import com.lorlanex.android.studycenter.data.csprov7.studysetting.StudySettingRes
import com.lorlanex.android.studycenter.data.csprov7.studysetting.StudyTargetConfigRes
import com.lorlanex.android.studycenter.data.csprov7.studytarget.CSProStudyPathStaticRes
import com.lorlanex.android.studycenter.data.csprov7.studytarget.StudyPathTargetStaticSubmit
import com.lorlanex.android.studycenter.data.csprov7.studytarget.StudyPathTargetSubmit
import com.lorlanex.android.studycenter.databinding.CSProV7StudySettingActivityBinding
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import com.yy.android.educommon.log.Logger
import de.greenrobot.event.EventBus
import event.BuyGoodsEvent
import event.CategoryEventType
import java.util.Calendar
import parser.LongParser
import app.router.RouteNavigator
import spantext.SpanTextUtil
import track.StudyPlanTracker

/**
 * Registered under the same path that start() builds, so every launch goes through
 * CSProRouteInterceptor before the activity opens.
 */
@Router(
    interceptor = [CSProRouteInterceptor::class],
    path = "/csproStudySetting")
/**
 * Serves both as the presenter's view and as the callback that each page fragment uses to push
 * answers and ask for shared state.
 */
class CSProV7StudySettingActivity : StudyCenterBaseActivity(), StudySettingContract.View,
    StudySettingFragmentCallback {

    /**
     * Page constants are ViewPager positions and also child indices of titleBar.stepLayout, so one
     * number addresses both the fragment and its step indicator. PAGE_ONE and PAGE_TWO are aliases
     * of 1 and 2, and FLAG_ZERO and FLAG_ONE are the two values used for adjustType and the upload
     * flags.
     */
    companion object {
        const val PAGE_COUNT = 5
        const val PAGE_EXAM = 0
        const val PAGE_WORK = 1
        const val PAGE_TARGET = 2
        const val PAGE_WEEK = 3
        const val PAGE_DAY = 4
        const val FLAG_ZERO = 0
        const val FLAG_ONE = 1
        const val PAGE_EXAM_INDEX_ZERO = 0
        const val PAGE_ONE = 1
        const val PAGE_TWO = 2
        const val EXTRA_HAS_SKIP_BASIC_AND_TARGET = "extra_has_skip_basic_and_target"
        /**
         * start() writes this extra under the identical literal key, and onCreate reads it back
         * through this constant.
         */
        const val EXTRA_COURSE_PREVIEW_TARGET_INFO = "extra_course_preview_target_info"
        const val EXTRA_HAS_SKIP_CHECK = "extra_has_skip_check"

        @JvmStatic
        fun launch(
            context: Context, params: CSProParams,
        ) {
            // Forwards only the identity fields of CSProParams, so a launch through here is never
            // a first setting and uses every default of start().
            start(
                context,
                params.categoryId,
                params.categoryName,
                params.secondCategoryId,
                params.secondCategoryName,
                params.goodsId,
                params.goodsName,
                params.productId,
                false)
        }

        @JvmOverloads
        fun start(
            context: Context,
            categoryId: Int,
            productName: String?,
            secondCategoryId: Int,
            secondName: String?,
            goodsId: Int,
            goodsName: String?,
            productId: Long,
            isFirstSetting: Boolean = false,
            saveType: Int = 0,
            hasSkipCheck: Boolean? = null,
            coursePreviewTargetInfo: String? = null,
            newTeacherId: Long? = null,
        ) {
            // A call that ClickUtils.canClick(1000) refuses is dropped without any feedback, which
            // keeps repeated taps from opening several copies of the page.
            if (!ClickUtils.canClick(1000)) {
                return
            }
            val navigator = RouteNavigator.build("/csproStudySetting")
                .putInt("intent_category_id", categoryId)
                .putString("intent_category_name", productName)
                .putInt("intent_second_category_id", secondCategoryId)
                .putString("intent_second_category_name", secondName)
                .putInt("intent_goods_id", goodsId)
                .putString("intent_goods_name", goodsName)
                .putLong("intent_product_id", productId)
                .putBoolean("isFirstSetting", isFirstSetting)
                .putInt("extra_save_type", saveType)
            // Added only when non-null, so an absent extra stays distinguishable from an explicit
            // false.
            if (hasSkipCheck != null) {
                navigator.putBoolean("extra_has_skip_check", hasSkipCheck)
            }
            // Carried as a JSON string and parsed back into CoursePreviewTargetInfo by
            // JsonExt.fromJson in onCreate.
            if (!TextUtils.isEmpty(coursePreviewTargetInfo)) {
                navigator.putString("extra_course_preview_target_info", coursePreviewTargetInfo)
            }
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the application context.
            if (context !is Activity) {
                navigator.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Only positive ids are sent. onCreate falls back to 0, and completeView treats 0 as
            // "no new teacher".
            if (newTeacherId != null && newTeacherId > 0) {
                navigator.putLong("extra_new_teacher_id", newTeacherId)
            }

            navigator.start(context)
        }
    }

    /**
     * Index 0 is empty so that the 1-based digits in the day string map straight to names: digit 1
     * gives 周一 and digit 7 gives 周日. It is used only to build tracking labels.
     */
    private val weekDays = arrayOf("", "周一", "周二", "周三", "周四", "周五", "周六", "周日")

    private var categoryId = 0
    private var categoryName: String? = null
    private var secondCategoryId = 0
    private var secondCategoryName: String? = null
    private var goodsId = 0
    private var goodsName: String? = null
    private var productId: Long = 0
    private var firstSetting = false
    private var hasSkipBasicAndTarget = false
    /**
     * Written into the upload bean once in onCreate. Afterwards every setPanelVisibility call
     * overwrites that reset flag with FLAG_ONE.
     */
    private var resetType = FLAG_ZERO
    /**
     * Comes from the intent and is passed through unchanged to saveStudySetting.
     */
    private var saveType = 0
    private var newTeacherId = 0L

    private lateinit var binding: CSProV7StudySettingActivityBinding
    /**
     * Created in initData and detached in onDestroy, so callbacks may arrive while the activity is
     * alive.
     */
    private var presenter: StudySettingContract.TaskState<StudySettingContract.View>? = null
    /**
     * Stays null until the config request succeeds. Exactly one entry counts as a single target,
     * which hides and skips page 2.
     */
    private var studyTargetConfigs: List<StudyTargetConfigRes.StudyTargetConfigBean>? = null
    private var pageAdapter: PageAdapter? = null
    /**
     * Mirrors the ViewPager position. setCurrentPage, goNextPage, previousPage, resetToStartPage
     * and switchAdjustType change it, and each of them also moves the pager.
     */
    private var currentPage = 0
    /**
     * Chosen by initPageVisibility. previousPage never goes below it, and resetToStartPage returns
     * to it.
     */
    private var startPage = PAGE_EXAM_INDEX_ZERO
    /**
     * FLAG_ZERO uses the per-day page and FLAG_ONE is the quick mode that ends on the week page.
     * It decides both isFinalPage and how submitStudyPlan builds the seven daily values.
     */
    private var adjustType = FLAG_ZERO
    private var cutTaskMsg: CSProV7CutTaskMsg? = null // 删除任务等信息
    private var coursePreviewTargetInfo: CoursePreviewTargetInfo? = null
    /**
     * Set while the study-path statistics request is pending so that onNextPage does not send it
     * twice. The success callback clears it.
     */
    private var studyPathSubmitted = false       // 学习路径目标是否已提交
    /**
     * When reason is above 0 and reasonSting is non-empty, submitStudyPlan shows that text and
     * refuses to submit.
     */
    private var teacherPlanDetail: CSProTeacherPlanDetailBean? = null

    /**
     * Looked up through the adapter's recorded tags, so it is null until the target fragment has
     * been instantiated.
     */
    private val targetFragment: CSProV7StudySettingTargetFragment?
        get() = pageAdapter?.getFragment(PAGE_TARGET) as? CSProV7StudySettingTargetFragment

    /**
     * Both loading listeners are built in showLoading and handed to loadingView. They are the only
     * paths into onSaveFinished and showCutTask.
     */
    private var loadCompletionListener: CSProScheduleLoadingViewV2.OnLoadCompletionListener? = null
    private var groupValueListener: CSProScheduleLoadingViewV2.OnLoadFailedListener? = null
    /**
     * Collects the exam, work, target and score answers from the fragments and from the server
     * echo. It is sent whole in saveStudySetting.
     */
    private var basicAndTargetSaveBean = BasicAndTargetSaveBean()
    /**
     * Shared with the fragments through getDailyStudySetting. Its day string holds digits 1–7, one
     * for each selected weekday.
     */
    private var dailyStudySettingUploadBean: DailyStudySettingV4UploadBean =
        DailyStudySettingV4UploadBean()
    /**
     * Kept so that a dialog still open from an earlier statistics result can be dismissed before a
     * new one is shown.
     */
    private var studyTargetTipsDialog: CSProStudyTargetTipsDialog? = null

    private fun isOnStartPage() = currentPage == startPage

    /**
     * Used for the initial placement. Unlike goNextPage it does not refresh the next button's
     * enabled state.
     */
    private fun setCurrentPage(page: Int) {
        currentPage = page
        binding.viewPager.currentItem = currentPage
        updatePageUi(currentPage)
        updatePreviousButton()
    }

    // 切换页面时更新ui
    private fun updatePageUi(page: Int) {

        // Index 2 is the target page, and the bottom button bar is hidden while it is shown.
        setBottomButtonVisible(page != PAGE_TWO)

        // The rearrange toggle appears only for pages 3 and 4, the week and day pages.
        setToggleVisible(page in PAGE_WEEK..PAGE_DAY)

        // Marks every step up to and including the current one. For example, page 3 selects steps
        // 0–3 and clears step 4.
        val childCount = binding.titleBar.stepLayout.childCount
        for (i in 0 until childCount) {
            setPageSelected(i, i <= page)
        }


        // 显示默认名称"下一步"
        if (isFinalPage()) {
            // 最后一页
            binding.nextView.text = "生成学习计划"
        } else {
            binding.nextView.text = "下一步"
        }
        // 仅在周页面和日页面显示调整方式切换
        if (isDayPage() || isWeekPage()) {
            binding.titleBar.adjustTypeView.isVisible = true
        } else {
            binding.titleBar.adjustTypeView.isVisible = false
        }

        if (isDayPage()) {
            binding.dayTipLayout.isVisible = true
        } else {
            binding.dayTipLayout.isVisible = false
        }

        // currentFragment reads viewPager.currentItem, so the fragment is told only after the
        // pager has been moved.
        val fragment = currentFragment()
        fragment?.onPageChanged(page)
    }

    /**
     * True only for a non-null list with exactly one entry. A null list or an empty list both give
     * false.
     */
    private fun isSingleStudyTarget(): Boolean = !(studyTargetConfigs == null || studyTargetConfigs!!.size != 1)

    /**
     * 页面是否处于日页面
     */
    private fun isDayPage(): Boolean = currentPage == PAGE_DAY

    /**
     * 页面是否处于周页面
     */
    private fun isWeekPage(): Boolean = currentPage == PAGE_WEEK

    /**
     * Callers check currentPage < PAGE_COUNT before calling. With a single target the step from 1
     * lands on 3, because index 2 is skipped.
     */
    private fun goNextPage() {
        currentPage++
        if (currentPage == PAGE_TWO && isSingleStudyTarget()) {
            this.currentPage++
        }
        binding.viewPager.currentItem = currentPage
        updatePageUi(currentPage)

        updatePreviousButton()
        updateNextButton()
    }

    /**
     * In quick mode (FLAG_ONE) the day page is hidden, so page 3 ends the wizard. Otherwise page 4
     * does. This decides the button label and whether a click submits.
     */
    private fun isFinalPage(): Boolean {
        return currentPage == (if (adjustType == FLAG_ONE) PAGE_WEEK else PAGE_DAY)
    }

    // 更新"下一步"按钮的可点击状态
    private fun updateNextButton() {
        // Does nothing until the adapter and the fragment at the current position exist, so the
        // button keeps its previous enabled state.
        val fragment = currentFragment() ?: return
        binding.nextView.isEnabled = fragment.isNextEnabled()
    }

    /**
     * getChildAt returns null for an index past the child count, and the safe call then skips it.
     */
    private fun setPageSelected(index: Int, selected: Boolean) {
        val childAt = binding.titleBar.stepLayout.getChildAt(index)
        childAt?.isSelected = selected
    }

    /**
     * Posts two EventBus events: a plan-change event, then a study-status update that carries
     * categoryId.
     */
    private fun postEvents() {
        var event = BuyGoodsEvent.create(CategoryEventType.ON_CHANGE_CSPRO_PLAN)
        EventBus.getDefault().post(event)

        event = BuyGoodsEvent(CategoryEventType.CSPRO_UPDATE_STUDY_STATUS)
        event.putExtra("categoryId", categoryId)
        EventBus.getDefault().post(event)
    }

    /**
     * full means the previous button is showing: then the margins are 24 dp left and 28 dp right.
     * Otherwise both sides get 52 dp so the lone next button sits centred.
     */
    private fun adjustButtonMargins(full: Boolean) {
        val layoutParams = binding.bottomLayout.layoutParams
        if (layoutParams !is ViewGroup.MarginLayoutParams) {
            return
        }
        if (!full) {
            val margin = DensityUtils.dp2px(this, 52f)
            layoutParams.rightMargin = margin
            layoutParams.leftMargin = margin
        } else {
            layoutParams.leftMargin = DensityUtils.dp2px(this, 24f)
            layoutParams.rightMargin = DensityUtils.dp2px(this, 28f)
        }
    }

    /**
     * Reached from the loading view's delete-task trigger. A null message counts as success, and
     * each of the five known types opens the message page. For any other type the loading view is
     * hidden and the pager is shown with no message.
     */
    private fun showCutTask(csProCutTaskMsg: CSProV7CutTaskMsg?) {
        if (csProCutTaskMsg != null) {
            binding.loadingView.isVisible = false
            binding.viewPager.isVisible = true
            val type = csProCutTaskMsg.type
            when {
                type == CSProCutTaskMsg.CUT_TASK_TYPE_CHANGE_TIME_LENGTH -> {
                    showCutTaskMsg(csProCutTaskMsg)
                }
                type == CSProCutTaskMsg.CUT_TASK_TYPE_DELETE -> {
                    showCutTaskMsg(csProCutTaskMsg)
                }
                type == CSProCutTaskMsg.CUT_TASK_TYPE_REVERT -> {
                    showCutTaskMsg(csProCutTaskMsg)
                }
                type == CSProCutTaskMsg.CUT_TASK_FREQUENCY -> {
                    showCutTaskMsg(csProCutTaskMsg)
                }
                type == CSProCutTaskMsg.CUT_TASK_NO_NEED_SET -> {
                    showCutTaskMsg(csProCutTaskMsg)
                }
            }
        } else {
            onSaveFinished(true, null)
        }
    }

    /**
     * 显示任务调整提示页
     */
    private fun showCutTaskMsg(msg: CSProV7CutTaskMsg) {
        // Stored so that cancelView knows whether to send a follow-up submission for the delete or
        // revert type.
        cutTaskMsg = msg
        binding.resultLayout.visibility = View.VISIBLE
        binding.retryView.visibility = View.GONE
        binding.viewPager.visibility = View.GONE
        // Cleared first so that an empty message leaves the view blank instead of showing text
        // from an earlier result.
        binding.resultMessageView.text = ""
        if (!TextUtils.isEmpty(msg.message)) {
            var builder = SpannableStringBuilder(msg.message)
            // The non-greedy <br>.*?</br> pattern picks out each tagged segment. When any is
            // found, the text is rebuilt from replaceBr's output with those segments highlighted.
            // Otherwise the raw message is shown as it is.
            val highlightText = CSProV7CutTipSet.getHighlightText(msg.message!!, "<br>.*?</br>")
            if (highlightText.isNotEmpty()) {
                builder = CSProV7CutTipSet.addHighlightTextCSPro7(replaceBr(msg.message!!), highlightText)
            }
            binding.resultMessageView.text = builder
        }
        binding.resultTipsView.text = ""
        if (!TextUtils.isEmpty(msg.tips)) {
            var builder = SpannableStringBuilder(msg.tips)
            val highlightText = CSProV7CutTipSet.getHighlightText(msg.tips!!, "<br>.*?</br>")
            if (highlightText.isNotEmpty()) {
                builder = CSProV7CutTipSet.addHighlightTextCSPro7(replaceBr(msg.tips!!), highlightText)
            }
            binding.resultTipsView.text = builder
        }
        // Hides the navigation chrome. Through setPanelVisibility it also sets the reset flag on
        // the upload bean.
        setPanelVisibility(false)
        // Only the time-length case offers a way back into the wizard. The other types show
        // cancel, which for delete and revert also resubmits.
        if (msg.type == CSProCutTaskMsg.CUT_TASK_TYPE_CHANGE_TIME_LENGTH) {
            binding.modifyPlanView.visibility = View.VISIBLE
            binding.cancelView.visibility = View.GONE
        } else {
            binding.modifyPlanView.visibility = View.GONE
            binding.cancelView.visibility = View.VISIBLE
        }
        val type = msg.type
        when {
            type == CSProCutTaskMsg.CUT_TASK_TYPE_CHANGE_TIME_LENGTH -> {
                binding.resultTitleView.text = "学习时长不足"
            }
            type == CSProCutTaskMsg.CUT_TASK_TYPE_DELETE -> {
                binding.resultTitleView.text = "学习计划提醒"
            }
            type == CSProCutTaskMsg.CUT_TASK_TYPE_REVERT -> {
                binding.resultTitleView.text = "学习计划提醒"
            }
            type == CSProCutTaskMsg.CUT_TASK_FREQUENCY -> {
                binding.resultTitleView.text = "学习计划提醒"
            }
            type == CSProCutTaskMsg.CUT_TASK_NO_NEED_SET -> {
                binding.resultTitleView.text = "学习计划提醒"
            }
        }
    }

    /**
     * showLoading takes its custom loading-view branch whenever this returns true, as it does
     * here.
     */
    private fun canShowLoading(): Boolean {
        return true
    }

    /**
     * Reads viewPager.currentItem rather than currentPage. It is null until the adapter exists and
     * has recorded a tag for that position.
     */
    private fun currentFragment() = pageAdapter?.let {
        it.getFragment(binding.viewPager.currentItem) as CSProV7NewStudySettingBaseFragment?
    }

    /**
     * Only logs and shows a toast. contentLayout stays INVISIBLE because initPageVisibility never
     * runs on this path.
     */
    override fun onGetStudyTargetConfigAndSettingFail(throwable: Throwable) {
        Logger.e(this, "keepon onGetStudyTargetConfigAndSettingFail ", throwable)
        ToastUtils2.show(this, throwable.message)
    }

    override fun onGetTargetConfigStudySettingSuccess(list: List<StudyTargetConfigRes.StudyTargetConfigBean>?, studySettingBean: StudySettingRes.StudySettingBean?) {
        Logger.i(this, "keepon onGetTargetConfigStudySettingSuccess studyTargetConfigList=$list studySettingBean=$studySettingBean")
        studyTargetConfigs = list
        // Returning here leaves the content hidden, since page visibility is set up only after a
        // non-null list arrives.
        if (studyTargetConfigs == null) {
            ToastUtils2.show(this, "学习目标配置信息为空")
            return
        }
        // With one target there is nothing to choose, so that target is stored as the answer up
        // front and page 2 is skipped.
        if (isSingleStudyTarget()) {
            val bean = studyTargetConfigs!![0]
            basicAndTargetSaveBean.studyTarget = bean.studyTarget
        }
        // Echoes the previously saved basic answers so that a resubmission sends them even if
        // their pages are hidden.
        if (studySettingBean != null) {
            basicAndTargetSaveBean.studyBasic = (studySettingBean.studyBasic)
            basicAndTargetSaveBean.participateExamFlag = studySettingBean.participateExamFlag
            basicAndTargetSaveBean.participateRelateWorkFlag = studySettingBean.participateRelateWorkFlag
            basicAndTargetSaveBean.previousWorkStr = studySettingBean.previousWorkStr
            basicAndTargetSaveBean.previousWork = studySettingBean.previousWork
            basicAndTargetSaveBean.lastExamScore = studySettingBean.lastExamScore
        }
        // 处理页面显示隐藏
        initPageVisibility()
        // The target fragment gets the list even when its page is hidden, because
        // getStudyPathTarget still reads from it.
        targetFragment?.setStudyTargetConfig(
            list,
            studySettingBean?.studyTarget,
            coursePreviewTargetInfo
        )
        // Fills the already-created day, week and target fragments. These lookups resolve because
        // offscreenPageLimit keeps all five fragments alive.
        if (studySettingBean != null) {
            // 回显数据
            fragmentAt(PAGE_DAY)?.setStudySetting(studySettingBean)
            fragmentAt(PAGE_WEEK)?.setStudySetting(studySettingBean)
            fragmentAt(PAGE_TARGET)?.setStudySetting(studySettingBean)
            dailyStudySettingUploadBean.dailyStudyLength = studySettingBean.dailyStudyLength
            // A saved quick-mode setting switches the local mode over. switchAdjustType(true)
            // keeps currentPage where initPageVisibility put it instead of jumping to the week
            // page.
            if (studySettingBean.adjustType == 1) {
                // 切换精细化调整或者快速调整
                if (studySettingBean.dailyStudyLengthDetail != null && studySettingBean.dailyStudyLengthDetail.size > 0) {
                    dailyStudySettingUploadBean.dailyStudyLengthDetail = studySettingBean.dailyStudyLengthDetail?.toFloatArray()
                }
                // Guards against flipping back: resetToStartPage refetches this data, and by then
                // adjustType may already be FLAG_ONE.
                if (adjustType == FLAG_ZERO) {
                    switchAdjustType(true)
                }
            }
        }
    }

    /**
     * The two requests are independent and may complete in either order. The teacher detail is
     * used only later, at submission.
     */
    private fun getData() {
        presenter?.getTeacherPlanDetail(firstSetting, productId)
        presenter?.getStudyTargetConfigAndSetting(categoryId, productId, goodsId)
    }

    private fun initData() {
        presenter = StudySettingPresenter(StudyCenterRepo.getInstance().getStudySettingApi())
        presenter?.onAttach(this)
        getData()
    }

    /**
     * Three cases decide which step indicators show and the start page. Skipping basics starts at
     * week with 0–2 hidden. A first setting starts at exam and hides target when single. Otherwise
     * it starts at target, or at week when single. The pager still holds five pages, so skipping
     * relies on startPage and the index-2 checks.
     */
    private fun initPageVisibility() {
        binding.contentLayout.isVisible = true
        binding.titleBar.stepLayout.isVisible = true
        if (hasSkipBasicAndTarget) {
            setPageVisible(PAGE_EXAM_INDEX_ZERO, false)
            setPageVisible(PAGE_ONE, false)
            setPageVisible(PAGE_TWO, false)
            startPage = PAGE_WEEK
        } else if (firstSetting) {
            setPageVisible(PAGE_EXAM_INDEX_ZERO, true)
            setPageVisible(PAGE_ONE, true)
            if (isSingleStudyTarget()) {
                setPageVisible(PAGE_TWO, false)
            }
            startPage = PAGE_EXAM_INDEX_ZERO
        } else {
            setPageVisible(PAGE_EXAM_INDEX_ZERO, false)
            setPageVisible(PAGE_ONE, false)
            if (isSingleStudyTarget()) {
                setPageVisible(PAGE_TWO, false)
                startPage = PAGE_WEEK
            } else {
                startPage = PAGE_TWO
            }
        }
        setCurrentPage(startPage)
        setPageSelected(startPage, true)
    }

    /**
     * Changes only the step indicator in the title bar. The fragment at that index stays in the
     * pager.
     */
    private fun setPageVisible(index: Int, selected: Boolean) {
        val childAt = binding.titleBar.stepLayout.getChildAt(index)
        if (childAt != null) {
            if (selected) {
                childAt.isVisible = true
            } else {
                childAt.isVisible = false
            }
        }

    }

    private fun initView() {
        // Flips the layout and its check view together. getRearrangeFlag and submitStudyPlan both
        // read rearrangeLayout.isSelected.
        binding.rearrangeLayout.setOnClickListener {
            val selected = binding.rearrangeLayout.isSelected
            binding.rearrangeLayout.isSelected = !selected
            binding.rearrangeCheckView.isSelected = !selected
            // The week fragment is called with true on every tap, whichever state the toggle ends
            // in.
            weekFragment()?.onRearrangeToggled(true)
        }
        binding.rearrangeTextView.text = SpanTextUtil.buildTitleText(
            "重排计划",
            " 将所有未学完任务重新排进后续日期中",
            Color.parseColor("#747491"),
            12)

        val fragmentManager = supportFragmentManager
        pageAdapter = PageAdapter(fragmentManager)
        binding.viewPager.adapter = pageAdapter
        // With five pages a limit of four keeps every fragment instantiated from any position, so
        // fragmentAt and targetFragment lookups resolve for pages that are not showing.
        binding.viewPager.offscreenPageLimit = PAGE_COUNT - 1

        // 设置返回键
        binding.titleBar.backView.setOnClickListener { finish() }
        // The current fragment can veto the step. On the final page the click submits with tag 0,
        // and on any other page it goes through onNextPage.
        binding.nextView.setOnClickListener {
            if (ClickUtils.canClick(1000)) {
                val fragment = currentFragment()
                if (fragment?.interceptNext() == true) {
                    return@setOnClickListener
                }
                if (isFinalPage()) {
                    submitStudyPlan(0)
                } else {
                    onNextPage()
                }
            }
        }
        binding.titleBar.adjustTypeView.setOnClickListener {
            // 切换
            switchAdjustType(false)
        }
        // The fragment can intercept the back step first, for example to handle its own state.
        binding.previousView.setOnClickListener {
            val fragment = currentFragment()
            if (fragment?.interceptPrevious() == true) {
                return@setOnClickListener
            }
            previousPage()
        }

        binding.modifyPlanView.setOnClickListener {
            // 返回设置页面
            showPlanView()
        }
        // With a new teacher it broadcasts the change with the teacher id and closes. Otherwise it
        // opens the home page for this category and closes.
        binding.completeView.setOnClickListener {
            if (newTeacherId > 0L) {
                EventBus.getDefault().post(AppMessage.create("cspro_v7_change_teacher_by_change_plan", newTeacherId))
                finish()
            } else {
                CSProV7NewHomeActivity.launch(this, categoryId)
                finish()
            }
        }
        // The delete type resubmits with tag 1 and the revert type with tag 2. finish follows
        // immediately, so that save's result is not shown on this screen.
        binding.cancelView.setOnClickListener {
            if (cutTaskMsg != null) {
                val type = cutTaskMsg!!.type
                when {
                    type == CSProCutTaskMsg.CUT_TASK_TYPE_DELETE -> {
                        submitPlan(1)
                    }
                    type == CSProCutTaskMsg.CUT_TASK_TYPE_REVERT -> {
                        submitPlan(2)
                    }
                }
                finish()
            } else {
                finish()
            }
        }
        // Resubmits with tag 0 from the error page using the values already collected.
        binding.retryView.setOnClickListener {
            // 重新提交学习计划
            submitStudyPlan(FLAG_ZERO)
        }
        // Content and steps stay hidden until the config callback runs initPageVisibility.
        binding.contentLayout.visibility = View.INVISIBLE
        binding.titleBar.stepLayout.isVisible = false
    }

    /**
     * initView must come before initData so that pageAdapter exists before any presenter callback
     * looks up fragments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CSProV7StudySettingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val intent = intent
        if (intent != null) {
            categoryId = intent.getIntExtra("intent_category_id", 0)
            categoryName = intent.getStringExtra("intent_category_name")
            secondCategoryId = intent.getIntExtra("intent_second_category_id", 0)
            secondCategoryName = intent.getStringExtra("intent_second_category_name")
            goodsId = intent.getIntExtra("intent_goods_id", 0)
            goodsName = intent.getStringExtra("intent_goods_name")
            productId = intent.getLongExtra("intent_product_id", 0)
            firstSetting = intent.getBooleanExtra("isFirstSetting", false)
            hasSkipBasicAndTarget = intent.getBooleanExtra(EXTRA_HAS_SKIP_BASIC_AND_TARGET, false)
            // Falls back to the field's current value, 0, when the extra is missing.
            saveType = intent.getIntExtra("extra_save_type", saveType)
            newTeacherId = intent.getLongExtra("extra_new_teacher_id", newTeacherId)
            // At this point resetType is still FLAG_ZERO, so the bean starts out not marked as
            // reset.
            dailyStudySettingUploadBean.setIsReset(resetType)
            // 获取传过来的coursePreviewTargetInfo
            val coursePreviewTargetString = intent.getStringExtra(EXTRA_COURSE_PREVIEW_TARGET_INFO)
            // Parsed only when present. An absent extra leaves coursePreviewTargetInfo null, and
            // it is passed to the target fragment as null.
            if (!TextUtils.isEmpty(coursePreviewTargetString)) {
                coursePreviewTargetInfo = JsonExt.fromJson(
                    coursePreviewTargetString,
                    CoursePreviewTargetInfo::class.java)
            }
            Logger.i(this, "keepon onCreate newTeacherId=$newTeacherId passCoursePreviewTargetInfo=${coursePreviewTargetInfo} coursePreviewTargetString=${coursePreviewTargetString}")
        }
        initView()
        initData()
        setStatusBarParamGetter(DefaultStatusBarParamGetter())
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDetach()
    }

    /**
     * The next button is refreshed even when nothing is selected. Indices are 0-based and each is
     * stored as index+1: for example {0, 2, 6} becomes "137", which is Monday, Wednesday and
     * Sunday, in set iteration order. The string is written only in FLAG_ZERO mode, and an empty
     * selection keeps the previous string.
     */
    override fun updateWeekDays(strings: MutableSet<Int>?) {
        updateNextButton()
        if (strings.isNullOrEmpty()) {
            return
        }
        if (adjustType == FLAG_ZERO) {
            var day = ""
            strings.forEach {
                day += it + PAGE_ONE
            }
            dailyStudySettingUploadBean.day = day
        }
    }

    /**
     * A null selection clears the stored target, so getStudyTarget returns null afterwards.
     */
    override fun onStudyTargetSelected(bean: StudyTargetConfigRes.StudyTargetConfigBean?) {
        updateNextButton()
        if (bean == null) {
            basicAndTargetSaveBean.studyTarget = null
            return
        }
        basicAndTargetSaveBean.studyTarget = bean.studyTarget
    }

    /**
     * On the target page the first Next sends the study-path statistics request and returns false
     * without moving. The success callback then advances, or first shows a tips dialog. Without a
     * study-path target, and on every other page, it advances at once and returns true.
     */
    override fun onNextPage(): Boolean {
        // 处理学习路径目标的对比接口
        if (currentPage < PAGE_COUNT) {
            if (currentPage == PAGE_TWO && !studyPathSubmitted) {
                val studyPathTarget = getStudyPathTarget()
                if (studyPathTarget != null) {
                    val staticSubmit = StudyPathTargetStaticSubmit(
                        studyPathTarget.uid,
                        studyPathTarget.productId,
                        studyPathTarget.studyTarget,
                        studyPathTarget.studyPathIds
                    )
                    presenter?.getStudyPathTargetStatistics(
                        AccountUtils.getUserPassport(),
                        studyPathTarget.studyTargetName,
                        staticSubmit
                    )
                    studyPathSubmitted = true
                    Logger.i(this, "keepon onNextPage return------------- ")
                    return false
                }
            }
            goNextPage()
        }
        return true
    }

    /**
     * A multi-valued set keeps only the first element, in the set's iteration order.
     */
    override fun updateRelateWorkFlag(strings: MutableSet<Int>?) {  // 只取第一个选中项
        updateNextButton()
        if (strings.isNullOrEmpty()) {
            return
        }
        val index = strings.toTypedArray()[0]
        basicAndTargetSaveBean.participateRelateWorkFlag = index
    }

    /**
     * Choice 0 means taking part in the exam and is stored as FLAG_ONE; any other choice is stored
     * as FLAG_ZERO. An empty selection returns -1, changes no flag and refreshes the previous
     * button. Otherwise the chosen index is returned.
     */
    override fun updateExamFlagPageResult(index: MutableSet<Int>?): Int {
        // 是否参加考试日期、选中日期发生变化

        updateNextButton()
        if (index.isNullOrEmpty()) {
            updatePreviousButton()
            return -1
        }
        val intArray = index.toTypedArray()
        val item = intArray[FLAG_ZERO]
        val participateExamFlag: Int
        when (item) {
            PAGE_EXAM_INDEX_ZERO -> {
                // 参加，初始化
                participateExamFlag = FLAG_ONE
            }
            else -> {
                // 不参加
                participateExamFlag = FLAG_ZERO
            }
        }
        basicAndTargetSaveBean.participateExamFlag = (participateExamFlag)
        Logger.i(
            this,
            "keepon updateExamFlagPageResult index=$item" + "  basicAndTargetSaveBean.participateExamFlag=${basicAndTargetSaveBean.participateExamFlag}"
        )
        return item
    }

    /**
     * The button is hidden only on the start page, and there only if the fragment does not ask for
     * it. For example, on the start page with isPreviousVisible() true it still shows. Without a
     * fragment, the start page alone decides.
     */
    override fun updatePreviousButton() {
        val fragment = currentFragment()
        var buttonOn = false
        buttonOn = if (fragment == null) {
            !isOnStartPage()
        } else {
            !(isOnStartPage() && !fragment.isPreviousVisible())
        }
        if (buttonOn) {
            binding.previousView.visibility = View.VISIBLE
        } else {
            binding.previousView.visibility = View.GONE
        }
        adjustButtonMargins(buttonOn)
    }

    override fun setLastExamScore(lastScore: Float?) {
        basicAndTargetSaveBean.lastExamScore = lastScore
    }

    override fun getDailyStudySetting(): DailyStudySettingV4UploadBean {
        return dailyStudySettingUploadBean
    }

    override fun updateDaySuggestData() {
        Logger.i(this, "keepon updateDaySuggestData ")
        dayFragment()?.updateSuggestData()
    }

    /**
     * Returns 1 when rearrange is selected and null otherwise, never 0. submitStudyPlan instead
     * sends FLAG_ONE or FLAG_ZERO.
     */
    override fun getRearrangeFlag(): Int? {
        val isSelected = binding.rearrangeLayout.isSelected
        var multipleCommitment: Int? = null
        if (isSelected) {
            multipleCommitment = 1
        }
        return multipleCommitment
    }

    override fun setBottomButtonVisible(visible: Boolean) {
        if (visible) {
            binding.bottomLayout.visibility = View.VISIBLE
        } else {
            binding.bottomLayout.visibility = View.GONE
        }
    }

    override fun getStudyTarget(): Int? {
        return basicAndTargetSaveBean.studyTarget
    }

    override fun isTargetPage(): Boolean {
        return currentFragment() is CSProV7StudySettingTargetFragment
    }

    override fun getSuggestLength(): CSProSuggestLengthRes.CSProSuggestLength? {
        return weekFragment()?.currentSuggestLength()
    }

    override fun getBasicAndTargetBean(): BasicAndTargetSaveBean {
        return basicAndTargetSaveBean
    }

    /**
     * Null until the target fragment is instantiated or when it has no study-path selection.
     * onNextPage then skips the statistics step.
     */
    override fun getStudyPathTarget(): StudyPathTargetSubmit? {
        return targetFragment?.getStudyPathTargetSubmit()
    }

    /**
     * Clears the pending flag so that a later Next on the target page sends a fresh request. When
     * isPopup is set, any open tips dialog is replaced by a new one whose confirm advances.
     * Otherwise the wizard advances right away.
     */
    override fun onGetUserStudyPathTargetPlanComparatorStatisticsSuccess(cspsps: CSProStudyPathStaticRes.CSProStudyPathStatic?) {
        Logger.i(this, "keepon onGetUserStudyPathTargetPlanComparatorStatisticsSuccess ")
        studyPathSubmitted = false
        if (cspsps != null && cspsps.isPopup) {
            cspsps.setStudyTargetName(studyTargetName())
            if (studyTargetTipsDialog?.isShowing == true) studyTargetTipsDialog?.dismiss()
            studyTargetTipsDialog = CSProStudyTargetTipsDialog(this, cspsps,
                object : CSProStudyTargetTipsDialog.OnConfirmListener {
                    override fun onConfirm() {
                        if (currentPage < PAGE_COUNT) {
                            goNextPage()
                        }
                    }
                })
            if (!studyTargetTipsDialog!!.isShowing) studyTargetTipsDialog!!.showAtBottom()
        } else {
            if (currentPage < PAGE_COUNT) {
                goNextPage()
            }
        }
    }

    /**
     * 保存学习计划
     */
    private fun submitPlan(tag: Int) {
        submitStudyPlan(tag)
    }

    /**
     * 提交学习计划
     */
    private fun submitStudyPlan(tag: Int) {
        if (!NetworkUtils.isNetworkAvailable(applicationContext)) {
            ToastUtils2.show(applicationContext, "当前网络不可用")
            return
        }
        if (teacherPlanDetail != null && teacherPlanDetail!!.reason > 0) {
            if (!TextUtils.isEmpty(teacherPlanDetail!!.reasonSting)) {
                ToastUtils2.show(applicationContext, teacherPlanDetail!!.reasonSting)
                return
            }
        }
        setToggleVisible(false)
        binding.resultLayout.isVisible = false
        // Both fields are set to 1 on every submission, before the payload is built.
        dailyStudySettingUploadBean.type = 1
        dailyStudySettingUploadBean.effectType = 1
        val day = dailyStudySettingUploadBean.day
        val dailyStudyLengthDetail: FloatArray?
        if (adjustType == FLAG_ZERO) {
            // 0：精细化调整  1：快速调整
            if (!TextUtils.isEmpty(day)) {
                // One slot per weekday, Monday first. Digit d writes slot d-1. For example, day
                // "135" with daily length L gives [L,0,L,0,L,0,0]. A digit outside 1–7, or a
                // non-digit, would throw here.
                dailyStudyLengthDetail = floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                for (i in day!!.indices) {
                    val substring = day.substring(i, i + 1)
                    val index = Integer.parseInt(substring)
                    // 学习目标为 3 时取任务量，否则取学习时长
                    if (basicAndTargetSaveBean.studyTarget == 3) {
                        dailyStudyLengthDetail[index - 1] = dailyStudySettingUploadBean.dailyStudyTaskCount
                    } else {
                        dailyStudyLengthDetail[index - 1] = dailyStudySettingUploadBean.dailyStudyLength
                    }
                }
            } else {
                ToastUtils2.show(applicationContext, "选择的日期不能为空哦")
                return
            }
        } else {
            // 获取快速调整时识别到的学习时长
            dailyStudyLengthDetail = dailyStudySettingUploadBean.dailyStudyLengthDetail
        }
        // In quick mode with no loaded detail the method returns silently, without a toast. The
        // toggle and result layout have already been hidden by then.
        if (dailyStudyLengthDetail == null) {
            return
        }
        val selected = binding.rearrangeLayout.isSelected

        // Serialised as comma-separated floats, for example "1.5,0.0,1.5,0.0,0.0,0.0,0.0".
        val dailyStudyLengthDetailString = joinFloats(dailyStudyLengthDetail)
        binding.dayTipLayout.isVisible = false
        // getStudyPathTarget may be null here. The last argument is the rearrange flag as FLAG_ONE
        // or FLAG_ZERO.
        presenter?.saveStudySetting(
            AccountUtils.getUserPassport(),
            getStudyPathTarget(),
            goodsId,
            productId,
            adjustType,
            dailyStudyLengthDetailString,
            tag,
            basicAndTargetSaveBean,
            saveType,
            newTeacherId,
            if (selected) FLAG_ONE else FLAG_ZERO)
        // Tracking runs after the save request is already out and is wrapped in try, so a parse
        // failure only logs and never affects the save.
        try {
            // Turns each digit into its weekday label, for example "13" into "周一周三". An empty day
            // string gives null.
            val trackDay = if (!TextUtils.isEmpty(dailyStudySettingUploadBean.day)) {
                var trackDay = ""
                dailyStudySettingUploadBean.day?.let { currentDay ->
                    for (i in currentDay.indices) {
                        val substring = currentDay.substring(i, i + 1)
                        trackDay += weekDays[substring.toInt()]
                    }
                }
                trackDay
            } else {
                null
            }
            val trackLength = dailyStudySettingUploadBean.dailyStudyLength
            var weekDayTrack: String? = ""
            if (!TextUtils.isEmpty(day)) {
                for (i in day!!.indices) {
                    val substringDate = day.substring(i, i + 1)
                    weekDayTrack += weekDays[substringDate.toInt()]
                }
            } else {
                weekDayTrack = null
            }

            StudyPlanTracker.trackStudyPlan(
                this@CSProV7StudySettingActivity,
                goodsId,
                goodsName,
                secondCategoryId,
                secondCategoryName,
                categoryId,
                categoryName,
                if (firstSetting) "新建计划" else "调整计划",
                trackDay,
                weekDayTrack,
                trackLength,
                dailyStudySettingUploadBean.dailyStudyLength,
                dailyStudySettingUploadBean.isCalendar)
        } catch (e: Exception) {
            Logger.d(this, e.message)
        }
    }

    /**
     * Types 1–7 go to the loading view as a delete-task trigger, which can reach showCutTask
     * through the completion listener. Any other type just completes the load.
     */
    override fun onGetCutTaskMsg(csProCutTaskMsg: CSProV7CutTaskMsg) {
        val type = csProCutTaskMsg.type
        if (type in 1..7) {
            binding.loadingView.setLoadTriggerDeleteTask(csProCutTaskMsg)
        } else {
            binding.loadingView.setLoadComplete()
        }
    }

    override fun onSaveStudySettingSuccess(studySettingId: Long) {
        onSaveSuccess()
    }

    private fun studyTargetName(): String? {
        return targetFragment?.getStudyTargetName()
    }

    /**
     * The error text goes to the loading view. showSaveError is reached only through the failed
     * listener registered in showLoading.
     */
    override fun onSaveStudySettingFailure(throwable: Throwable) {
        Logger.e(this, " CSProStudySettingActivity onSaveStudySettingFailure ", throwable)
        binding.loadingView.setLoadFailed(throwable.message)
        setToggleVisible(false)
    }

    override fun onGetTeacherPlanDetail(detailBean: CSProTeacherPlanDetailBean?) {
        teacherPlanDetail = detailBean
    }

    /**
     * Back steps within the wizard only on the target page when the wizard started before it
     * (start page 0). For example, a start page of 0 with the current page 2 moves back to page 1.
     * Every other case finishes the activity.
     */
    override fun onBackPressed() {
        if (currentPage != PAGE_TWO || startPage >= PAGE_TWO) {
            super.onBackPressed()
        } else {
            previousPage()
        }
    }

    /**
     * Does nothing on the start page. With a single target, stepping back from 3 lands on 1. The
     * next button is shown again because the result and loading views may have hidden it.
     */
    private fun previousPage() {
        if (currentPage > startPage) {
            currentPage--
            // 跳过可能被隐藏的页面
            if (currentPage == PAGE_TWO && isSingleStudyTarget()) {
                this.currentPage--
            }
            binding.viewPager.currentItem = currentPage
            updatePageUi(currentPage)
            binding.nextView.visibility = View.VISIBLE
            updateNextButton()

            updatePreviousButton()
        }
    }

    /**
     * Shown after a successful save. The brand flag picks the lead-in sentence, and the 升级学员 span
     * is coloured. INCLUSIVE_EXCLUSIVE means text inserted at the span's end would not take the
     * colour.
     */
    fun showCoursePreviewHint() {
        binding.migrationTipLayout.isVisible = true
        val sb = SpannableStringBuilder()
        val text = if (BrandConfig.isHideBrand()) {
            "若你已学过相关课程（如"
        } else {
            "若你在示例学堂已学过相关课程（如"
        }
        sb.append(text)
        val start = sb.length
        sb.append("升级学员")
        val end = sb.length
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FF5F58"))
        sb.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        sb.append("），开通云私塾后，系统将自动迁移你的学习记录，学习记录数据会加入到云私塾的课程推荐计算中，相同的课程无需重复学习。")
        binding.migrationTipView.text = sb
        setPanelVisibility(false)
    }

    /**
     * Every call, whether showing or hiding, marks the upload bean with setIsReset(FLAG_ONE).
     */
    private fun setPanelVisibility(visible: Boolean) {
        if (visible) {
            binding.previousView.visibility = View.VISIBLE
            binding.nextView.visibility = View.VISIBLE
            binding.titleBar.stepLayout.visibility = View.VISIBLE
            binding.titleBar.adjustTypeView.visibility = View.VISIBLE
        } else {
            binding.previousView.visibility = View.GONE
            binding.nextView.visibility = View.GONE
            binding.titleBar.stepLayout.visibility = View.GONE
            binding.titleBar.adjustTypeView.visibility = View.GONE
        }
        dailyStudySettingUploadBean.setIsReset(FLAG_ONE)
    }

    /**
     * Puts a comma after every element except the last. For example [1.0, 0.0] gives "1.0,0.0",
     * and an empty array gives "".
     */
    private fun joinFloats(array: FloatArray): String {
        val size = array.size
        var result = ""
        for (i in array.indices) {
            if (i == size - 1) {
                result += array[i]
            } else {
                result += array[i].toString() + ","
            }
        }
        return result
    }

    /**
     * Wires the loading view's outcomes: completion goes to onSaveFinished(true), a delete-task
     * trigger goes to showCutTask, and failure goes to onSaveFinished(false). The listeners are
     * rebuilt on each call, and the pager and panel are hidden while loading.
     */
    override fun showLoading() {
        if (canShowLoading()) {
            loadCompletionListener = object : CSProScheduleLoadingViewV2.OnLoadCompletionListener {
                override fun onComplete() {
                    onSaveFinished(true, null)
                }

                override fun onTriggerDeleteTask(taskBean: CSProV7CutTaskMsg) {
                    showCutTask(taskBean)
                }
            }
            groupValueListener = CSProScheduleLoadingViewV2.OnLoadFailedListener { error ->
                onSaveFinished(false, error)
            }
            binding.loadingView.setOnLoadCompletionListener(loadCompletionListener)
            binding.loadingView.setOnLoadFailedListener(groupValueListener)
            binding.loadingView.show()
            // 显示加载页时隐藏面板
            binding.loadingView.isVisible = true
            binding.viewPager.isVisible = false
            setPanelVisibility(false)
        } else {
            super.showLoading()
        }
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun hideInputMethod() {
        super.hideInputMethod()
    }

    /**
     * 保存学习计划成功
     */
    private fun onSaveSuccess() {
        // 保存成功后将加载进度条置为完成
        binding.loadingView.setLoadComplete()

        // A null stored set is replaced with a new one. The goods id is stored as its string form.
        var set = PrefStore.getInstance().ignoredCsproGoodsIds
        if (set == null) {
            set = HashSet()
        }
        set.add("" + goodsId)
        PrefStore.getInstance().saveIgnoredCsproGoodsIds(set)
        postEvents()
    }

    /**
     * Hides the loading view either way. On success with calendar reminders enabled and permission
     * granted, events titled with the plan name are deleted and then one is added for each
     * selected weekday digit. On failure the error page is shown.
     */
    fun onSaveFinished(success: Boolean, msg: String?) {
        binding.loadingView.isVisible = false
        if (success) {
            showCoursePreviewHint()
            if (dailyStudySettingUploadBean.isCalendar && PermissionUtil.hasCalendarPermission(this)) {
                val plan = "云私塾" + secondCategoryName + "今日学习任务提醒"
                val day = dailyStudySettingUploadBean.day
                if (!TextUtils.isEmpty(day)) {
                    try {
                        val calendarTime = dailyStudySettingUploadBean.calendarTime
                        // The time is split on colons, so "20:30" gives hour 20 and minute 30. A
                        // value with fewer parts or non-numeric parts throws and is caught below,
                        // which skips every reminder.
                        val times = calendarTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        val time = Calendar.getInstance()
                        time[Calendar.HOUR_OF_DAY] = times[0].toInt()
                        time[Calendar.MINUTE] = times[1].toInt()
                        time[Calendar.SECOND] = 0
                        // The delete runs before the loop, so events with the same title are
                        // cleared before the new set is added.
                        CalendarReminderUtil.deleteCalendarEvent(this, plan)
                        for (i in day!!.indices) {
                            val substring = day.substring(i, i + 1)
                            val dayWeek = LongParser.parseInt(substring)
                            // The offset puts `time` on weekday `SUNDAY + dayWeek` within
                            // its current week, and it is measured from wherever the last
                            // iteration left `time`. For example, with SUNDAY (1), on a
                            // Wednesday (4) with digit 2, the offset is 1 - 4 + 2
                            // = -1, so the date moves back one day to Tuesday. The result does not
                            // depend on the locale's first day of the week.
                            time.add(
                                Calendar.DATE,
                                Calendar.SUNDAY - time[Calendar.DAY_OF_WEEK] + dayWeek
                            )
                            // Each event lasts 30 minutes, computed as 1000 * 60 * 30 = 1,800,000
                            // ms after the start time.
                            CalendarReminderUtil.addCalendarEvent(
                                this,
                                plan,
                                "嗨～你制定的今日学习计划开始啦～",
                                time.timeInMillis,
                                time.timeInMillis + 1000 * 60 * 30,
                                true,
                                5)
                        }
                    } catch (e: Exception) {
                        Logger.e(this, "keepon showStudyPlanSettingResultLayout error", e)
                    }
                }
            }
        } else {
            showSaveError(msg)
        }
    }

    /**
     * just show the error page;
     */
    private fun showSaveError(errorMessage: String?) {
        cutTaskMsg = null
        binding.resultLayout.visibility = View.VISIBLE
        binding.viewPager.visibility = View.GONE
        binding.resultMessageView.text = errorMessage
        binding.retryView.visibility = View.VISIBLE
        binding.modifyPlanView.isVisible = false
        binding.cancelView.isVisible = false
        binding.rearrangeLayout.visibility = View.GONE
        setPanelVisibility(false)
    }

    /**
     * Returns from the time-length message to the wizard at its start page so the user can change
     * the plan.
     */
    private fun showPlanView() {
        binding.resultLayout.isVisible = false
        binding.viewPager.isVisible = true
        // 重新设置一下按钮的显示状态
        setPanelVisibility(true)
        resetToStartPage()
    }

    /**
     * The refetch runs onGetTargetConfigStudySettingSuccess again, which rebuilds page visibility
     * and echoes the saved setting into the fragments.
     */
    private fun resetToStartPage() {
        currentPage = startPage
        binding.viewPager.currentItem = currentPage
        updatePageUi(currentPage)
        binding.nextView.visibility = View.VISIBLE
        updatePreviousButton()
        updateNextButton()
        presenter?.getStudyTargetConfigAndSetting(
            categoryId, productId, goodsId)
    }

    fun setToggleVisible(visible: Boolean) {
        if (visible) {
            binding.rearrangeLayout.visibility = View.VISIBLE
        } else {
            binding.rearrangeLayout.visibility = View.GONE
        }
    }

    /**
     * 在精细化调整与快速调整之间切换
     *
     * @param isInit 是否为回显数据时的初始化切换
     */
    private fun switchAdjustType(isInit: Boolean) {
        adjustType = if (adjustType == FLAG_ZERO) FLAG_ONE else FLAG_ZERO
        binding.titleBar.adjustTypeView.isVisible = true
        Logger.i(this, "keepon switchAdjustType curPage=$currentPage isInit=$isInit")
        when (adjustType) {
            FLAG_ZERO -> {
                binding.titleBar.adjustTypeView.text = "精细化调整"
                binding.viewPager.currentItem = currentPage
                setPageVisible(PAGE_DAY, true)
                updatePageUi(currentPage)
            }
            else -> {
                binding.titleBar.adjustTypeView.text = "快速调整"
                setPageVisible(PAGE_DAY, false)
                if (!isInit) {
                    // 初始化时不需要对页面进行重置
                    currentPage = PAGE_WEEK
                }
                binding.viewPager.currentItem = currentPage
                updatePageUi(currentPage)
            }
        }
        val fragment = fragmentAt(PAGE_WEEK)
        fragment?.onAdjustTypeChanged(adjustType)
    }

    private fun dayFragment() = fragmentAt(PAGE_DAY) as? CSProV7StudySettingDayFragment

    private fun weekFragment() = fragmentAt(PAGE_WEEK) as? CSProV7StudySettingWeekFragment

    private fun fragmentAt(index: Int) = pageAdapter?.getFragment(index) as? CSProV7NewStudySettingBaseFragment

    /**
     * FragmentPagerAdapter assigns its own fragment tags, so each tag is recorded as the item is
     * instantiated and later used to find the live fragment.
     */
    inner class PageAdapter(private val fragmentManager: FragmentManager) : FragmentPagerAdapter(
        fragmentManager) {
        private val fragmentTags = SparseArray<String?>()
        fun getFragment(index: Int): Fragment? {
            val fragmentTag = fragmentTags[index]
            // Returns null for a position not yet instantiated. Lookup goes through the activity's
            // supportFragmentManager, the same manager passed in from initView.
            return if (TextUtils.isEmpty(fragmentTag)) {
                null
            } else supportFragmentManager.findFragmentByTag(fragmentTag!!)
        }

        /**
         * Always five pages. Hiding a step changes only its indicator, not the pager count.
         */
        override fun getCount() = PAGE_COUNT

        override fun getPageTitle(position: Int) = ""

        override fun getItem(index: Int): Fragment {
            return createFragment(index)
        }

        /**
         * Also runs when an existing fragment is reattached, so the tag map stays current after
         * the pager rebuilds its pages.
         */
        override fun instantiateItem(container: ViewGroup, index: Int): Any {
            val item = super.instantiateItem(container, index)
            if (item is Fragment) {
                fragmentTags.put(index, item.tag)
            }
            return item
        }
    }

    /**
     * Builds each page's fragment. Empty names from the intent fall back to the category storage,
     * and a missing CSPro category gives an empty alias. The else branch serves PAGE_DAY and any
     * index not listed above.
     */
    private fun createFragment(position: Int): Fragment {
        val fragment: Fragment
        when (position) {
            PAGE_EXAM -> {
                var secondName = secondCategoryName
                if (TextUtils.isEmpty(secondName)) {
                    secondName = StorageFacade.getInstance().getCategoryStorage().getCategoryName(secondCategoryId)
                }
                var productName = categoryName
                if (TextUtils.isEmpty(productName)) {
                    productName = StorageFacade.getInstance().getCategoryStorage().getCategoryName(categoryId)
                }
                val csProCategory: DBCSProCategory? =
                    DataManager.getInstance().getCSProCategoryStorage().getCategory(goodsId, categoryId)
                val categoryAlias = csProCategory?.categoryAlias ?: ""
                fragment = CSProV7StudySettingExamFragment.newInstance(
                    secondName, productName, categoryAlias)
            }
            PAGE_WORK -> {
                var secondCategoryNameUse = secondCategoryName
                if (TextUtils.isEmpty(secondCategoryNameUse)) {
                    secondCategoryNameUse =
                        StorageFacade.getInstance().getCategoryStorage().getCategoryName(secondCategoryId)
                }
                fragment =
                    CSProV7StudySettingWorkFragment.newInstance(secondCategoryId, secondCategoryNameUse)
            }
            PAGE_TARGET -> {
                fragment = CSProV7StudySettingTargetFragment.newInstance(productId, categoryId)
            }
            PAGE_WEEK -> {
                fragment =
                    CSProV7StudySettingWeekFragment.newInstance(
                        productId,
                        categoryId,
                        categoryName,
                        secondCategoryId,
                        secondCategoryName,
                        goodsId,
                        goodsName)
            }
            else -> {
                fragment = CSProV7StudySettingDayFragment.newInstance(firstSetting)
            }
        }
        return fragment
    }

}

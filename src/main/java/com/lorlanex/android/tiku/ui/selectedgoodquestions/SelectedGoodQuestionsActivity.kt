/*
 * Shows the curated questions screen as category tabs, with one SelectedGoodQuestionsFragment per
 * QuestionBox. A reset button in the title bar asks for confirmation and then asks a
 * ResetChapterPresenter to clear practice records for the tab visible at that moment. The
 * presenter is created and attached in onCreate and detached in onDestroy. A successful homework
 * submission event reloads the current tab. Companion start methods open the screen through the
 * "/selectedGoodQuestions" route, optionally preselecting a tab.
 */
package com.lorlanex.android.tiku.ui.selectedgoodquestions

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import chapter.ResetChapterContract
import app.chapter.ResetChapterPresenter
import com.android.tiku.fireman.R
import com.didi.drouter.annotation.Router
import com.lorlanex.android.platform.utils.AppManager
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.service.account.LoginInterceptor
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.common.base.BaseCategoryTabActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.storage.bean.QuestionBox
import com.lorlanex.android.tiku.ui.welsanex.active.WelsaNexActionListener
import com.lorlanex.android.tiku.utils.LogUtils
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.Logger
import event.HomeworkEvent
import app.router.RouteNavigator

/**
 * 精选好题列表
 */
@Router(path = "/selectedGoodQuestions", interceptor = [LoginInterceptor::class])
class SelectedGoodQuestionsActivity : BaseCategoryTabActivity(), ResetChapterContract.View {

    /**
     * Read from the "arrow_title" extra. It is null when the extra is absent.
     */
    private var arrowTitle: String? = null
    private var resetView: View? = null
    /**
     * Non-null from onCreate until onDestroy. The !! calls in the reset dialog and in onDestroy
     * depend on that.
     */
    private var presenter: ResetChapterPresenter<ResetChapterContract.View>? = null

    override fun useWhiteTabBackground(): Boolean {
        return true
    }

    override fun useDpTabMargins(): Boolean = true

    /**
     * Called once per tab. The box id is widened to Long and the category id converted to Int for
     * the fragment.
     */
    override fun createFragment(bean: QuestionBox): AppScreenAutoBaseFragment {
        return SelectedGoodQuestionsFragment.newInstance(
                this,
                bean.id.toLong(),
                bean.category_id.toInt()
        )
    }

    /**
     * The cast assumes every tab fragment came from createFragment. When there is no current
     * fragment, nothing is reloaded.
     */
    override fun refreshFragment() {
        val fragment = currentFragment
        if (fragment != null) {
            val f: SelectedGoodQuestionsFragment = fragment as SelectedGoodQuestionsFragment
            f.loadData(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent
        arrowTitle = bundle.getStringExtra("arrow_title")
        setTitleText("精选好题")
        // With a null parent, the root's own layout params are not applied. The view is then
        // handed to the title bar as its right custom view.
        resetView = LayoutInflater.from(this).inflate(
                R.layout.btn_good_questions_exercise_reset,
                null
        )

        titleBar.setRightCustomView(resetView)
        resetView!!.findViewById<View>(R.id.iv_reset)
                .setOnClickListener { view ->
                    // 确认后清空当前分类的做题记录
                    CommonDialog.Builder(this)
                            .setMessage("确定清空所有做题记录？")
                            .setNegativeButton(R.string.common_cancel, null)
                            .setPositiveButton(R.string.common_ok, object : CommonDialog.OnButtonClickListener {
                                // Reads currentFragment when OK is pressed, not when the dialog
                                // opened. The reset therefore targets whichever tab is visible at
                                // that moment.
                                override fun onClick(dialog: CommonDialog?, which: Int) {
                                    val f = currentFragment
                                    f as SelectedGoodQuestionsFragment
                                    // The passport comes from the clicked view's context. The
                                    // category id, box id and the constant 3 are passed straight
                                    // to the presenter.
                                    presenter!!.resetChapterPractice(f.categoryId, UserHelper.getUserPassport(view!!.context), f.boxId, 3)
                                }
                            })
                            .showDialog()
                }
        val jApi = ApiFactory.getInstance().jApi
        // The presenter is set after the click listener is registered. The listener only uses it
        // on a click, by which time onCreate has finished.
        presenter = ResetChapterPresenter<ResetChapterContract.View>(jApi)

        presenter!!.onAttach(this)
        // Defaults to -1 when the extra is absent, which only the second start overload supplies.
        // A negative value keeps the pager's default page.
        val categoryIndex = bundle.getIntExtra("categoryIndex", -1)
        if (categoryIndex >= 0) {
            viewPager.currentItem = categoryIndex
        }
        // An ARGB string; the leading FF makes the indicator fully opaque.
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FFFFB740"))

        // Notifies whichever activity AppManager reports as current, only if it implements
        // WelsaNexActionListener.
        val curActivity = AppManager.getInstance().currentActivity
        if (curActivity is WelsaNexActionListener) {
            curActivity.onActionClicked()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view that was attached in onCreate.
        presenter!!.onDetach()
    }


    /**
     * Presenter errors are only logged, with nothing shown to the user.
     */
    override fun onError(throwable: Throwable) {
        Logger.e(this, "onError: ", throwable)
    }


    override fun onEventMainThread(messageEvent: HomeworkEvent) {
        LogUtils.d(this, "onEventMainThread msg=" + messageEvent.type)
        super.onEventMainThread(messageEvent)
        // Only a successful homework submission reloads the current tab. The base class still
        // receives every event first.
        if (messageEvent.type == HomeworkEvent.Type.ON_HOMEWORK_SUBMIT_SUCCESSFUL)
            requestCurrentReload()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {

        /**
         * Opens the screen with no categoryIndex, so the pager stays on its default tab.
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
         */
        fun start(context: Context?, arrowTitle: String?) {
            RouteNavigator.build("/selectedGoodQuestions")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putString("arrow_title", arrowTitle)
                    .putInt("permission", 0)
                    .start(context)
        }

        /**
         * Same route and extras as the other overload, plus categoryIndex to preselect a tab when
         * it is zero or more.
         */
        fun start(context: Context?, arrowTitle: String?, categoryIndex: Int) {
            RouteNavigator.build("/selectedGoodQuestions")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putString("arrow_title", arrowTitle)
                    .putInt("permission", 0)
                    .putInt("categoryIndex", categoryIndex)
                    .start(context)
        }
    }
}

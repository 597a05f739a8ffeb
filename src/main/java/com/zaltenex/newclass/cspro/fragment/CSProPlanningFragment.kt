/*
 * Shows today's tasks of the study plan for one home category, using the ids and names in the
 * fragment's arguments. refreshData sends two requests. The target data goes up to the parent
 * category page through host. The day's plan list goes to showPlan, which fills the task list and
 * sets the text of the setting button. When there is no plan, showPlan also offers the welcome
 * task through the activity's task queue. The parent page is told when loading starts and ends.
 * The task row and the lesson opening are static helpers in the companion that take the fragment
 * and the task as arguments.
 */
package com.zaltenex.newclass.cspro.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import account.AccountManager
import com.lorlanex.android.platform.BaseFragment
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.tiku.utils.DateUtils
import com.velrono.data.DataManager
import com.velrono.data.server.cspro.response.CSProStudyPlanRes
import com.yy.android.educommon.log.YLog
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity
import com.zaltenex.newclass.cspro.bean.CSProPlayBackVideoParams
import com.zaltenex.newclass.cspro.listener.HomeFragmentListener
import com.zaltenex.newclass.cspro.listener.HomeListeners
import com.zaltenex.newclass.cspro.listener.IFirstLoadListener
import com.zaltenex.newclass.cspro.listener.LoadCompletionListener
import com.zaltenex.newclass.cspro.task.v2.StudySettingWelcomeTask
import com.zaltenex.newclass.cspro.v2.studyplan.CSProV7StudySettingActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The planned-study page of a CSPro home category: today's tasks of the user's study plan (or the way to set
 * one), the category's progress for the counters of the page above, the switch to self-study, the whole plan,
 * and the planning guide.
 */
class CSProPlanningFragment : BaseFragment(), IFirstLoadListener {
    /**
     * Public to read; only showGuide and hideGuide change it.
     */
    var isGuideShowing = false
        private set

    /**
     * The inflated page. It is null before onCreateView, so the guide and message helpers only
     * change state or do nothing until then.
     */
    private var root: View? = null
    /**
     * Set once refreshData has arguments and starts loading; onResume reloads only after that.
     */
    private var loaded = false
    /**
     * Comes from the last plan response and stays false until one arrives, so before loading the
     * setting opens in first-setting mode.
     */
    private var hasPlan = false

    /**
     * Read again on each use. It is null when the parent fragment is not a GroupValueListener, and
     * then the clicks and the target data go nowhere.
     */
    private val host get() = parentFragment as? HomeListeners.GroupValueListener

    fun showGuide() {
        isGuideShowing = true
        // Before the view exists only the flag changes; onCreateView applies it.
        root?.findViewById<View>(R.id.plan_guide_view)?.visibility = View.VISIBLE
    }

    fun hideGuide() {
        isGuideShowing = false
        root?.findViewById<View>(R.id.plan_guide_view)?.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_cspro_planning, container, false)
        root = view
        // Tab 2 is self-directed study.
        view.findViewById<View>(R.id.plan_switch_view).setOnClickListener { host?.selectTab(2) }
        view.findViewById<View>(R.id.plan_all_view).setOnClickListener { host?.openStudyPlan() }
        view.findViewById<View>(R.id.plan_guide_view).setOnClickListener { hideGuide() }
        view.findViewById<View>(R.id.plan_setting_button).setOnClickListener { openStudySetting() }
        // Restores a guide that was shown before the view was made or recreated.
        view.findViewById<View>(R.id.plan_guide_view).visibility = if (isGuideShowing) View.VISIBLE else View.GONE
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshData()
    }

    /** Back from the study setting, the plan may have changed. */
    override fun onResume() {
        super.onResume()
        if (loaded) {
            refreshData()
        }
    }

    override fun refreshData() {
        // Without arguments there is nothing to load, and loaded stays false.
        val args = arguments ?: return
        val categoryId = args.getInt(CSProNewHomeFragment.CATEGORY_ID_KEY).toLong()
        val productId = args.getLong("intent_product_id")
        // Today's date as yyyy-MM-dd, used below as both the start and the end of the plan range,
        // so one day is fetched.
        val today = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd")
        val passport = AccountManager.getInstance().passport
        val api = DataManager.getInstance().getCSProService()
        loaded = true
        (parentFragment as? LoadCompletionListener)?.setRefreshingState(true)
        // The target request leaves the refreshing state alone; only the plan request below clears
        // it, both on success and on error.
        mCompositeSubscription.add(
            api.getTarget(passport, categoryId, productId, today)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res -> if (isActive && res.isSuccessful) host?.showTargetData(res.data) },
                    { YLog.error(this, "getTarget failed", it) })
        )
        mCompositeSubscription.add(
            api.getStudyPlanListV7(passport, categoryId, today, today, productId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    (parentFragment as? LoadCompletionListener)?.setRefreshingState(false)
                    // The view is touched only while isActive holds; the refreshing state is
                    // cleared either way.
                    if (isActive) {
                        // A failed response shows the server's message in the empty view.
                        if (res.isSuccessful) showPlan(res.data) else showMessage(res.message)
                    }
                }, {
                    (parentFragment as? LoadCompletionListener)?.setRefreshingState(false)
                    YLog.error(this, "getStudyPlanListV7 failed", it)
                    // Errors show a hint to pull and retry; the exception itself is only logged.
                    if (isActive) showMessage("加载失败，下拉重试")
                })
        )
    }

    /** days is null while no plan is set: the way to set one shows instead of tasks. */
    private fun showPlan(days: List<CSProStudyPlanRes.StudyPlanDay>?) {
        // Responses that arrive after the view is gone are dropped.
        val view = root ?: return
        val list = view.findViewById<LinearLayout>(R.id.plan_task_list)
        list.removeAllViews()
        // A day with a null task list adds nothing; e.g. two days with 2 and 0 tasks give 2 rows.
        val tasks = days?.flatMap { it.studyPlanList ?: emptyList() } ?: emptyList()
        for (task in tasks) {
            val row = taskRow(layoutInflater, list, task)
            // Rows open the lesson with path source 1, which marks a plan task.
            row.setOnClickListener { openLesson(this, task, 1) }
            list.addView(row)
        }
        // With a plan, the same button adjusts it (the setting's non-first mode).
        hasPlan = days != null
        val setting = view.findViewById<TextView>(R.id.plan_setting_button)
        setting.text = if (hasPlan) "调整学习计划" else "制定学习计划"
        setting.visibility = View.VISIBLE
        // The welcome is for the subject on screen: the pager resumes only its page.
        if (days == null && isResumed) {
            offerStudySettingWelcome()
        }
        when {
            // The cases are checked in order, so a missing plan wins over an empty task list; the
            // empty view is hidden only when there are tasks.
            days == null -> showMessage("还没有学习计划，制定一个吧")
            tasks.isEmpty() -> showMessage("今日没有学习任务")
            else -> view.findViewById<View>(R.id.plan_empty_view).visibility = View.GONE
        }
    }

    /** No plan yet: the home's task queue asks the server whether the user plans the goods for the first time and welcomes them. */
    private fun offerStudySettingWelcome() {
        // Needs both the arguments and an activity with a task queue; without either, no welcome
        // is offered.
        val args = arguments ?: return
        val home = activity as? HomeFragmentListener.TaskCallback ?: return
        // Int ids from the arguments are widened to long, missing names become empty strings, and
        // false goes as syncUI.
        home.updateTask(
            StudySettingWelcomeTask(
                requireActivity(), 3, args.getInt(CSProNewHomeFragment.GOODS_ID_KEY).toLong(),
                args.getInt(CSProNewHomeFragment.SECOND_CATEGORY_ID_KEY).toLong(),
                args.getString(CSProNewHomeFragment.SECOND_CATEGORY_NAME_KEY) ?: "",
                args.getInt(CSProNewHomeFragment.CATEGORY_ID_KEY).toLong(),
                args.getString(CSProNewHomeFragment.CATEGORY_NAME_KEY) ?: "",
                args.getString(CSProNewHomeFragment.GOODS_NAME_KEY) ?: "", args.getLong("intent_product_id")
            ), false
        )
    }

    private fun showMessage(message: String?) {
        // Skipped before onCreateView. The message replaces whatever the empty view showed.
        val empty = root?.findViewById<TextView>(R.id.plan_empty_view) ?: return
        empty.text = message
        empty.visibility = View.VISIBLE
    }

    private fun openStudySetting() {
        val args = arguments ?: return
        // The last argument, !hasPlan, opens the setting as a first setting when no plan was
        // shown, including before any response.
        CSProV7StudySettingActivity.start(
            requireContext(),
            args.getInt(CSProNewHomeFragment.CATEGORY_ID_KEY),
            args.getString(CSProNewHomeFragment.CATEGORY_NAME_KEY),
            args.getInt(CSProNewHomeFragment.SECOND_CATEGORY_ID_KEY),
            args.getString(CSProNewHomeFragment.SECOND_CATEGORY_NAME_KEY),
            args.getInt(CSProNewHomeFragment.GOODS_ID_KEY),
            args.getString(CSProNewHomeFragment.GOODS_NAME_KEY),
            args.getLong("intent_product_id"),
            !hasPlan
        )
    }

    companion object {
        /** A task of the plan (path source 1) or a self-study chapter (2) is studied on the lesson video page. */
        @JvmStatic
        fun openLesson(fragment: Fragment, task: CSProStudyPlanRes.StudyPlan, pathSource: Int) {
            // Without arguments, no lesson opens.
            val args = fragment.arguments ?: return
            val params = CSProPlayBackVideoParams()
            // The task's objId serves as both the resource id and the knowledge id.
            params.setResourceId(task.objId)
            params.setKnowledgeId(task.objId)
            params.setKnowledgeName(task.objName)
            params.setCategoryId(args.getInt(CSProNewHomeFragment.CATEGORY_ID_KEY))
            params.setSecondCategoryId(args.getInt(CSProNewHomeFragment.SECOND_CATEGORY_ID_KEY))
            params.setGoodsId(args.getInt(CSProNewHomeFragment.GOODS_ID_KEY))
            params.setProductId(args.getLong("intent_product_id"))
            // 1 for plan tasks and 2 for self-study chapters, as the callers pass them.
            params.setPathSource(pathSource)
            CSProVideoPlayActivity.start(fragment.requireContext(), params)
        }

        /** A task's row: its name and how far the user is in its questions. */
        @JvmStatic
        fun taskRow(inflater: LayoutInflater, parent: ViewGroup, task: CSProStudyPlanRes.StudyPlan): View {
            // Inflated without being attached; the caller adds the row.
            val row = inflater.inflate(R.layout.item_cspro_study_task, parent, false)
            row.findViewById<TextView>(R.id.task_title_view).text = task.objName
            row.findViewById<TextView>(R.id.task_status_view).text = when {
                // Checked in order, so a complete task reads 已学完 even when answers are counted;
                // e.g. complete 0, doneCount 3 and questionCount 10 give 已学 3/10题.
                task.complete == 1 -> "已学完"
                task.doneCount > 0 -> "已学 ${task.doneCount}/${task.questionCount}题"
                else -> "未学习"
            }
            return row
        }
    }
}

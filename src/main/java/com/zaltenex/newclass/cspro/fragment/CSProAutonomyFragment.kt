/*
 * Loads two things in parallel when the view is made or when the parent asks for a refresh. The
 * first is the category's overall progress, handed up to the parent fragment for its counters. The
 * second is the self-study chapter list, drawn here as rows that open a lesson. The parent's
 * refreshing indicator is turned on before both requests and off when the chapter request ends,
 * whether it succeeded or failed. A separate study-setting request may switch the parent to the
 * planned page, gated by a stored flag so this happens once per goods and category.
 */
package com.zaltenex.newclass.cspro.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import account.AccountManager
import com.lorlanex.android.platform.BaseFragment
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import com.velrono.data.DataManager
import com.yy.android.educommon.log.YLog
import com.zaltenex.newclass.cspro.listener.HomeListeners
import com.zaltenex.newclass.cspro.listener.IFirstLoadListener
import com.zaltenex.newclass.cspro.listener.LoadCompletionListener
import com.zaltenex.newclass.storage.PrefStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The self-directed study page of a CSPro home category: every chapter with the user's progress, the category's
 * whole progress for the counters above, and the switch back to the plan. A user who has set a study plan is
 * taken to the planned page once, with its guide.
 */
class CSProAutonomyFragment : BaseFragment(), IFirstLoadListener {

    /**
     * Kept so the asynchronous chapter result can find the list view; null before onCreateView.
     */
    private var root: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_cspro_autonomy, container, false)
        root = view
        // Tapping the switch asks the parent to select tab 1; nothing happens if the parent is not
        // a GroupValueListener.
        view.findViewById<View>(R.id.autonomy_switch_view).setOnClickListener {
            (parentFragment as? HomeListeners.GroupValueListener)?.selectTab(1)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshData()
        checkPlanState()
    }

    override fun refreshData() {
        // Without arguments no request is made and the refreshing indicator is left as it was.
        val args = arguments ?: return
        // The category id is stored as an int in the arguments and widened to long for the API.
        val categoryId = args.getInt(CSProNewHomeFragment.CATEGORY_ID_KEY).toLong()
        val productId = args.getLong("intent_product_id")
        val passport = AccountManager.getInstance().passport
        val api = DataManager.getInstance().getCSProService()
        (parentFragment as? LoadCompletionListener)?.setRefreshingState(true)
        // A failure here is only logged, and an unsuccessful or late response is not handed up.
        // This request leaves the refreshing state alone.
        mCompositeSubscription.add(
            api.getUserAllPlanProgress(passport, categoryId, productId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    if (isActive && res.isSuccessful) {
                        (parentFragment as? HomeListeners.GroupValueListener)?.showTargetData(res.data)
                    }
                }, { YLog.error(this, "getUserAllPlanProgress failed", it) })
        )
        mCompositeSubscription.add(
            api.getSelfTaskChapter(passport, categoryId, productId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    (parentFragment as? LoadCompletionListener)?.setRefreshingState(false)
                    // The indicator is cleared before the isActive check, so it stops even when
                    // the page is no longer active or the response is unsuccessful.
                    val list = root?.findViewById<LinearLayout>(R.id.autonomy_chapter_list)
                    if (isActive && res.isSuccessful && list != null) {
                        // Old rows are removed only on a usable response; a failed load leaves the
                        // previous chapters on screen.
                        list.removeAllViews()
                        // Null data clears the old rows and draws none.
                        for (task in res.data ?: emptyList()) {
                            // Row layout and lesson opening are shared with CSProPlanningFragment;
                            // this page passes 2 to openLesson.
                            val row = CSProPlanningFragment.taskRow(layoutInflater, list, task)
                            row.setOnClickListener { CSProPlanningFragment.openLesson(this, task, 2) }
                            list.addView(row)
                        }
                    }
                }, {
                    (parentFragment as? LoadCompletionListener)?.setRefreshingState(false)
                    YLog.error(this, "getSelfTaskChapter failed", it)
                })
        )
    }

    /**
     * A study setting saved while on this page (plan state 1) moves the page to the plan once, with the planning
     * guide, for this goods and category.
     */
    private fun checkPlanState() {
        val args = arguments ?: return
        val productId = args.getLong("intent_product_id")
        mCompositeSubscription.add(
            StudyCenterRepo.getInstance().getStudySettingApi().getStudySetting(
                AccountManager.getInstance().passport, args.getInt(CSProNewHomeFragment.CATEGORY_ID_KEY), productId,
                args.getInt(CSProNewHomeFragment.GOODS_ID_KEY)
            )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    if (isActive && res.isSuccessful && res.data != null) {
                        // One flag per goods and category. Value 1 means the move to the plan has
                        // already happened for that pair.
                        val key = "cspro_planning_guide_${args.getInt(CSProNewHomeFragment.GOODS_ID_KEY)}_${args.getInt(CSProNewHomeFragment.CATEGORY_ID_KEY)}"
                        if (PrefStore.getInstance().getIntByKey(context, key) != 1) {
                            // The flag is saved before the parent is switched, so a later load of
                            // this page does not switch again.
                            PrefStore.getInstance().saveIntByKey(context, key, 1)
                            (parentFragment as? CSProNewHomeFragment)?.applyPlanState(1, true)
                        }
                    }
                }, { YLog.error(this, "study setting failed", it) })
        )
    }
}

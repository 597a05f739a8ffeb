/*
 * Base of the question-set pages: it builds a scrolling column in code, loads text rows through
 * the subclass's loadRows and draws one TextView per row. The first load runs in onViewCreated.
 * Later loads come from refresh, which the host calls with a category id, and from
 * onSourceChanged, which first stores the picked source and cycle. The load runs on the io
 * scheduler and its result is drawn on the main thread. An error draws the empty state.
 */
package com.zaltenex.newclass.cspro.questionset.v7

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.cspro.questionset.v7.wrong.RefreshableChild
import com.lorlanex.android.platform.BaseFragment
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A page of the wrong-question (or collection) screen: one row per entry its subclass loads for
 * the category, reloaded when the host refreshes its pages or the user picks other sources.
 */
abstract class CSProV7WrongQuestionPageFragment : BaseFragment(), RefreshableChild, ISourceTypeHandler {

    companion object {
        private const val ARG_PARAMS = "intent_params"
        private const val ARG_TYPE = "intent_type"

        /** The page with the course's params and the list type (1 wrong, 2 collected) as its arguments. */
        @JvmStatic
        fun <T : CSProV7WrongQuestionPageFragment> withArgs(fragment: T, params: CSProParams?, type: Int): T {
            // Subclasses build their instances through this, so courseParams and listType read
            // back the same keys.
            val bundle = Bundle()
            bundle.putParcelable(ARG_PARAMS, params)
            bundle.putInt(ARG_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Both start at 0. They only change through onSourceChanged and are read back through the
     * ISourceTypeHandler getters.
     */
    private var sourceType = 0
    private var cycleType = 0
    private var listLayout: LinearLayout? = null

    /**
     * Read from the arguments on every access, so it is null when the fragment was not created
     * through withArgs.
     */
    protected val courseParams: CSProParams?
        get() = arguments?.getParcelable(ARG_PARAMS)

    /** 1 the wrong questions, 2 the collected ones. */
    protected val listType: Int
        get() = arguments?.getInt(ARG_TYPE, 1) ?: 1

    /** The category whose questions the page lists. */
    protected open fun getCategoryId(): Int = CSProParamsUtils.getCategoryId(courseParams)

    /** The rows of the page for the category, one text each. */
    protected abstract fun loadRows(categoryId: Int): Observable<List<String>>

    /**
     * listLayout is set here, so showRows draws nothing until the view exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val scrollView = ScrollView(inflater.context)
        val list = LinearLayout(inflater.context)
        list.orientation = LinearLayout.VERTICAL
        scrollView.addView(list)
        listLayout = list
        return scrollView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses getCategoryId, which a subclass may take from its own arguments instead of the
        // course params.
        refresh(getCategoryId(), true)
    }

    /**
     * Each call adds a new subscription and does not cancel the earlier ones, so whichever result
     * arrives last is drawn.
     */
    override fun refresh(categoryId: Int, showLoading: Boolean) {
        if (showLoading) showLoadingView()
        compositeSubscription.add(
            loadRows(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rows ->
                    hideLoadingView()
                    showRows(rows)
                }, { e ->
                    Logger.e(this, "keepon load page rows fail", e)
                    hideLoadingView()
                    // A failed load clears the list and leaves only the placeholder row.
                    showRows(emptyList())
                })
        )
    }

    private fun showRows(rows: List<String>) {
        // A result that arrives after the view is gone is dropped.
        val list = listLayout ?: return
        list.removeAllViews()
        // An empty list draws one row with the no-questions text in place of nothing.
        rows.ifEmpty { listOf("暂无题目") }.forEach { row ->
            val textView = TextView(list.context)
            textView.text = row
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            textView.setTextColor(Color.parseColor("#333333"))
            // The padding is in pixels, not dp.
            textView.setPadding(48, 30, 48, 30)
            list.addView(textView)
        }
    }

    override fun getSourceType(): Int = sourceType

    override fun getCycleType(): Int = cycleType

    /**
     * Stores the picked filters before reloading, so the getters already return them while the new
     * load runs.
     */
    override fun onSourceChanged(sourceType: Int, cycleType: Int) {
        this.sourceType = sourceType
        this.cycleType = cycleType
        refresh(getCategoryId(), true)
    }
}

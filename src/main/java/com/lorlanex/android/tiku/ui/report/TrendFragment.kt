/*
 * Lays out the trend points as one text row each, in a vertical list inside a ScrollView. The data
 * may arrive before or after the view exists: showTrend does nothing until rows is set, and
 * onCreateView draws whatever trendDetail holds by then. setType only takes effect on the next
 * showTrend, which runs from setTrendDetail or onCreateView, so it belongs before them.
 */
package com.lorlanex.android.tiku.ui.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.lorlanex.android.tiku.common.base.ViewPagerBaseFragment
import com.lorlanex.android.tiku.model.AnswerTrendDetail
import java.util.Locale

/**
 * One page of the report's trend: type 0 shows each day's accuracy, type 1 each day's number of
 * answered questions, one row a day.
 */
class TrendFragment : ViewPagerBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): TrendFragment = TrendFragment()
    }

    private var type = 0
    private var trendDetail: AnswerTrendDetail? = null
    private var rows: LinearLayout? = null

    fun setType(type: Int) {
        this.type = type
    }

    fun setTrendDetail(trendDetail: AnswerTrendDetail?) {
        this.trendDetail = trendDetail
        showTrend()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        rows = list
        showTrend()
        return ScrollView(context).apply { addView(list) }
    }

    private fun showTrend() {
        val list = rows ?: return
        // Cleared first so a later setTrendDetail replaces the rows instead of adding to them.
        list.removeAllViews()
        // 8 dp in pixels, e.g. 16 at density 2.
        val padding = (8 * list.resources.displayMetrics.density).toInt()
        trendDetail?.trendList?.forEach { point ->
            val value = if (type == 0) {
                // accuracy is a fraction: 0.856 × 100 = 85.6, which %.0f rounds to 86%.
                String.format(Locale.getDefault(), "%.0f%%", point.accuracy * 100)
            } else {
                "${point.answerNum}题"
            }
            list.addView(TextView(list.context).apply {
                text = "${point.date ?: ""}  $value"
                setPadding(padding, padding, padding, padding)
            })
        }
    }
}

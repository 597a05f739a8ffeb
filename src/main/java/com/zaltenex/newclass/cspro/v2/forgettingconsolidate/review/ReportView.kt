/*
 * Builds the review report as views in code and shows it in the given container. Each call to
 * showReport clears the container and rebuilds every row from scratch. The card and question
 * totals come from the DataProvider's id lists, and the per-state counts come from reportInfo. The
 * close, analysis and finish taps only call the Listener. Nothing here hides the container again.
 */
package com.zaltenex.newclass.cspro.v2.forgettingconsolidate.review

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.lorlanex.android.studycenter.data.csprov7.memorycard.ForgettingConsolidateReviewReportRes

/**
 * The report of a forgetting-curve review, drawn in the page's report container: how the memory
 * cards were studied and how the questions were answered, with the way to the analysis or out.
 */
class ReportView(
    private val context: Context,
    private val container: FrameLayout,
    private val dataProvider: DataProvider,
    private val listener: Listener,
) {

    /**
     * The sizes of these lists decide whether each section of the report appears at all, and they
     * give its total.
     */
    interface DataProvider {
        fun provideQuestionIds(): List<Long>

        fun provideMemoryCardIds(): List<Long>
    }

    /**
     * The view changes nothing when a row is tapped: it leaves each outcome to the listener,
     * including hiding the report.
     */
    interface Listener {
        fun onClose()

        fun onShowAnalyze()

        fun onFinish()
    }

    fun showReport(reportInfo: ForgettingConsolidateReviewReportRes.ReportInfo) {
        // Clearing first makes a repeated call replace the earlier report instead of stacking a
        // second one under it.
        container.removeAllViews()
        val density = context.resources.displayMetrics.density
        // Converts 16dp to pixels. For example, a density of 3 gives 48px on every side.
        val padding = (16 * density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        root.setPadding(padding, padding, padding, padding)

        root.addView(line("关闭", 14f, Gravity.END).apply { setOnClickListener { listener.onClose() } })
        root.addView(line("复习报告", 20f, Gravity.CENTER))
        // The header total is the number of card ids, not the sum of the three counts. For
        // example, with 10 ids the header reads 共10张 whatever reportInfo holds.
        val cardCount = dataProvider.provideMemoryCardIds().size
        // With no card ids, both the header and the breakdown are left out.
        if (cardCount > 0) {
            root.addView(line("记忆卡 共${cardCount}张", 16f, Gravity.START))
            root.addView(
                line(
                    "已熟记${reportInfo.masteredCount}张  模糊${reportInfo.vogueCount}张  忘记${reportInfo.forgetCount}张",
                    14f, Gravity.START
                )
            )
        }
        val questionCount = dataProvider.provideQuestionIds().size
        // The analysis entry sits in this block, so a review with no question ids offers no way to
        // the analysis.
        if (questionCount > 0) {
            root.addView(line("题目 共${questionCount}道", 16f, Gravity.START))
            root.addView(line("答对${reportInfo.rightCount}道  答错${reportInfo.wrongCount}道", 14f, Gravity.START))
            root.addView(line("查看解析", 16f, Gravity.CENTER).apply { setOnClickListener { listener.onShowAnalyze() } })
        }
        // The finish row is added in every case, after whichever sections appeared.
        root.addView(line("完成", 16f, Gravity.CENTER).apply { setOnClickListener { listener.onFinish() } })

        container.addView(
            root,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // The container is made visible only once the finished report is in it.
        container.visibility = View.VISIBLE
    }

    /**
     * Each row spans the full width with 8dp above and below. sizeSp goes to textSize, which the
     * platform reads as sp.
     */
    private fun line(text: String, sizeSp: Float, gravity: Int): TextView {
        val view = TextView(context)
        view.text = text
        view.textSize = sizeSp
        view.gravity = gravity
        view.setTextColor(Color.parseColor("#333333"))
        val pad = (8 * context.resources.displayMetrics.density).toInt()
        view.setPadding(0, pad, 0, pad)
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }
}

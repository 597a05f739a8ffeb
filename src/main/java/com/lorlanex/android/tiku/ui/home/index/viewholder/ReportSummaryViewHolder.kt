/*
 * Fills a home report card with today's question count, day total and overall question total, and
 * shows an exam countdown with its divider only when the countdown is positive. Tapping the report
 * area opens MyReportActivity, and tapping the countdown opens the page whose URL bindModel stored
 * in the countdown view's tag.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HomeItemReportBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.ui.browse.BrowseActivity
import com.lorlanex.android.tiku.ui.home.index.model.ReportCardModel
import com.lorlanex.android.tiku.ui.report.MyReportActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ReportSummaryViewHolder(private val binding: HomeItemReportBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.myReport.setOnClickListener {
            MyReportActivity.start(it.context)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.examCountDown.setOnClickListener {
            // The URL comes from the tag bindModel sets when it shows the countdown.
            val url = it.tag as String
            BrowseActivity.launchWithUrl(it.context, url)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun bindModel(model: ReportCardModel) {
        binding.questionTodayTotal.text = model.questionTodayTotal.toString()
        binding.dayTotal.text = model.dayTotal.toString()
        binding.questionTotal.text = model.questionTotal.toString()
        // Zero or a negative countdown hides both the divider and the countdown row.
        if (model.countDown > 0) {
            binding.divider.visibility = View.VISIBLE
            binding.examCountDown.visibility = View.VISIBLE
            // The day count is formatted into the string resource and parsed as HTML for styled
            // text.
            binding.examCountDown.text = Html.fromHtml(itemView.context.getString(R.string.exam_count_down, model.countDown))
            binding.examCountDown.tag = model.url
        } else {
            binding.divider.visibility = View.GONE
            binding.examCountDown.visibility = View.GONE
        }
    }
}

/*
 * Lists the report's courses. Each row is a name-and-percent label over a horizontal progress bar,
 * and all views are built in code, not from a layout. setData copies the given list into the
 * adapter's own, so later edits to the caller's list don't change the rows.
 */
package com.zaltenex.newclass.report.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import reportdata.ReportProgressItem

/** The overall report's courses, each its name over a bar of the share studied. */
class ReportStudyProgressAdapter(private val context: Context) :
    RecyclerView.Adapter<ReportStudyProgressAdapter.ProgressViewHolder>() {

    private val items = ArrayList<ReportProgressItem>()

    fun setData(list: List<ReportProgressItem>) {
        items.clear()
        items.addAll(list)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressViewHolder {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val name = TextView(context)
        name.textSize = 13f
        layout.addView(name)
        val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        // With a max of 100, item.progress is a percent, so the bar and the label show the same
        // number.
        bar.max = 100
        layout.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return ProgressViewHolder(layout, name, bar)
    }

    override fun onBindViewHolder(holder: ProgressViewHolder, position: Int) {
        val item = items[position]
        // A null name leaves just the percent: progress 40 gives " 40%".
        holder.name.text = "${item.name ?: ""} ${item.progress}%"
        holder.bar.progress = item.progress
    }

    class ProgressViewHolder(itemView: LinearLayout, val name: TextView, val bar: ProgressBar) :
        RecyclerView.ViewHolder(itemView)
}

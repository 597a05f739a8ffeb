/*
 * Lets the user choose how many questions to practise, one centred 40dp row per count.
 * selectedPosition holds the chosen row, or -1 for none. A tap marks its row, redraws all rows so
 * only that one is highlighted, then reports the count and position to the item listener.
 */
package com.zaltenex.newclass.cspro.questionset.v7.highfrequency.list

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter

/** The choice of how many questions to practise: one row per count, the chosen one marked. */
class CountListAdapter(context: Context) : AbstractBaseRecycleViewAdapter<Int>(context) {

    private var selectedPosition = -1

    /**
     * Only stores the position; the highlight appears the next time the rows are bound, for
     * example after notifyDataSetChanged.
     */
    fun selectPosition(position: Int) {
        selectedPosition = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = TextView(mContext)
        row.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 40.0f)
        )
        row.gravity = Gravity.CENTER
        row.textSize = 15f
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val count = getItem(position)
        val row = holder.itemView as TextView
        row.text = "${count}道"
        // Every row's colour is set on each bind, so recycled views never keep an old highlight.
        row.setTextColor(if (position == selectedPosition) Color.parseColor("#4F46E5") else Color.parseColor("#333333"))
        row.setOnClickListener {
            selectedPosition = position
            // Redraws the whole list so the row chosen before loses its colour.
            notifyDataSetChanged()
            mOnItemClickListener?.onItemClick(count, position)
        }
    }
}

/*
 * Builds the answer card's cells in code as square, centred TextViews, with no layout file. Each
 * cell shows a one-based question number. A click passes the item and its position to the
 * adapter's item click listener.
 */
package com.zaltenex.newclass.studycenter.homework.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter

/**
 * Answer card: one cell per question, showing its number; a click hands the question to the
 * item click listener.
 */
class HomeworkCardItemAdapter(context: Context) : AbstractBaseRecycleViewAdapter<QuestionInfo>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Width and height both come from one dimension, which keeps the cells square.
        val size = mContext.resources.getDimensionPixelOffset(R.dimen.homework_card_item_width)
        val cell = TextView(mContext)
        cell.layoutParams = RecyclerView.LayoutParams(size, size)
        cell.gravity = Gravity.CENTER
        // The cell is the whole item, so an anonymous holder with no cached child views is enough.
        return object : RecyclerView.ViewHolder(cell) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val cell = holder.itemView as TextView
        // questionIndex is zero-based, so index 4 shows "5". A null item falls back to the adapter
        // position.
        cell.text = ((item?.questionIndex ?: position) + 1).toString()
        cell.setOnClickListener {
            // The item may be null here. If no listener is set, a click does nothing.
            mOnItemClickListener?.onItemClick(item, position)
        }
    }
}

/*
 * Binds DocumentDownloadPresenter entries to popup rows, where isChecked drives both the selected
 * state and the text colour. A tap rewrites isChecked on every entry, redraws all rows and then
 * reports the entry and its position to the item click listener.
 */
package com.lorlanex.android.tiku.ui.exerciserecord

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemRecordPopWindowBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter

/**
 * Rows of the record-type popup. A tapped row becomes the only checked one and is reported to the
 * item click listener.
 */
class ExerciseRecordPopupAdapter(
    context: Context?,
    datas: List<DocumentDownloadPresenter>
) : AbstractBaseRecycleViewAdapter<DocumentDownloadPresenter>(context) {

    init {
        setData(datas)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRecordPopWindowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position with no item leaves the row as it is.
        val item = getItem(position) ?: return
        val textView = (holder as ItemHolder).binding.textView
        textView.text = item.title
        textView.isSelected = item.isChecked
        textView.setTextColor(
            textView.resources.getColor(
                if (item.isChecked) R.color.app_theme_selected_color else R.color.res_text_primary
            )
        )
        textView.setOnClickListener {
            // The position is read at tap time, not bind time; a row already removed from the
            // adapter is ignored.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            for (data in mDatas) {
                // Compares by identity, so only the tapped entry ends up checked even if another
                // has the same id and title.
                data.isChecked = data === item
            }
            // A full redraw, since the row that was checked before may be anywhere in the list.
            notifyDataSetChanged()
            mOnItemClickListener?.onItemClick(item, pos)
        }
    }

    class ItemHolder(val binding: ItemRecordPopWindowBinding) : RecyclerView.ViewHolder(binding.root)
}

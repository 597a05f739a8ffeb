package com.lorlanex.android.ai.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the AI chat lists; bind shows the row's data. */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var data: Any? = null
        private set

    open fun bind(data: Any?) {
        this.data = data
    }
}

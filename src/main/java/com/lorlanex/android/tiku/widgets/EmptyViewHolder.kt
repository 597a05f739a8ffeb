/*
 * A row holder whose whole item view, when tapped, passes itself to the optional retry callback. A
 * null callback makes taps do nothing.
 */
package com.lorlanex.android.tiku.widgets

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(
    itemView: View,
    retryCallback: ((View) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener {
            retryCallback?.invoke(it)
        }
    }
}

/*
 * Wraps a view and marks itself non-recyclable at construction, so RecyclerView does not reuse it.
 */
package com.lorlanex.android.tiku.common.ui.question.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class QuestionViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    init {
        setIsRecyclable(false)
    }

}

package com.lorlanex.android.platform.viewholder

import android.view.View
import com.lorlanex.android.platform.widgets.BaseViewHolder

/**
 * The placeholder row of a list that has no sections yet (view_empty_state).
 */
class EmptyStateViewHolder(itemView: View) : BaseViewHolder(itemView)

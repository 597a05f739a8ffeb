/*
 * Shows one placeholder row, bound to the state field, while mPairs is empty, and otherwise binds
 * the inherited items by position.
 */
package com.lorlanex.android.platform.widgets

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorlanex.android.platform.model.DailyPracticeContract
import com.lorlanex.android.platform.viewholder.EmptyStateViewHolder

import databinding.ViewEmptyStateBinding

abstract class EmptyStateAdapter : BaseSectionAdapter() {

    var state = DailyPracticeContract()

    override fun getItemCount(): Int {
        // With no items this still reports 1, so the placeholder has a position to occupy.
        return super.getItemCount().coerceAtLeast(1)
    }

    fun createPlaceholderHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder? {
        // Returns null for any other view type, leaving those to the caller.
        return when (viewType) {
            PLACE_HOLDER_TYPE -> EmptyStateViewHolder(
                ViewEmptyStateBinding.inflate(layoutInflater, parent, false).root
            )
            else -> null
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            mPairs.isEmpty() -> PLACE_HOLDER_TYPE
            else -> super.getItemViewType(position)
        }
    }

    companion object {
        /**
         * Subclasses' own view types must differ from this value.
         */
        const val PLACE_HOLDER_TYPE = 9999
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The placeholder shows state as it is at bind time; for other holders, a null item skips
        // binding.
        when (holder) {
            is EmptyStateViewHolder -> holder.bind(state)
            else -> getItem(position)?.let {
                holder.bind(it)
            }
        }
    }

}

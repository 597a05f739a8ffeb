/*
 * Builds the weekly test list from two row kinds: one top card and one row per paper. Each item's
 * type() is a layout resource id, and it is used directly as the RecyclerView view type.
 * refreshTopTime sends a partial update with the "PAYLOAD_UPDATE_TIME" payload. The payload
 * overload of onBindViewHolder then redraws only the top card's action button, not the whole row.
 */
package com.lorlanex.android.tiku.ui.weeklytest

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WeeklyTestItemBinding
import app.ui.binding.WeeklyTestTopBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.tiku.ui.home.index.response.HomeExamCardBean

/**
 * The callback is handed only to the top card's view holder, so only that card can raise it.
 */
@StabilityInferred(parameters = 1)
class WeeklyTestAdapter(
    context: Context,
    val callback: (HomeExamCardBean) -> (Unit)
) : AbstractMultiRecycleViewAdapter<ListItemModel>(context) {

    /**
     * Walks every item and sends the payload to each top item's position; a list with no top item
     * gets no update.
     */
    fun refreshTopTime() {
        datas.forEachIndexed { index, weeklyTestAdapterItem ->
            if (weeklyTestAdapterItem.type() == R.layout.layout_weekly_test_top) {
                if (weeklyTestAdapterItem is WeeklyTestTopItem) {
                    // This payload string must match the one compared in the payload overload of
                    // onBindViewHolder, or the partial update does nothing.
                    notifyItemChanged(index, "PAYLOAD_UPDATE_TIME")
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, the adapter falls back to the full two-argument bind. Otherwise only
        // recognised payloads on a top holder cause any work.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach {
                if (holder is WeeklyTestTopViewHolder
                    && it == "PAYLOAD_UPDATE_TIME"
                ) {

                    // Assumes the item at this position is a WeeklyTestTopItem whenever the holder
                    // is a top holder; any other item type throws ClassCastException.
                    holder.bindActionButton((datas[position] as WeeklyTestTopItem))

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is the layout id returned by the item's type(), so these branches must
        // match those ids.
        when (viewType) {
            R.layout.layout_weekly_test_top -> {
                val binding = WeeklyTestTopBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent,
                    false
                )
                return WeeklyTestTopViewHolder(binding, callback)
            }

            R.layout.item_weekly_test -> {
                val binding = WeeklyTestItemBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent,
                    false
                )
                return WeeklyTestPaperViewHolder(binding)
            }

            else -> {
                // Any view type other than the two layouts fails at once instead of returning a
                // blank holder.
                throw RuntimeException("empty viewHolder no allow")
            }
        }
    }

}

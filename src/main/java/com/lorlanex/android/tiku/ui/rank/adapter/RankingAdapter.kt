/*
 * Builds row views for a ranking list that mixes several row types, picking the view holder and
 * layout binding from the integer view type. Each branch inflates its binding against the parent
 * without attaching it, which lets RecyclerView add the row itself.
 */
package com.lorlanex.android.tiku.ui.rank.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemRankingListBinding
import app.ui.binding.RankItemBinding1
import app.ui.binding.RankingListEmptyBinding
import app.ui.binding.RankingListTitleBinding
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter
import rankholder.RankLastItemViewHolder
import rankholder.RankViewHolderType1
import rankholder.RankViewHolderType2
import rankholder.RankViewHolderType3

class RankingAdapter(context: Context) : AbstractMultiRecycleViewAdapter<ListItemModel>(context) {

    /**
     * View types 1 to 4 each map to one holder and binding pair; any other value throws, so the
     * item model's view type must stay within these four values.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                RankViewHolderType1(
                    RankItemBinding1.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            2 -> {
                RankViewHolderType2(
                    RankingListTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )

                )
            }
            3 -> {
                RankViewHolderType3(
                    ItemRankingListBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                )

            }
            4->{
                // Only this holder takes a second constructor argument, passed as true here.
                RankLastItemViewHolder(
                    RankingListEmptyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), true
                )
            }
            else -> throw RuntimeException("Empty viewHolder")
        }
    }
}

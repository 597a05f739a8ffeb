/*
 * Holds a mixed list of ranking rows and picks each row's layout by its class. RankHeaderModel
 * gets the title layout, RankFooterModel an empty View, and anything else the entry layout. Only
 * RankItemModel rows are bound; the header keeps its layout's own text and the footer shows
 * nothing.
 */
package com.lorlanex.android.tiku.ui.dralelor.rank.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DraleLorUserRankItemBinding
import app.ui.binding.DraleLorUserRankTitleBinding
import rankmodel.RankFooterModel
import rankmodel.RankHeaderModel
import rankmodel.RankItemModel

/**
 * The rows of one ranking detail in the order they were added: the head (the column titles), the
 * row closing the head, and one row per ranking entry with its place, name and score.
 */
class DraleLorRankDetailAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val items = mutableListOf<Any>()

    /**
     * Adding does not notify the RecyclerView, so rows added after it is attached appear only once
     * the caller notifies it.
     */
    fun addData(item: Any) {
        items.add(item)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is RankHeaderModel -> TYPE_HEADER
        is RankFooterModel -> TYPE_FOOTER
        else -> TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when (viewType) {
            TYPE_HEADER -> DraleLorUserRankTitleBinding.inflate(inflater, parent, false).root
            TYPE_FOOTER -> View(parent.context)
            else -> DraleLorUserRankItemBinding.inflate(inflater, parent, false).root
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any row that is not a RankItemModel is left unbound, including rows of other classes
        // that got the entry layout through the else branch.
        val item = items[position] as? RankItemModel ?: return
        val binding = DraleLorUserRankItemBinding.bind(holder.itemView)
        // index is zero-based, so the entry at index 0 shows place 1.
        binding.rankNumber.text = (item.index + 1).toString()
        binding.userName.text = item.bean?.getUserName()
        binding.scoreText.text = item.bean?.getScore()
    }

    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_FOOTER = 2
        private const val TYPE_ITEM = 3
    }
}

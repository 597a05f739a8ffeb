/*
 * Shows a horizontally scrolling, center-snapping list of trial course cards inside one home row.
 * bind takes any List, builds a new NestedListAdapter over it, and links the page indicator to the
 * RecyclerView. Each card is a TrailGoodsViewHolder created with the spanCount, itemSpacing and
 * handler this holder was given.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.exam.CenterSnapHelper
import app.ui.binding.HomeItemTrialCourseV2Binding
import app.ui.binding.TrialGroupCourseBinding
import com.lorlanex.android.platform.widgets.BaseViewHolder

class NestedListViewHolder(
    private val binding: TrialGroupCourseBinding,
    private val spanCount: Int,
    private val itemSpacing: Int,
    private val handler: Handler
) : BaseViewHolder(binding.root) {

    init {
        binding.recycleView.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        CenterSnapHelper().attachToRecyclerView(binding.recycleView)
    }

    override fun bind(data: Any?, position: Int, count: Int) {
        super.bind(data, position, count)
    }

    override fun bind(data: Any?) {
        if (data is List<*>) {
            @Suppress("UNCHECKED_CAST")
            bindSubList(data as List<Any>)
        }
    }
    private fun bindSubList(list: List<Any>){
        // Each bind creates a new adapter that replaces the old one, so the list shows exactly the
        // data just bound. The indicator is then set up again against the RecyclerView.
        binding.recycleView.adapter = NestedListAdapter(list)
        binding.recyclerViewIndicator.setupWithRecyclerView(binding.recycleView)
        // The indicator shows only when there are two or more cards. An empty list or a single
        // card hides it.
        if (list.size > 1) {
            binding.recyclerViewIndicator.visibility = View.VISIBLE
        } else {
            binding.recyclerViewIndicator.visibility = View.GONE
        }
    }

    inner class NestedListAdapter(
        private val dataList: List<Any>
    ) : RecyclerView.Adapter<TrailGoodsViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrailGoodsViewHolder {
            val itemBinding = HomeItemTrialCourseV2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The three constructor values go unchanged to every card.
            return TrailGoodsViewHolder(itemBinding, spanCount, itemSpacing,handler)
        }

        override fun getItemCount(): Int = dataList.size

        override fun onBindViewHolder(holder: TrailGoodsViewHolder, position: Int) {
            // Each card also receives its position in the list.
            holder.bind(dataList[position], position)
        }
    }
}

/*
 * Shows a list of picture URLs, held by the base adapter, as image rows. Each row loads its URL
 * with Glide at a fixed pixel size taken from dimension resources. Taps go to the base class's
 * mOnItemClickListener with the tapped URL and its current position.
 */
package com.lorlanex.android.tiku.question.subject

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import com.android.tiku.fireman.R as AppR

import ui.binding.CanvasImageViewBinding

class SubjectSubmitRecyclerAdapter(context: Context) :
    AbstractBaseRecycleViewAdapter<String>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = CanvasImageViewBinding.inflate(layoutInflater, parent, false)
        return ItemViewHolder(itemBinding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are skipped and left unbound.
        if (viewHolder !is ItemViewHolder) {
            return
        }

        val item = getDatas()[position]
        viewHolder.bind(item)
    }

    /**
     * item 的 viewHolder.
     * 绑定item的界面元素，设置相关事件的监听
     */
    inner class ItemViewHolder(val binding: CanvasImageViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * override() makes Glide decode at the dimension-resource size instead of the full source
         * size, which keeps memory use per row bounded.
         */
        fun bind(picUrl: String) {
            val res = binding.root.context
            val width = res.resources.getDimensionPixelSize(AppR.dimen.image_width)
            val height = res.resources.getDimensionPixelSize(AppR.dimen.image_height)
            Glide.with(res).load(picUrl).override(width, height).into(binding.canvasImage)
        }

        /**
         * The listener is set once per holder and reads adapterPosition at click time, so a
         * recycled or moved row reports its current position rather than the one it was bound at.
         */
        init {
            binding.root.setOnClickListener { view: View? ->
                val position = adapterPosition
                val item = getItem(position)
                // When there is no item at that position, the click is only tracked and no
                // listener is called.
                if(item == null){
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return@setOnClickListener
                }
                if (position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener?.onItemClick(item, position)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}

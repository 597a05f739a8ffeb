/*
 * A publish row that makes its layout and button visible once, at creation, and forwards button
 * taps to OnPublishClickListener. bind adds nothing beyond the base class.
 */
package com.lorlanex.android.tiku.question.viewholder.note

import android.view.View
import com.lorlanex.android.platform.widgets.BaseViewHolder
import databinding.ItemPublishBinding

/**
 * 笔记-发布按钮
 */
class PublishViewHolder(
    val binding: ItemPublishBinding,
    private var listener: OnPublishClickListener? = null
) : BaseViewHolder(binding.root) {

    init {
        binding.publishLayout.visibility = View.VISIBLE
        binding.publishButton.visibility = View.VISIBLE
        // When no listener was passed in, taps on the button are ignored.
        binding.publishButton.setOnClickListener {
            listener?.onPublishClick(it)
        }
    }

    interface OnPublishClickListener {

        fun onPublishClick(view: View)
    }

    override fun bind(data: Any?) {
        super.bind(data)
    }
}

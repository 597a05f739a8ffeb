package com.lorlanex.android.tiku.ui.home.index.viewholder

import com.lorlanex.android.examchannel.model.ExamChannelStore
import com.lorlanex.android.examchannel.viewholder.BaseExamChannelViewHolder
import com.lorlanex.android.tiku.ui.home.index.model.HomeFooterModel
import channelbinding.ExamChannelBinding

class ExamChannelViewHolder(
    private val binding: ExamChannelBinding
) : BaseExamChannelViewHolder(binding) {

    /**
     * The HomeFooterModel's contents are not read. The view shows the current channel from
     * ExamChannelStore, or hides itself when there is none.
     */
    override fun bind(data: Any?) {
        if (data is HomeFooterModel) {
            val currentChannel = ExamChannelStore.getInstance().current
            if (currentChannel == null) {
                hideChannelView()
            } else {
                showChannelView()
                super.bind(currentChannel)
            }
        }
    }

    /**
     * Exposes the private binding to callers outside this holder.
     */
    fun getBinding(): ExamChannelBinding = binding
}

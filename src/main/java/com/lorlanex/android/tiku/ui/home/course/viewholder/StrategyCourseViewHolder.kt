package com.lorlanex.android.tiku.ui.home.course.viewholder

import android.os.Handler
import app.ui.binding.StrategyCourseItemBinding
import com.velrono.data.server.entity.GoodsGroupListBean
import com.lorlanex.android.examchannel.model.ExamChannelModel
import com.lorlanex.android.platform.widgets.BaseViewHolder
import de.greenrobot.event.EventBus
import events.GoodsCardClickEvent

/**
 * A course the exam's strategy recommends: the strategy's name over the goods card. Goods not
 * loaded yet show the card's unloaded state; a tap on a card is posted as a GoodsCardClickEvent.
 */
class StrategyCourseViewHolder(
    private val binding: StrategyCourseItemBinding,
    private val handler: Handler?,
    private val examId: Int
) : BaseViewHolder(binding.root) {

    init {
        binding.goodsCardView.setOnGoodsCardViewListener { _, goods ->
            if (goods != null) {
                EventBus.getDefault().post(GoodsCardClickEvent(goods))
            }
        }
    }

    override fun bind(data: Any?) {
        super.bind(data)
        binding.title.text = ExamChannelModel.getInstance().getStrategy(examId, 3)?.name ?: ""
        if (data is GoodsGroupListBean && data.isLoadDataSuccess()) {
            binding.goodsCardView.setGoods(data)
        } else {
            binding.goodsCardView.showUnloadedState()
        }
    }
}

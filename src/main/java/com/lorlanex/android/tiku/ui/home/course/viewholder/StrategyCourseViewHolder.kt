package com.lorlanex.android.tiku.ui.home.course.viewholder

import android.graphics.drawable.Drawable
import android.os.Handler
import app.ui.binding.StrategyCourseItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.velrono.data.server.entity.GoodsGroupListBean
import com.lorlanex.android.examchannel.model.ExamChannelModel
import com.lorlanex.android.platform.widgets.BaseViewHolder
import de.greenrobot.event.EventBus
import events.GoodsCardClickEvent
import mall.SignatureHelper

/**
 * A course the exam's strategy recommends: the strategy's name over the goods card. An item that is
 * a goods id is loaded by id (the goods loader of the trial card); goods that could not be loaded
 * show the card's unloaded state. A tap on a card is posted as a GoodsCardClickEvent.
 */
class StrategyCourseViewHolder(
    private val binding: StrategyCourseItemBinding,
    private val handler: Handler?,
    private val examId: Int
) : BaseViewHolder(binding.root) {

    private var boundData: Any? = null

    init {
        binding.goodsCardView.setOnGoodsCardViewListener { _, goods ->
            if (goods != null) {
                EventBus.getDefault().post(GoodsCardClickEvent(goods))
            }
        }
    }

    override fun bind(data: Any?) {
        super.bind(data)
        boundData = data
        binding.title.text = ExamChannelModel.getInstance().getStrategy(examId, 3)?.name ?: ""
        when {
            data is GoodsGroupListBean && data.isLoadDataSuccess() -> binding.goodsCardView.setGoods(data)
            data is Long -> Glide.with(itemView.context)
                .`as`(GoodsGroupListBean::class.java)
                .load("goods:" + data)
                .signature(ObjectKey(SignatureHelper.getKey()))
                .into(object : SimpleTarget<GoodsGroupListBean>() {
                    override fun onResourceReady(goods: GoodsGroupListBean, transition: Transition<in GoodsGroupListBean>?) {
                        if (boundData == data) {
                            binding.goodsCardView.setGoods(goods)
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (boundData == data) {
                            binding.goodsCardView.showUnloadedState()
                        }
                    }
                })
            else -> binding.goodsCardView.showUnloadedState()
        }
    }
}

/*
 * Binds a trial-course card for an exam channel, from either a ready GoodsGroupListBean or a goods
 * id given as a Long. Each holder creates one CountDownHelper on the passed Handler, and bind
 * cancels it before anything else. Time-limited goods restart the countdown directly, and for ids
 * the helper goes to the Glide target. Clicks report a goods click together with the channel's
 * type-3 strategy and then record that strategy click.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.velrono.data.server.entity.GoodsGroupListBean
import com.lorlanex.android.examchannel.loader.goods.GoodsCardTarget
import com.lorlanex.android.examchannel.model.ExamChannelModel
import com.lorlanex.android.goodscardview.CountDownHelper
import com.lorlanex.android.platform.utils.DensityUtils
import app.ui.binding.HomeItemTrialCourseV2Binding
import mall.EventTracker
import mall.SignatureHelper

class TrailGoodsViewHolder(
        val binding: HomeItemTrialCourseV2Binding,
        val channelId: Int,
        private val sourceType: Int,
        handler: Handler
) : RecyclerView.ViewHolder(binding.root) {

    private var countDownHelper: CountDownHelper? = null

    init {
        countDownHelper = CountDownHelper(handler, binding.goodsCard)
        val context = binding.root.context
        // Card width is the screen width minus 60dp.
        binding.goodsCard.layoutParams.width = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 60f)
        binding.goodsCard.setOnClickListener { v ->
            val bean = v.getTag(v.id) as? GoodsGroupListBean ?: return@setOnClickListener
            val position = v.getTag(R.id.tag_positionInSection) as? Int ?: return@setOnClickListener
            val strategy = ExamChannelModel.getInstance().getStrategy(channelId, 3)
            EventTracker.onGoodsClick(
                    itemView.context, bean.getId(), "考试频道页", "更多推荐",
                    (position + 1).toString(), strategy, bean.courseType, bean.content
            )
            ExamChannelModel.getInstance().recordStrategyClick(itemView.context, channelId, 3)
        }
    }

    fun bind(item: Any, position: Int) {
        // Cancelling first stops a countdown left over from the goods this recycled holder showed
        // before. Items of any other type get only this cancel.
        countDownHelper!!.cancel()
        when (item) {
            is GoodsGroupListBean -> {
                binding.goodsCard.setTag(R.id.tag_positionInSection, position)
                binding.goodsCard.setGoodsInfo(item)
                // The countdown starts only for goods that have a time-limited activity.
                if (item.hasTimeLimitActivity()) {
                    countDownHelper!!.setGoods(item)
                    countDownHelper!!.start()
                }
            }
            is Long -> {
                binding.goodsCard.setTag(R.id.tag_positionInSection, position)
                // The card shows a loading state until the Glide target receives the goods.
                binding.goodsCard.showLoading()
                // the goods are loaded by id through a custom Glide loader
                Glide.with(itemView.context)
                        .`as`(GoodsGroupListBean::class.java)
                        .load("goods:" + item)
                        .signature(ObjectKey(SignatureHelper.getKey()))
                        .into(GoodsCardTarget(binding.goodsCard, countDownHelper))
            }
        }
    }
}

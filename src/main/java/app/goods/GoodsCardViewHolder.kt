/*
 * Binds one goods group entry to a card view and handles clicks on the card. A click posts two
 * events on the default EventBus: a click event carrying the entry, and a tracking event whose
 * action label depends on the goods type and purchase state. Each bind stops the countdown helper
 * first and starts it again only for loaded entries with a time-limited activity. refreshGoods
 * lets the adapter update a card that is already bound.
 */
package app.goods

import android.os.Handler
import android.view.View
import com.zaltenex.edu.R
import com.zaltenex.edu.base.model.GoodsGroupInfoModel
import com.velrono.data.server.entity.GoodsGroupListBean
import com.lorlanex.android.platform.widgets.BaseViewHolder
import databinding.GoodsCardItemBinding
import de.greenrobot.event.EventBus
import events.GoodsCardClickEvent
import tracking.TrackEvent

class GoodsCardViewHolder(private val binding: GoodsCardItemBinding, private val handler: Handler?) : BaseViewHolder(binding.root) {
    private val countdownHelper = CountdownHelper(handler, binding.goodsCardView)

    init {
        binding.goodsCardView.setOnGoodsCardViewListener { view, goodsGroupListBean ->
            onGoodsCardClick(view, goodsGroupListBean)
        }
    }

    private fun onGoodsCardClick(itemView: View, goodsGroupListBean: GoodsGroupListBean?) {
        // A null entry from the card listener is ignored, and no event is posted.
        if (goodsGroupListBean == null) return

        EventBus.getDefault().post(GoodsCardClickEvent(goodsGroupListBean))

        // Physical goods, or goods not yet bought, get the first label; only bought non-physical
        // goods get the second.
        val action = if (goodsGroupListBean.isPhysicalGoods() || !goodsGroupListBean.hasBought()) {
            "去抢购"
        } else {
            "去学习"
        }
        EventBus.getDefault().post(
            TrackEvent("LiveRoomBuyClick", "购物袋弹窗", action, null, GoodsGroupInfoModel.getInstance(goodsGroupListBean))
        )
    }

    override fun bind(data: Any?) {
        super.bind(data)
        // Stop comes before the type and load checks, so a recycled holder does not leave the
        // helper started for its previous item.
        countdownHelper.stop()
        if (data is GoodsGroupListBean) {
            if (!data.isLoadDataSuccess()) {
                binding.goodsCardView.showUnloadedState()
                return
            }
            binding.goodsCardView.setGoods(data)
            if (data.hasTimeLimitActivity()) {
                countdownHelper.setData(data)
                countdownHelper.start()
            }
        }
    }

    fun refreshGoods(data: GoodsGroupListBean) {
        binding.goodsCardView.updateGoods(data)
    }

    override fun bind(data: Any?, position: Int, sectionPosition: Int, sectionHeader: Boolean, sectionFooter: Boolean) {
        super.bind(data, position, sectionPosition, sectionHeader, sectionFooter)
        // Both the card view and the row view store the offset within the section under the
        // position tag.
        binding.goodsCardView.setTag(R.id.position, sectionPosition)
        itemView.setTag(R.id.position, sectionPosition)
    }
}

/*
 * Shows a goods group inside a card view and opens that group's goods detail page when the card
 * reports a tap. Full binds pass the whole bean to the card. Partial updates pass the bean and the
 * RecyclerView payloads to the card's delegate.
 */
package app.mall.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MockItemGoodsBinding
import com.velrono.data.server.entity.GoodsGroupListBean
import account.AccountNavigation

class GoodsGroupViewHolder(private val binding: MockItemGoodsBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.goodsCardView.setOnGoodsCardViewListener { v, bean -> onGoodsClick(v, bean) }
    }

    private fun onGoodsClick(v: View, bean: GoodsGroupListBean) {
        // The two fixed strings are passed as source labels for the detail page, so every tap from
        // this row is attributed to the same page and slot.
        AccountNavigation.openGoodsDetail(v.context, bean.id, "万人模考页", "万人模考页推荐位")
    }

    private fun getRemainingCount(bean: GoodsGroupListBean): Int {
        return if (bean.limit == 0) {
            bean.boughtCount + bean.buyerCount
        } else {
            if (bean.boughtCount + bean.buyerCount <= bean.limit) {
                bean.boughtCount + bean.buyerCount
            } else {
                bean.limit
            }
        }
    }

    fun bind(goodsGroupListBean: GoodsGroupListBean) {
        binding.goodsCardView.setData(goodsGroupListBean)
    }

    /**
     * The bean may be null here. The delegate receives it as is, together with the payload list,
     * and does the partial refresh.
     */
    fun bindWithPayloads(bean: GoodsGroupListBean?, payloads: List<Any>) {
        binding.goodsCardView.delegate.update(bean, payloads)
    }
}

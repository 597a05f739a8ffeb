/*
 * Shows one GoodsGroupListBean through the card view that is the binding root, and opens the goods
 * detail screen when the card reports a click.
 */
package holder

import android.view.View
import databinding.ItemGoodsCardBinding
import com.velrono.data.server.entity.GoodsGroupListBean
import com.lorlanex.android.platform.widgets.BaseViewHolder
import account.AccountNavigation

class GoodsCardViewHolder(val binding: ItemGoodsCardBinding) :
    BaseViewHolder(binding.root) {

    init {
        // The listener is registered once per holder, and the card passes in the clicked goods, so
        // no item is stored here.
        binding.root.setOnGoodsCardViewListener { view, goods ->
            onGoodsCardClick(view,goods)
        }
    }
    private fun onGoodsCardClick(view: View, goods: GoodsGroupListBean) {
        AccountNavigation.openGoodsDetail(
            view.context,
            goods.id.toLong(),
            goods.courseType,
            goods.content,
            "优惠详情页",
            "课程列表"
        )
    }

    override fun bind(data: Any?) {
        if (data is GoodsGroupListBean) {
            binding.root.bindGoods(data)
        }
    }

    /**
     * Passes partial-update payloads to the card's delegate instead of rebinding everything; item
     * may be null.
     */
    fun bindPayloads(item: GoodsGroupListBean?, payloads: List<Any>) {
        binding.root.getDelegate().applyPayloads(item, payloads)
    }

}

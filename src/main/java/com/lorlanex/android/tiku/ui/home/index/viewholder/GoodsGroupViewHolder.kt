/*
 * Shows one goods group as a card inside a section. The card's click listener is set once, and the
 * section position it uses comes from a tag that bind writes on every call. The click opens goods
 * detail with that position, as a 1-based string, for the home training camp entry.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.view.View
import com.android.tiku.fireman.R
import com.velrono.data.server.entity.GoodsGroupListBean
import com.lorlanex.android.platform.widgets.BaseViewHolder
import app.ui.binding.HomeCourseItemBinding
import account.AccountNavigation

class GoodsGroupViewHolder(
    private val binding: HomeCourseItemBinding
) : BaseViewHolder(binding.root) {

    init {
        binding.goodsCardView.setOnGoodsCardViewListener { view: View, bean: GoodsGroupListBean ->
            val position: Int = view.getTag(R.id.tag_positionInSection) as Int
            val belong = (position + 1).toString()
            AccountNavigation.startGoodsDetail(
                view.context, bean.id, "首页",
                "首页训练营", belong
            )
        }
    }

    @Suppress("unused")
    fun getBinding() = binding

    override fun bind(data: Any?, sectionIndex: Int, position: Int, isFirst: Boolean, isLast: Boolean) {
        if (data is GoodsGroupListBean) {
            // Only the first item of a section shows the section title.
            binding.sectionTitle.visibility = if (isFirst) View.VISIBLE else View.GONE
            binding.goodsCardView.setGoodsInfo(data)
            binding.goodsCardView.setTag(R.id.tag_positionInSection, position)
        }
    }

    /**
     * Passes payloads to the card's delegate so it can update in part instead of being fully
     * rebound.
     */
    fun bindPayloads(data: GoodsGroupListBean?, payloads: List<Any>) {
        binding.goodsCardView.delegate.updateWithPayloads(
                data,
                payloads
        )
    }
}

/*
 * A RecyclerView row that hands its callback, which may be null, to the sale layout once at
 * construction. On each bind it either fills that layout with the sale entry, the page name and
 * the title and description strings, or hides itself.
 */
package com.lorlanex.android.tiku.ui.home.course.viewholder

import android.view.View
import android.view.ViewGroup
import app.ui.binding.WechatSaleItemBinding
import com.android.tiku.fireman.R
import com.velrono.data.server.wechatsale.entity.EmptySaleBean
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.lorlanex.android.platform.widgets.BaseViewHolder
import crm.CrmSaleCallback

/**
 * The course channel's sales-adviser row: shows the sale entry its section holds; with none (or
 * an empty entry) the row collapses and takes no room.
 */
class CourseWechatSaleViewHolder(
    private val binding: WechatSaleItemBinding,
    callback: CrmSaleCallback?,
    private val belongPage: String
) : BaseViewHolder(binding.root) {

    init {
        // The listener is set here rather than in bind, so the row keeps the same callback for
        // every entry it later shows.
        binding.wechatSaleLayout.setWechatAddClickListener(callback)
    }

    override fun bind(item: Any?) {
        // A safe cast, so an item of any other type, or null, becomes null and hides the row
        // instead of throwing.
        val saleBean = item as? ISaleBean
        if (saleBean == null || saleBean is EmptySaleBean) {
            setShown(false)
        } else {
            setShown(true)
            binding.wechatSaleLayout.setSaleInfo(
                saleBean,
                belongPage,
                binding.root.context.getString(R.string.tiku_home_wechat_sale_title),
                binding.root.context.getString(R.string.tiku_home_wechat_sale_desc)
            )
        }
    }

    private fun setShown(shown: Boolean) {
        val layoutParams = itemView.layoutParams
        layoutParams.width = if (shown) ViewGroup.LayoutParams.MATCH_PARENT else 0
        layoutParams.height = if (shown) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        itemView.visibility = if (shown) View.VISIBLE else View.GONE
        // Assigning the params back is what makes the view lay itself out again with the changed
        // size.
        itemView.layoutParams = layoutParams
    }
}

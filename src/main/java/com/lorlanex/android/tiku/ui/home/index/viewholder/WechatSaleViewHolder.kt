/*
 * Shows a WeChat sale guide row whose content comes from the shared HomeSaleStore, not from the
 * bound item. When no sale bean is present, the row collapses to zero size and is hidden.
 * Otherwise it is expanded and filled with the bean, the owning page name and fixed title and
 * description strings. The add-WeChat callback is attached once, when the holder is created.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.view.View
import android.view.ViewGroup
import com.android.tiku.fireman.R
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.tiku.ui.home.index.model.HomeSaleStore
import crm.CrmSaleCallback
import app.ui.binding.WechatSaleItemBinding

/**
 * 微信销售引导
 */
class WechatSaleViewHolder(
    private val binding: WechatSaleItemBinding,
    callback: CrmSaleCallback?,
    private val belongPage: String
) : BaseViewHolder(binding.root) {

    init {
        binding.wechatSaleLayout.setWechatAddClickListener(callback)
    }

    @Suppress("unused")
    fun getBinding() = binding

    override fun bind(item: Any?) {
        // The item argument is unused. A missing or non-ISaleBean value counts as no sale.
        val wechatSale: ISaleBean? =
            HomeSaleStore.instance.saleBean.value as? ISaleBean
        if (wechatSale == null) {
            hideView()
        } else {
            showView()
            binding.wechatSaleLayout.setSaleInfo(
                wechatSale,
                belongPage,
                binding.root.context.getString(R.string.tiku_home_wechat_sale_title),
                binding.root.context.getString(R.string.tiku_home_wechat_sale_desc)
            )
        }
    }

    private fun hideView() {
        // Assumes itemView already has layout params.
        val layoutParams = itemView.layoutParams
        // Zero size and GONE are both set so the list row takes up no space.
        layoutParams.width = 0
        layoutParams.height = 0
        itemView.visibility = View.GONE
        // Setting the params back makes the changed size take effect.
        itemView.layoutParams = layoutParams
    }

    private fun showView() {
        val layoutParams = itemView.layoutParams
        // Restores full width and content height after an earlier hideView.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        itemView.visibility = View.VISIBLE
        itemView.layoutParams = layoutParams
    }
}

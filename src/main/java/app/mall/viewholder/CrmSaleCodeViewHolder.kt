/*
 * Binds one CRM sale-code entry into a list row; the root view gets the optional add-click
 * callback once at creation, and gets the bean plus fixed promo texts on each bind.
 */
package app.mall.viewholder

import androidx.recyclerview.widget.RecyclerView
import crm.CrmSaleCallback
import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean
import app.ui.binding.MockItemWechatSaleBinding

class CrmSaleCodeViewHolder(private val binding: MockItemWechatSaleBinding,
                            private val wechatAddClickListener: CrmSaleCallback? = null) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setWechatAddClickListener(wechatAddClickListener)
    }

    fun bind(crmSaleCodeBean: CrmSaleCodeBean) {
        // All four strings are constants, so every row bound here shows the same page label and
        // promo copy, and only the bean differs.
        binding.root.setData(
                crmSaleCodeBean,
                "万人模考页",
                "模考提分难？免费领模考提分包",
                "含 速记口诀|通关500题|考前3页纸")
    }
}

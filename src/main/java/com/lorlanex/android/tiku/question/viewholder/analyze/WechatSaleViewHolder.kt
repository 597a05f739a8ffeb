/*
 * Shows a sales card on the question analysis page when the bound Topic carries a wechatSaleBean,
 * and hides the row otherwise. At bind time it reads the app id, derives a subject id from it and
 * reads the class id. These values are captured by the add-button callback and passed to
 * ChapterUnlockLauncher.launch when the button is tapped.
 */
package com.lorlanex.android.tiku.question.viewholder.analyze

import android.view.View
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.lorlanex.android.tiku.question.model.Topic
import com.lorlanex.android.tiku.question.viewholder.QuestionViewHolder
import com.lorlanex.android.wechatsale.R as WechatSaleR
import crm.CrmSaleCallback
import launcher.ChapterUnlockLauncher
import ui.binding.WechatSaleBinding
import account.AccountManager

class WechatSaleViewHolder(val binding: WechatSaleBinding) : QuestionViewHolder(binding.root) {

    override fun bind(data: Any?) {
        super.bind(data)
        val bean = data as? Topic
        if (bean?.wechatSaleBean != null) {
            showItemView(true)
            val produceCode = ChapterUnlockLauncher.getAppId(binding.root.context)
            // App ids 1 and 2 each map to their own subject id, and any other value gets the
            // fallback.
            val subjectId = if (produceCode == 1) {
                "61"
            } else if (produceCode == 2) {
                "38"
            } else {
                "40"
            }
            // This is read once per bind; the click handler uses this captured value rather than
            // reading it again.
            val cmClassId = AccountManager.getInstance().getCmClassId()
            binding.wechatSaleView.setSaleData(
                bean?.wechatSaleBean,
                "题目解析页",
                binding.root.context.getString(WechatSaleR.string.wechat_sale_title),
                binding.root.context.getString(WechatSaleR.string.wechat_sale_desc)
            )
            // The callback is replaced on every bind, so a recycled view launches with the values
            // of the topic bound most recently.
            binding.wechatSaleView.setWechatAddClickListener(object : CrmSaleCallback {
                override fun onWechatAddClick(view: View, element: ISaleBean) {
                    ChapterUnlockLauncher.launch(
                        binding.root.context,
                        cmClassId,
                        4,
                        subjectId,
                        2,
                        produceCode,
                        subjectId,
                        "题目解析页"
                    )
                }

            })
        } else {
            // Hidden when data is not a Topic or when it has no sale bean.
            showItemView(false)
        }

    }

}

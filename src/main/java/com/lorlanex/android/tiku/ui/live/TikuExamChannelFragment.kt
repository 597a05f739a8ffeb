/*
 * Extends the exam-channel fragment: a first channel change with sale data opens a WeChat sale
 * page, the sale module is chosen by package name, and view setup starts the category live list.
 */
package com.lorlanex.android.tiku.ui.live

import android.view.View
import com.velrono.data.server.wechatsale.entity.WechatSaleModule
import com.zaltenex.newclass.mall.examchannel.ExamChannelFragment
import com.lorlanex.android.tiku.storage.sp.SpStorage
import events.ExamChannelEvent
import account.AccountNavigation

class TikuExamChannelFragment : ExamChannelFragment() {
    override fun onExamChannelChanged(event: ExamChannelEvent?) {
        super.onExamChannelChanged(event)
        event?.info?.let {
            // Base handling runs first; the sale page opens only for a first event with a sale
            // bean while an activity is attached.
            if (it.isFirst && it.wechatSaleBean != null && activity != null) {
                AccountNavigation.openWechatSale(activity, it.wechatSaleBean.jsonString, "选择切换考试意向")
            }
        }
    }

    override fun wechatModuleName(): String? {
        return if ("com.android.tiku.union" == context?.packageName) {
            WechatSaleModule.MODULE_TK_KSPDY.wechatModule
        } else {
            WechatSaleModule.MODULE_TKOTHER_KSPDY.wechatModule
        }
    }

    override fun setupView(view: View) {
        val categoryId = SpStorage.getInstance().getCategoryId(context)
        CategoryLiveListActivity.start(view.context, categoryId!!.toInt())
    }
}

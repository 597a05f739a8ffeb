/*
 * Shows a message and one claim button for a free equity card. After bindSaleBean, a tap opens the
 * entrance test through EquityCardManager. Without a bound sale bean, a tap asks EquityCardManager
 * to receive the free goods and reports success or failure in a toast.
 */
package com.lorlanex.android.tiku.ui.equitycard.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.EquityCardFreeBinding
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.tiku.utils.ToastUtils

/**
 * 权益卡免费领取视图
 * 独立组件，显示免费领取权益卡的信息和按钮
 * 
 * 通过 ViewBinding 实现布局
 */
class EquityCardFreeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    
    private val binding: EquityCardFreeBinding = EquityCardFreeBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    private var saleBean: ISaleBean? = null

    init {
        // 设置点击事件
        setupClickListener()
    }
    
    private fun claimCoupon() {
        // On success the button reads "已领取", gets a new fill colour applied by init(), and stops
        // taking clicks. On failure only a toast with the message appears, and the button stays
        // usable.
        EquityCardManager.getInstance().receiveFreeGoods(context, {
            // 领取成功后更新按钮并给出提示
            ToastUtils.showShort(context, "领取成功")
            binding.btnClaim.setText("已领取")
            binding.btnClaim.setFillColor(Color.parseColor("#662E2B22")).init()
            // 不可领取
            binding.btnClaim.setClickable(false)
        }, { msg ->
            ToastUtils.showShort(context, "领取失败$msg")
        })
    }
    
    /**
     * 设置点击监听器
     */
    private fun setupClickListener() {
        binding.btnClaim.setOnClickListener {
            // Only whether a sale bean is bound, not its content, picks between the two actions.
            if (saleBean != null) {
                EquityCardManager.getInstance().openEntranceTest(context);
            } else {
                claimCoupon()
            }
        }
    }
    
    /**
     * 绑定营销配置
     * @param saleBean 营销配置
     */

    fun bindSaleBean(saleBean: ISaleBean) {
        this.saleBean = saleBean
        // 设置营销标题
        val microMarketingAddConfig = saleBean?.getMicroMarketingAddConfig()
        // A missing config or an empty title falls back to the fixed default message.
        if (microMarketingAddConfig != null && !TextUtils.isEmpty(microMarketingAddConfig.title)) {
            binding.tvMessage.text = microMarketingAddConfig.title
        } else {
            // 默认标题
            binding.tvMessage.text = "送你一张题库权益卡，请联系助教领取"
        }
        // 设置按钮文本为"立即领取"
        binding.btnClaim.setText("立即领取")
    }
    
    /**
     * 设置标题文本
     */
    fun setTitle(title: String) {
        binding.tvMessage.text = title
    }
    
}

/*
 * Shows a tip message with a close icon, and closing hides the whole view by setting it GONE.
 * setTitle puts the given number into the message text.
 */
package com.lorlanex.android.tiku.ui.equitycard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.EquityCardOpenTipsBinding

/**
 * 权益卡开通提示视图
 * 独立组件，显示开通权益卡的提示信息和按钮
 * 
 * 通过 ViewBinding 实现布局
 */
class EquityCardOpenTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    
    private val binding: EquityCardOpenTipsBinding = EquityCardOpenTipsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {

        // 设置点击事件
        setupClickListener()
    }
    
    private fun initLayout() {
    }
    
    /**
     * 设置点击监听器
     */
    private fun setupClickListener() {
        binding.ivClose.setOnClickListener {
            // Nothing in this view makes it visible again after closing; only its caller can
            // change the visibility back.
            visibility = View.GONE
        }
    }
    
    /**
     * 设置提示文本
     */
    fun setTitle(title: Int?) {
        // The number is inserted through a string template, e.g. 8 gives 开通PLUS特权卡，享8大特权.
        binding.tvMessage.text = "开通PLUS特权卡，享${title}大特权"
    }

}

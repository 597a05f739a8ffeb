package com.zaltenex.newclass.studycenter.coursedetail.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lorlanex.android.studycenter.model.product.IProductLive

/**
 * Stands where the player is while a live lesson is chosen: the lesson's name and a button that
 * hands the lesson to mIBtnOnClickListener (to watch it, or its playback).
 */
class ProductLiveInfoTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnLiveBtnClickListener {
        fun onLiveBtnClick(iProductLive: IProductLive)
    }

    var mIBtnOnClickListener: OnLiveBtnClickListener? = null

    private var live: IProductLive? = null
    private val nameView = TextView(context)
    private val button = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.parseColor("#222222"))
        nameView.setTextColor(Color.WHITE)
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        nameView.gravity = Gravity.CENTER
        button.text = "观看直播"
        button.setTextColor(Color.parseColor("#2F7BFF"))
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        button.setPadding(24, 24, 24, 24)
        button.setOnClickListener { live?.let { mIBtnOnClickListener?.onLiveBtnClick(it) } }
        addView(nameView)
        addView(button)
    }

    /** Shows the live lesson; null hides the view. */
    fun setLive(iProductLive: IProductLive?) {
        live = iProductLive
        nameView.text = iProductLive?.nameForLesson ?: ""
        visibility = if (iProductLive == null) View.GONE else View.VISIBLE
    }
}

package com.lorlanex.android.tiku.ui.home.index.model

import android.view.View

/**
 * 首页引导用的 view 及其偏移量
 */
data class HomeGuideModel(

    val view: View,

    val offset: Int,

)

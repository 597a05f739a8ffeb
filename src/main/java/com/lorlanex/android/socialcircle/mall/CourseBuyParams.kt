package com.lorlanex.android.socialcircle.mall

import kotlinx.parcelize.Parcelize
import params.ActivityParams

/** The paid circle a sale page sells, with the goods group and the page the order comes from. */
@Parcelize
data class CourseBuyParams(
    var circleId: Int = 0,
    var goodsGroupId: Long = 0,
    var courseType: Int = 0,
    var orderFromPage: Int = 0,
) : ActivityParams

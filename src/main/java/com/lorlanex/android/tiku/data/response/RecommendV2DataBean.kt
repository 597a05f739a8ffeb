package com.lorlanex.android.tiku.data.response

import com.velrono.data.server.entity.GoodsGroupListBean
import java.io.Serializable

/**
 * One entry of the home page's recommendation list. type: 1 a goods group, 3 the WeChat
 * official-account card, other values content (objImg, adJumpUrl).
 */
data class RecommendV2DataBean(
    var type: Int = 0,
    var objId: Long = 0,
    var objName: String? = null,
    var objDesc: String? = null,
    var objImg: String? = null,
    var title: String? = null,
    var adJumpUrl: String? = null,
    var contentType: Int? = null,
    var goodsGroup: GoodsGroupListBean? = null,
) : Serializable

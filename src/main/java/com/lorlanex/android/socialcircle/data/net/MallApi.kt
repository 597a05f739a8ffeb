package com.lorlanex.android.socialcircle.data.net

import com.drake.net.Get
import com.drake.net.Post
import com.lorlanex.android.socialcircle.data.entity.base.BaseResponseBeanRes
import com.lorlanex.android.socialcircle.data.entity.mall.MallSaleCircleGoodsItemModel
import com.lorlanex.android.socialcircle.data.net.converter.SocialConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/** The mall requests of the paid circles. */
object MallApi {

    /** The goods a paid circle is sold with. */
    fun getCircleSaleGoodsAsync(
        scope: CoroutineScope,
        circleId: Int,
        goodsGroupId: Long
    ): Deferred<List<MallSaleCircleGoodsItemModel>> = scope.Get("/circle/v1/mall/saleGoods") {
        param("circleId", circleId)
        param("goodsGroupId", goodsGroupId)
        setConverter(SocialConverter())
    }

    /** Puts the goods of a group into the cart, ready for the order confirmation. */
    fun addToCartAsync(
        scope: CoroutineScope,
        goodsGroupId: Long,
        goodsIds: String
    ): Deferred<BaseResponseBeanRes<Any>?> = scope.Post("/circle/v1/mall/addToCart") {
        param("goodsGroupId", goodsGroupId)
        param("goodsIds", goodsIds)
        setConverter(SocialConverter())
    }
}

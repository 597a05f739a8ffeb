package order

import android.content.Context
import com.zaltenex.newclass.order.activity.OrderConfirmActivity

/** Opens the order pages. */
object OrderNavigator {

    /**
     * Opens the order confirmation of the goods [goodsIds] (comma separated) of the group
     * [goodsGroupId], bought from the cart or not, alone or in a group buy.
     */
    @JvmStatic
    fun startOrderConfirm(
        context: Context,
        goodsGroupId: Long,
        goodsIds: String,
        fromCart: Boolean,
        isGroupBuy: Boolean,
        orderType: Int,
        activityId: Long,
        source: String?,
        orderFrom: Int
    ) {
        OrderConfirmActivity.start(context, orderType, goodsIds, fromCart, isGroupBuy)
    }
}

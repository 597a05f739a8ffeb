package router

import android.content.Context
import account.AccountNavigation

/** Opens the mall's goods pages. */
object GoodsRouter {

    /** The goods group [goodsGroupId] that the circle [circleId] is sold with; [page] names where the tap came from. */
    @JvmStatic
    fun startGoodsGroup(context: Context, circleId: Int, goodsGroupId: Long, page: String) {
        AccountNavigation.openGoodsDetail(context, goodsGroupId, page, circleId.toString())
    }
}

package goods

import android.content.Context
import account.AccountNavigation

/** Opens the goods a page recommends for purchase. */
object GoodsPurchaseNavigator {

    /**
     * The goods group [goodsGroupId] of type [goodsGroupType]; [page] names where the tap came from
     * and [source] the seat on it. The group's detail page shows each type's purchase.
     */
    @JvmStatic
    fun openGoodsGroup(context: Context, goodsGroupId: Long, goodsGroupType: Int, page: String, source: Int) {
        AccountNavigation.openGoodsDetail(context, goodsGroupId, page, source.toString())
    }
}

package services

import android.content.Context
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity

/** Opens the app's pages that other modules link to. */
object AppNavigator {
    /** The course goods' detail page, with the page and seat it was opened from. */
    @JvmStatic
    fun startGoodsDetailActivity(context: Context, goodsGroupId: Int, belongPage: String?, belongSeat: String?) {
        GoodsDetailActivity.start(context, goodsGroupId, belongPage, belongSeat)
    }
}

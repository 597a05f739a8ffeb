package course

import android.content.Context
import account.AccountNavigation

/** Opens the course pages a circle is sold through. */
object CourseNavigation {

    /** The goods group [goodsGroupId] of the circle [circleId]; [page] names where the tap came from. */
    @JvmStatic
    fun openCourse(context: Context, circleId: Int, goodsGroupId: Long, page: String) {
        AccountNavigation.openGoodsDetail(context, goodsGroupId, page, circleId.toString())
    }
}

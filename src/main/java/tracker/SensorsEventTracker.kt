package tracker

import android.content.Context
import com.lorlanex.android.platform.stat.LiveEnterStat

/** Analytics of the WeChat sale entries: a tap on one, with its entry, course and goods. */
object SensorsEventTracker {
    @JvmStatic
    fun track(
        context: Context, belongPage: String?, name: String?, id: Long, qrCodeType: Int, buttonName: String?,
        secondCategoryName: String?, courseId: Long, courseCategory: String?, courseName: String?,
        goodsId: String?, goodsCategory: String?, goodsTitle: String?
    ) {
        LiveEnterStat.onEvent(
            context, "wechatSaleClick", belongPage, name, id, qrCodeType, buttonName, secondCategoryName,
            courseId, courseCategory, courseName, goodsId, goodsCategory, goodsTitle
        )
    }

    /** The same tap, as the CSPro sale entry reports it. */
    @JvmStatic
    fun trackWechatSaleClick(
        context: Context, belongPage: String?, name: String?, id: Long, qrCodeType: Int, buttonName: String?,
        secondCategoryName: String?, courseId: Long, courseCategory: String?, courseName: String?,
        goodsId: String?, goodsCategory: String?, goodsTitle: String?
    ) {
        track(context, belongPage, name, id, qrCodeType, buttonName, secondCategoryName, courseId, courseCategory,
            courseName, goodsId, goodsCategory, goodsTitle)
    }
}

/*
 * Starts the e-book list route through DRouter, passing the goods ID, schedule type and goods name
 * (which may be null) as extras.
 */
package ebook

import android.content.Context
import com.didi.drouter.api.DRouter

/** Opens the e-books of a course. */
object EBookNavigator {
    @JvmStatic
    fun open(context: Context, goodsId: Int, scheduleType: Int, goodsName: String?) {
        DRouter.build("/ebookList")
            .putExtra("extra_goods_id", goodsId)
            .putExtra("extra_schedule_type", scheduleType)
            .putExtra("extra_goods_name", goodsName)
            .start(context)
    }
}

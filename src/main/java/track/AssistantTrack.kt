package track

import android.content.Context
import com.lorlanex.android.platform.stat.LiveEnterStat

/** Analytics of the free assistant's course offers: a course or coupon tapped, with the assistant and the seat. */
object AssistantTrack {
    @JvmStatic
    fun trackCourseClick(context: Context?, assistantTitle: String?, belongSeat: String?, courseType: String?) {
        if (context == null) return
        LiveEnterStat.onEvent(context, "assistantCourseClick", assistantTitle, belongSeat, courseType)
    }

    @JvmStatic
    fun trackCouponClick(context: Context?, assistantTitle: String?, belongSeat: String?) {
        if (context == null) return
        LiveEnterStat.onEvent(context, "assistantCouponClick", assistantTitle, belongSeat)
    }
}

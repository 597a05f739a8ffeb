package analytics

import android.content.Context
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** The circle's page and search events, sent to the analytics SDK. */
object SocialCircleAnalytics {

    /** How the user is shown in events: by special tag when there is one, else by role. */
    @JvmStatic
    fun getUserIdentity(role: Int, specialTag: String?): String? = when {
        !specialTag.isNullOrEmpty() -> specialTag
        role == 1 -> "管理员"
        role == 2 -> "圈主"
        else -> "成员"
    }

    /** The search-by-date page was shown ([isShow]) for the circle. */
    @JvmStatic
    fun trackSearchByDatePage(context: Context, circleId: String, classId: String, isShow: Boolean, identity: String) {
        val properties = JSONObject()
            .put("circle_id", circleId)
            .put("class_id", classId)
            .put("is_show", isShow)
            .put("user_identity", identity)
        SensorsDataAPI.sharedInstance().track("socialCircleSearchByDatePage", properties)
    }

    /** A search of [keyword] from the results page. */
    @JvmStatic
    fun trackSearchClick(context: Context, circleId: String, classId: String, isSuccess: Boolean, identity: String, keyword: String) {
        val properties = JSONObject()
            .put("circle_id", circleId)
            .put("class_id", classId)
            .put("is_success", isSuccess)
            .put("user_identity", identity)
            .put("keyword", keyword)
        SensorsDataAPI.sharedInstance().track("socialCircleSearchClick", properties)
    }
}

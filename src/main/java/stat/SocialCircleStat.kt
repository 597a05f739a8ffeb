package stat

import android.content.Context
import analytics.SocialCircleAnalytics
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** The circle search events. */
object SocialCircleStat {

    /** How the user's role is named in events. */
    @JvmStatic
    fun getRoleText(role: Int, specialTag: String?): String = SocialCircleAnalytics.getUserIdentity(role, specialTag).orEmpty()

    /** A search of [keyword] in the circle. */
    @JvmStatic
    fun trackSearch(context: Context, circleId: String, circleName: String, isSuccess: Boolean, circleRole: String, keyword: String) {
        val properties = JSONObject()
            .put("circle_id", circleId)
            .put("circle_name", circleName)
            .put("is_success", isSuccess)
            .put("circle_role", circleRole)
            .put("keyword", keyword)
        SensorsDataAPI.sharedInstance().track("socialCircleSearch", properties)
    }
}

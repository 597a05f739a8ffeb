package statistics

import android.content.Context
import analytics.SocialCircleAnalytics
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** The circle's post events, sent to the analytics SDK. */
object PostStatistics {

    /** How the user stands to the circle (member, teacher, ...), as the events name it. */
    @JvmStatic
    fun getRelationship(role: Int, specialTag: String?): String =
        SocialCircleAnalytics.getUserIdentity(role, specialTag).orEmpty()

    /** A post's detail page was viewed. */
    @JvmStatic
    fun reportPostDetailView(
        context: Context,
        circleId: String,
        source: String,
        hasAuth: Boolean,
        relationship: String,
        fromPage: String,
        postId: String,
        postType: String
    ) {
        val properties = JSONObject()
            .put("circle_id", circleId)
            .put("source", source)
            .put("has_auth", hasAuth)
            .put("relationship", relationship)
            .put("from_page", fromPage)
            .put("post_id", postId)
            .put("post_type", postType)
            .put("page", context.javaClass.simpleName)
        SensorsDataAPI.sharedInstance().track("socialCirclePostDetailView", properties)
    }
}

package statistics

import android.content.Context
import analytics.SocialCircleAnalytics
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** The circle's comment events, sent to the analytics SDK, and how a member's role is named in them. */
object SocialCircleUtils {

    @JvmStatic
    fun getRoleName(role: Int, specialTag: String?): String = SocialCircleAnalytics.getUserIdentity(role, specialTag).orEmpty()

    /** A comment on a post, or a reply to a comment ([source] says which), was published or failed. */
    @JvmStatic
    fun reportCommentOrReply(
        context: Context,
        circleId: String,
        circleName: String,
        isSuccess: Boolean,
        role: String,
        source: String,
        commentId: String,
        postId: String,
        postType: String
    ) {
        val properties = JSONObject()
            .put("circle_id", circleId)
            .put("circle_name", circleName)
            .put("is_success", isSuccess)
            .put("user_identity", role)
            .put("source", source)
            .put("comment_id", commentId)
            .put("post_id", postId)
            .put("post_type", postType)
        SensorsDataAPI.sharedInstance().track("socialCircleComment", properties)
    }
}

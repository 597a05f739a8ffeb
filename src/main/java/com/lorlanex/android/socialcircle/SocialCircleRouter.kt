package com.lorlanex.android.socialcircle

import android.app.Activity
import analytics.SocialCircleAnalytics
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.entity.PostUser
import com.lorlanex.android.socialcircle.post.detail.PostDetailActivity
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.post.publish.QuestionEditorActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** Where the user goes in a circle, and how their role there is named. */
object SocialCircleRouter {

    /** Records that the user entered the circle [circleId] ([fromColumn]: through its columns page). */
    @JvmStatic
    fun navigateCircle(activity: Activity, circleId: String, circleName: String, fromColumn: Boolean, roleName: String) {
        val properties = JSONObject()
            .put("circle_id", circleId)
            .put("circle_name", circleName)
            .put("from_column", fromColumn)
            .put("circle_role", roleName)
            .put("page", activity.javaClass.simpleName)
        SensorsDataAPI.sharedInstance().track("socialCircleNavigate", properties)
    }

    /** Opens the question editor to ask [user] in the circle of [params] ([enableRecord]: keep a draft). */
    @JvmStatic
    fun startAskQuestion(activity: Activity, params: SocialCircleParams, user: PostUser, enableRecord: Boolean) {
        QuestionEditorActivity.start(activity, params, user, enableRecord)
    }

    /**
     * Opens the detail page of the post [postId]; the list's [postModel] is kept for the page to show at once
     * ([forceRefreshCircleInfo]: the page reloads the circle's info first).
     */
    @JvmStatic
    fun openPostDetail(
        activity: Activity,
        params: SocialCircleParams,
        postId: Long,
        postModel: PostModel?,
        forceRefreshCircleInfo: Boolean,
        fromPage: String?
    ) {
        PostDetailActivity.cachedPost = postModel
        val intent = android.content.Intent(activity, PostDetailActivity::class.java)
            .putExtra("intent_params", params)
            .putExtra("post_id", postId)
            .putExtra("forceRefreshCircleInfo", forceRefreshCircleInfo)
        if (fromPage != null) {
            intent.putExtra("from_page", fromPage)
        }
        activity.startActivity(intent)
    }

    @JvmStatic
    fun getRoleName(role: Int, specialTag: String?): String = SocialCircleAnalytics.getUserIdentity(role, specialTag).orEmpty()
}

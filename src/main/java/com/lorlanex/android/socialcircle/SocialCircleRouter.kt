package com.lorlanex.android.socialcircle

import android.app.Activity
import analytics.SocialCircleAnalytics
import com.lorlanex.android.socialcircle.data.entity.PostUser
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

    @JvmStatic
    fun getRoleName(role: Int, specialTag: String?): String = SocialCircleAnalytics.getUserIdentity(role, specialTag).orEmpty()
}

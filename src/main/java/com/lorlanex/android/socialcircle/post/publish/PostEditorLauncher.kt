package com.lorlanex.android.socialcircle.post.publish

import android.app.Activity
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.entity.PostUser
import com.lorlanex.android.socialcircle.model.SocialCircleParams

/** Opens a post again in its editor (the question editor for a question): to send it again, or to edit it. */
object PostEditorLauncher {

    @JvmStatic
    fun open(activity: Activity, params: SocialCircleParams, postModel: PostModel) {
        if (postModel.isQuestionPost) {
            val answerUser = postModel.question?.publisher ?: postModel.answer?.publisher ?: PostUser()
            QuestionEditorActivity.start(activity, params, answerUser, true, postModel, postModel.isOnlinePost)
        } else {
            PostPublishActivity.start(activity, params, true, null, postModel, postModel.isOnlinePost)
        }
    }
}

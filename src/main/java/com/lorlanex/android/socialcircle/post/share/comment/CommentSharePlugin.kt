/*
 * Builds one plain-text message from a comment and its post, then hands it to the system share
 * chooser.
 */
package com.lorlanex.android.socialcircle.post.share.comment

import android.app.Activity
import android.content.Intent
import com.lorlanex.android.socialcircle.data.entity.CircleInfoSimpleModel
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.entity.comment.PostCommentModel

/** Shares a comment as text: the writer, the comment, and the post and circle it is under. */
class CommentSharePlugin(private val activity: Activity) {

    fun shareComment(circleInfo: CircleInfoSimpleModel?, postModel: PostModel, commentModel: PostCommentModel) {
        val circleName = postModel.circleName ?: ""
        val text = StringBuilder()
        // The nickname and the full-width colon are left out when the publisher or nickname is
        // null, and a null text becomes empty. Example: nickname A, comment hi, circle C and post
        // P give "A：hi", a newline, then "——C P".
        commentModel.publisher?.nickName?.let { text.append(it).append("：") }
        text.append(commentModel.content ?: "")
        text.append("\n——").append(circleName).append(" ").append(postModel.content ?: "")
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text.toString())
        // createChooser makes the system show its app picker every time.
        activity.startActivity(Intent.createChooser(intent, "分享评论"))
    }
}

package com.lorlanex.android.socialcircle.comment

import android.os.Parcelable
import com.lorlanex.android.socialcircle.data.entity.PostUser
import kotlinx.parcelize.Parcelize

/**
 * What the comment editor answers: commentType 1 a post ([commentPostId]), 2 the comment
 * [replayCommendId] under it; [replayTargetUser] is the one answered, [commentPostType] the post's
 * kind for statistics.
 */
@Parcelize
data class CommentIntentParams(
    val commentType: Int,
    val commentPostId: Long,
    val replayTargetUser: PostUser?,
    val replayCommendId: Long?,
    val commentPostType: String?
) : Parcelable

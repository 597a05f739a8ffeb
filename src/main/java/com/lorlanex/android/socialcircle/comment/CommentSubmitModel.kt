package com.lorlanex.android.socialcircle.comment

import com.lorlanex.android.socialcircle.data.entity.PostImageInfo

/** The body of a published comment: its text and pictures, the post, and the comment replied to. */
class CommentSubmitModel {
    var content: String? = null
    var articleId: Long = 0
    var replyCommentId: Long? = null
    var imageList: MutableList<PostImageInfo>? = null
}

package com.lorlanex.android.socialcircle.post.detail

import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.model.SocialCircleParams

/** A question the user answered: the answer with the question it quotes, then the comments. */
class PostAnswerDetailFragment : PostDetailFragment() {

    companion object {
        fun newInstance(params: SocialCircleParams, postId: Long, postModel: PostModel?): PostAnswerDetailFragment =
            PostAnswerDetailFragment().apply { arguments = PostDetailFragment.detailArguments(params, postId, postModel) }
    }
}

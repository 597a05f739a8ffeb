package com.lorlanex.android.socialcircle.post.detail

import com.lorlanex.android.socialcircle.SocialCircleResources
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.model.SocialCircleParams

/** A question the user asked: the question heads the page, the answers and comments follow. */
class PostQuestionDetailFragment : PostDetailFragment() {

    override fun getPostItemType(post: PostModel): Int = SocialCircleResources.ItemViewTypes.QUESTION_POST_ITEM

    companion object {
        fun newInstance(params: SocialCircleParams, postId: Long, postModel: PostModel?): PostQuestionDetailFragment =
            PostQuestionDetailFragment().apply { arguments = PostDetailFragment.detailArguments(params, postId, postModel) }
    }
}

package com.lorlanex.android.socialcircle.my.question

import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.net.SocialCirclePostApi
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.post.PagedPostListFragment

/** The questions the user asked in a circle, page by page, as the circle's list shows posts; a tap opens the question. */
class MyQuestionPostListFragment : PagedPostListFragment() {

    override suspend fun loadPage(offset: Int, limit: Int): List<PostModel> =
        SocialCirclePostApi.getMyQuestionPosts(mParams!!.circleId, offset, limit)

    companion object {
        @JvmStatic
        fun newInstance(params: SocialCircleParams): MyQuestionPostListFragment {
            return MyQuestionPostListFragment().apply { arguments = arguments(params, "我的提问页") }
        }
    }
}

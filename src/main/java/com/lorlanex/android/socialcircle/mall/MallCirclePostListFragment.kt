package com.lorlanex.android.socialcircle.mall

import com.lorlanex.android.socialcircle.data.entity.CircleInfoModel
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.net.SocialCirclePostApi
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.post.PagedPostListFragment

/** The posts of a circle on its introduce page; each refresh also loads the circle's info for the page. */
class MallCirclePostListFragment : PagedPostListFragment() {

    private var onCircleInfoListener: ((CircleInfoModel) -> Unit)? = null

    private val circleId: Int get() = mParams?.circleId ?: 0

    fun setOnCircleInfoListener(listener: (CircleInfoModel) -> Unit) {
        onCircleInfoListener = listener
    }

    override suspend fun loadPage(offset: Int, limit: Int): List<PostModel> {
        if (offset == 0) {
            onCircleInfoListener?.invoke(SocialCirclePostApi.getCircleInfo(circleId))
        }
        val posts = SocialCirclePostApi.getCirclePosts(circleId, offset, limit)
        // Without paging on, the page shows the first page only.
        return if (offset > 0 && arguments?.getBoolean("load_more") != true) emptyList() else posts
    }

    companion object {
        /** [loadMore]: whether the list pages on past the first page; [sourcePage] names the page it is shown on. */
        @JvmStatic
        fun newInstance(circleId: String, loadMore: Boolean, sourcePage: String): MallCirclePostListFragment {
            return MallCirclePostListFragment().apply {
                arguments = arguments(SocialCircleParams(circleId = circleId.toIntOrNull() ?: 0), sourcePage).apply {
                    putBoolean("load_more", loadMore)
                }
            }
        }
    }
}

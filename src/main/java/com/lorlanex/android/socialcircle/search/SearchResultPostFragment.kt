/*
 * The posts tab of a circle search. Each page comes from SocialCirclePostApi.search, called with
 * the circle id, the keyword (empty when null), the business type and the offset and limit. Each
 * row shows the post's content text, and tapping that text opens the post's detail in the same
 * circle.
 */
package com.lorlanex.android.socialcircle.search

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.drake.brv.BindingAdapter
import com.lorlanex.android.socialcircle.SocialCircleRouter
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.net.SocialCirclePostApi
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.search.model.SocialCircleSearchParams

/** The posts a circle search finds; a tap opens the post. */
open class SearchResultPostFragment : SearchResultListFragment<PostModel>() {

    /**
     * The cursor is ignored, and the base returns none. The same endpoint also serves the tag tab,
     * and only searchParams.businessType tells the server which kind to return.
     */
    override suspend fun loadPage(offset: Int, limit: Int, cursor: Any?): List<PostModel> =
        SocialCirclePostApi.search(params.circleId, searchParams.keyword.orEmpty(), searchParams.businessType, offset, limit)

    override fun BindingAdapter.onSetupItems(rv: RecyclerView) {
        addType<PostModel>(R.layout.social_circle_post_list_item)
        onBind {
            findView<TextView>(R.id.tv_content).text = getModel<PostModel>().content
        }
        onClick(R.id.tv_content) {
            val post = getModel<PostModel>()
            // The whole found post goes along with its id, and the circle params keep the detail
            // page in this circle.
            SocialCircleRouter.openPostDetail(requireActivity(), params, post.id, post, false, null)
        }
    }

    companion object {
        /**
         * Lets Java call SearchResultPostFragment.create directly. SearchResultSummaryFragment
         * subclasses this class and reuses its loading and rows.
         */
        @JvmStatic
        fun create(params: SocialCircleParams, searchParams: SocialCircleSearchParams): SearchResultPostFragment =
            SearchResultPostFragment().withArgs(params, searchParams)
    }
}

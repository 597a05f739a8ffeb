/*
 * The tags tab of a circle search. It sends the same search request as the posts tab but reads the
 * result as CircleTagModel items. Each row binds the tag name through its item binding, and a tap
 * opens that tag's post list in the same circle.
 */
package com.lorlanex.android.socialcircle.search

import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.drake.brv.BindingAdapter
import com.lorlanex.android.socialcircle.data.entity.tag.CircleTagModel
import com.lorlanex.android.socialcircle.data.net.SocialCirclePostApi
import com.lorlanex.android.socialcircle.databinding.SocialCircleSearchMainTagItemBinding
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.search.model.SocialCircleSearchParams
import com.lorlanex.android.socialcircle.startTagArticleList

/** The tags a circle search finds; a tap lists the tag's posts. */
class SearchResultTagFragment : SearchResultListFragment<CircleTagModel>() {

    /**
     * The element type comes only from this signature. The server's choice of tags rests on
     * searchParams.businessType, which is 3 for Tag in SearchResultType.
     */
    override suspend fun loadPage(offset: Int, limit: Int, cursor: Any?): List<CircleTagModel> =
        SocialCirclePostApi.search(params.circleId, searchParams.keyword.orEmpty(), searchParams.businessType, offset, limit)

    override fun BindingAdapter.onSetupItems(rv: RecyclerView) {
        addType<CircleTagModel>(R.layout.social_circle_search_main_tag_item)
        onBind {
            getBinding<SocialCircleSearchMainTagItemBinding>().tvTagName.text = getModel<CircleTagModel>().tagName
        }
        onClick(R.id.tv_tag_name) {
            val tag = getModel<CircleTagModel>()
            // A null tag name is passed on as an empty string, so the list page always gets a
            // non-null name.
            startTagArticleList(requireActivity(), params, tag.tagId, tag.tagName.orEmpty())
        }
    }

    companion object {
        @JvmStatic
        fun create(params: SocialCircleParams, searchParams: SocialCircleSearchParams): SearchResultTagFragment =
            SearchResultTagFragment().withArgs(params, searchParams)
    }
}

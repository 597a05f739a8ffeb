/*
 * Lists the files a circle search finds, one row per file showing its name.
 * SearchResultListFragment calls the overridden loadPage and onSetupItems. A tap opens
 * SocialCircleSearchViewActivity with the file and its post id.
 */
package com.lorlanex.android.socialcircle.search

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.drake.brv.BindingAdapter
import com.lorlanex.android.socialcircle.data.entity.PostFileInfoModel
import com.lorlanex.android.socialcircle.data.net.SocialCirclePostApi
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.search.model.SocialCircleSearchParams
import com.lorlanex.android.socialcircle.search.model.SocialCircleSearchViewParams

/** The files a circle search finds; a tap shows the file (audio played, documents shown). */
class SearchResultFileFragment : SearchResultListFragment<PostFileInfoModel>() {

    /**
     * Paging goes by offset and limit only, and cursor is not used. A null keyword is sent as
     * empty, with the business type taken from the search params.
     */
    override suspend fun loadPage(offset: Int, limit: Int, cursor: Any?): List<PostFileInfoModel> =
        SocialCirclePostApi.search(params.circleId, searchParams.keyword.orEmpty(), searchParams.businessType, offset, limit)

    override fun BindingAdapter.onSetupItems(rv: RecyclerView) {
        addType<PostFileInfoModel>(R.layout.social_circle_post_list_file_item)
        onBind {
            findView<TextView>(R.id.tv_content).text = getModel<PostFileInfoModel>().fileName
        }
        // Only the name text takes taps, not the whole row.
        onClick(R.id.tv_content) {
            val file = getModel<PostFileInfoModel>()
            SocialCircleSearchViewActivity.start(requireActivity(), params, SocialCircleSearchViewParams(file.postId, file))
        }
    }

    companion object {
        @JvmStatic
        fun create(params: SocialCircleParams, searchParams: SocialCircleSearchParams): SearchResultFileFragment =
            SearchResultFileFragment().withArgs(params, searchParams)
    }
}

package com.lorlanex.android.socialcircle.search

import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.search.model.SocialCircleSearchParams

/** Everything a circle search finds, as posts, in the first tab. */
class SearchResultSummaryFragment : SearchResultPostFragment() {

    companion object {
        @JvmStatic
        fun create(params: SocialCircleParams, searchParams: SocialCircleSearchParams): SearchResultSummaryFragment =
            SearchResultSummaryFragment().withArgs(params, searchParams)
    }
}

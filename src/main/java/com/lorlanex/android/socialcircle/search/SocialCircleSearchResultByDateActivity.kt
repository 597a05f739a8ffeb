/*
 * Shows the posts of a date-range search. start() puts the circle params and the date params into
 * the intent. The activity titles itself with the two date strings and hosts a
 * SearchResultByDateFragment, which receives both through its arguments. Each page comes from
 * searchPostsByDate with the start and end times, the order, the offset and the limit.
 */
package com.lorlanex.android.socialcircle.search

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.lorlanex.android.socialcircle.base.SocialCircleBaseSingleFragmentActivity
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.net.SocialCirclePostApi
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.post.PagedPostListFragment
import com.lorlanex.android.socialcircle.search.model.SearchDateParams

/** The circle's posts published between two dates, newest or oldest first. */
class SocialCircleSearchResultByDateActivity : SocialCircleBaseSingleFragmentActivity<SocialCircleParams>() {

    /**
     * A missing extra gives a default SearchDateParams, whose date strings are null.
     */
    private val dateParams: SearchDateParams by lazy {
        intent.getSerializableExtra(EXTRA_DATE_PARAMS) as? SearchDateParams ?: SearchDateParams()
    }

    override fun initView() {
        super.initView()
        // The title uses the date strings, while the query uses startTime and endTime. The caller
        // sets both pairs, and nothing here keeps them in agreement. With null strings the title
        // reads " - ".
        binding.titleBar.setTitle("${dateParams.startDate.orEmpty()} - ${dateParams.endDate.orEmpty()}")
    }

    /**
     * Falls back to default circle params when the base has none.
     */
    override fun createFragment(): Fragment = SearchResultByDateFragment.newInstance(mParams ?: SocialCircleParams(), dateParams)

    companion object {
        // The fragment reads its dates from its arguments, under its own copies of this string.
        private const val EXTRA_DATE_PARAMS = "search_date_params"

        @JvmStatic
        fun start(context: Context, params: SocialCircleParams, dateParams: SearchDateParams) {
            context.startActivity(
                Intent(context, SocialCircleSearchResultByDateActivity::class.java)
                    .putExtra("intent_params", params)
                    .putExtra(EXTRA_DATE_PARAMS, dateParams)
            )
        }
    }
}

/** The list of SocialCircleSearchResultByDateActivity. */
class SearchResultByDateFragment : PagedPostListFragment() {

    private val dateParams: SearchDateParams? by lazy { arguments?.getSerializable("search_date_params") as? SearchDateParams }

    override suspend fun loadPage(offset: Int, limit: Int): List<PostModel> {
        // Without date arguments, both times and the order are 0.
        val dates = dateParams ?: SearchDateParams()
        // The `!!` throws when the arguments gave no circle params.
        return SocialCirclePostApi.searchPostsByDate(
            mParams!!.circleId, dates.startTime, dates.endTime, dates.order, offset, limit
        )
    }

    companion object {
        fun newInstance(params: SocialCircleParams, dateParams: SearchDateParams): SearchResultByDateFragment {
            return SearchResultByDateFragment().apply {
                arguments = arguments(params, "按日期搜索结果页").apply {
                    // This key and the one the lazy dateParams reads are separate literals that
                    // have to stay equal.
                    putSerializable("search_date_params", dateParams)
                }
            }
        }
    }
}

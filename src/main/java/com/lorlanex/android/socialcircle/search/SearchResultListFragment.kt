/*
 * Base of each search-results tab: it reads the circle and the search from its arguments, under
 * the keys that withArgs writes, and leaves page loading and item binding to subclasses. From
 * onCreate to onDestroy it listens on the default EventBus. A "social_circle_search_refresh"
 * message swaps in a new keyword and starts a new load, so every live tab searches again. Paging
 * is by offset only.
 */
package com.lorlanex.android.socialcircle.search

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.drake.brv.PageRefreshLayout
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.socialcircle.base.BaseListFragment
import com.lorlanex.android.socialcircle.databinding.SocialCirclePostListFragmentBinding
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.search.model.SocialCircleSearchParams
import de.greenrobot.event.EventBus

/**
 * One tab of the search results: what the search finds of its business type, page by page; a new
 * keyword from the results page searches again.
 */
abstract class SearchResultListFragment<T> :
    BaseListFragment<T, SocialCirclePostListFragmentBinding>(R.layout.social_circle_post_list_fragment) {

    protected val params: SocialCircleParams by lazy {
        arguments?.getParcelable<SocialCircleParams>("intent_params") ?: SocialCircleParams()
    }
    /**
     * Later loads read the keyword from this one object, and the refresh message writes to it in
     * place.
     */
    protected val searchParams: SocialCircleSearchParams by lazy {
        arguments?.getParcelable<SocialCircleSearchParams>("circle_search_params") ?: SocialCircleSearchParams()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun onEventMainThread(msg: AppMessage) {
        // Between onDestroyView and onDestroy the fragment is still registered but has no view, so
        // the message is skipped then.
        if (msg.type == "social_circle_search_refresh" && view != null) {
            // Data that is not a String sets the keyword to null, which the subclasses send as an
            // empty string.
            searchParams.keyword = msg.data as? String
            getRefreshLayout().showLoading(refresh = true)
        }
    }

    override fun getRecyclerView(): RecyclerView = binding.rv

    override fun getRefreshLayout(): PageRefreshLayout = binding.root

    override fun toModel(raw: T): Any = raw as Any

    override fun getCursor(): Long? = null
}

/** Gives a results tab the circle and the search it shows. */
internal fun <F : SearchResultListFragment<*>> F.withArgs(params: SocialCircleParams, searchParams: SocialCircleSearchParams): F {
    arguments = Bundle().apply {
        putParcelable("intent_params", params)
        putParcelable("circle_search_params", searchParams)
    }
    return this
}

package com.lorlanex.android.socialcircle.post

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scope
import com.lorlanex.android.socialcircle.R
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.databinding.SocialCirclePostListFragmentBinding
import com.lorlanex.android.socialcircle.model.SocialCircleParams

/**
 * A circle's post list that loads its posts page by page from the server ([loadPage]); the items, their clicks,
 * comments and audio are the base's. The first page loads when the view is made, the next on scrolling down.
 */
abstract class PagedPostListFragment :
    BasePostListFragment<SocialCirclePostListFragmentBinding>(R.layout.social_circle_post_list_fragment) {

    protected open val pageSize = 20

    protected abstract suspend fun loadPage(offset: Int, limit: Int): List<PostModel>

    /** The rows above the posts (entrances such as the featured posts'), loaded with the first page. */
    protected open suspend fun loadHeaderModels(): List<Any> = emptyList()

    override fun getSourcePage(): String? = arguments?.getString("source_page")

    override fun getRecyclerView(): RecyclerView = binding.rv

    override fun getRefreshLayout(): PageRefreshLayout = binding.root

    override fun initData() {
        getRefreshLayout().onRefresh {
            scope {
                val posts = loadPage(0, pageSize)
                val headers = loadHeaderModels()
                postList.clear()
                postList.addAll(posts)
                checkLiveOperator(posts)
                addData(headers + posts, isEmpty = { postList.isEmpty() && headers.isEmpty() }, hasMore = { posts.size >= pageSize })
            }.catch { e ->
                Log.e("PagedPostListFragment", "loading the posts failed", e)
                showError()
            }
        }
        getRefreshLayout().onLoadMore {
            scope {
                val posts = loadPage(postList.size, pageSize)
                postList.addAll(posts)
                checkLiveOperator(posts)
                addData(posts, hasMore = { posts.size >= pageSize })
            }
        }
        getRefreshLayout().showLoading()
    }

    companion object {
        /** The arguments of a list for the circle in [params], shown on [sourcePage]. */
        @JvmStatic
        fun arguments(params: SocialCircleParams, sourcePage: String): Bundle = Bundle().apply {
            putParcelable("intent_params", params)
            putString("source_page", sourcePage)
        }
    }
}

/*
 * Lists the user's posts of one list type in a circle, PAGE_SIZE at a time, through the refresh
 * layout at the binding's root. The base class gets the list through getRecyclerView. initView
 * binds each row's text and attaches PostBindingAdapter's shared item and media clicks. initData
 * then registers the page loader and starts the first load. create stores the params and the list
 * type as arguments.
 */
package com.lorlanex.android.socialcircle.my.foot

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.net.SocialCirclePostApi
import com.lorlanex.android.socialcircle.databinding.SocialCirclePostListFragmentBinding
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.post.bean.PostBindingAdapter

/**
 * A list of the user's posts of one list type (e.g. the collected ones), page by page, under the
 * header its page shrinks as the list scrolls.
 */
class MyPrintPostListFragment :
    BaseHeaderScrollFragment<SocialCirclePostListFragmentBinding>(R.layout.social_circle_post_list_fragment) {

    /**
     * This is 0 when the arguments or the key are missing. 0 is the ordinal of
     * ListType.MY_COLLECT_LIST.
     */
    private val listType: Int by lazy { arguments?.getInt("list_type") ?: 0 }

    override fun getRecyclerView(): RecyclerView = binding.rv

    override fun initView() {
        binding.rv.linear().setup {
            addType<PostModel>(R.layout.social_circle_post_list_item)
            onBind {
                findView<TextView>(R.id.tv_content).text = getModel<PostModel>().content
            }
            PostBindingAdapter.setupItemClick(this)
            PostBindingAdapter.setupMediaClick(this)
        }
    }

    /**
     * showLoading with refresh = true starts the first load through the same onRefresh block.
     */
    override fun initData() {
        binding.root.onRefresh {
            scope {
                val circleId = params?.circleId ?: 0
                // index is the page the layout is loading. At startIndex the offset is 0, on the
                // next page 20, then 40.
                val offset = (index - PageRefreshLayout.startIndex) * PAGE_SIZE
                val posts = SocialCirclePostApi.getMyCollectPosts(circleId, listType, offset, PAGE_SIZE)
                // A short page, say 13 posts, ends paging. A full page of 20 lets the layout ask
                // for the next index.
                addData(posts, hasMore = { posts.size >= PAGE_SIZE })
            }
        }.showLoading(refresh = true)
    }

    companion object {
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun create(params: SocialCircleParams, listType: Int): MyPrintPostListFragment {
            return MyPrintPostListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("intent_params", params)
                    putInt("list_type", listType)
                }
            }
        }
    }
}

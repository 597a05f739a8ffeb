package com.lorlanex.android.socialcircle.mall

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.lorlanex.android.socialcircle.base.BaseListFragment
import com.lorlanex.android.socialcircle.data.entity.CircleInfoModel
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.net.SocialCirclePostApi
import com.lorlanex.android.socialcircle.databinding.SocialCirclePostListFragmentBinding

/** The posts of a circle on its introduce page; each refresh also loads the circle's info for the page. */
class MallCirclePostListFragment :
    BaseListFragment<PostModel, SocialCirclePostListFragmentBinding>(R.layout.social_circle_post_list_fragment) {

    private var onCircleInfoListener: ((CircleInfoModel) -> Unit)? = null

    private val circleId: Int by lazy { arguments?.getString("circle_id")?.toIntOrNull() ?: 0 }

    fun setOnCircleInfoListener(listener: (CircleInfoModel) -> Unit) {
        onCircleInfoListener = listener
    }

    override fun getRecyclerView(): RecyclerView = binding.rv

    override fun getRefreshLayout(): PageRefreshLayout = binding.root

    override fun canLoadMore(): Boolean = arguments?.getBoolean("load_more") ?: false

    override suspend fun loadPage(offset: Int, limit: Int, cursor: Any?): List<PostModel> {
        if (offset == 0) {
            onCircleInfoListener?.invoke(SocialCirclePostApi.getCircleInfo(circleId))
        }
        return SocialCirclePostApi.getCirclePosts(circleId, offset, limit)
    }

    override fun toModel(raw: PostModel): Any = raw

    override fun getCursor(): Long? = null

    override fun BindingAdapter.onSetupItems(rv: RecyclerView) {
        addType<PostModel>(R.layout.social_circle_post_list_item)
        onBind {
            findView<TextView>(R.id.tv_content).text = getModel<PostModel>().content
        }
    }

    companion object {
        /** [loadMore]: whether the list pages on past the first page; [sourcePage] names the page it is shown on. */
        @JvmStatic
        fun newInstance(circleId: String, loadMore: Boolean, sourcePage: String): MallCirclePostListFragment {
            return MallCirclePostListFragment().apply {
                arguments = Bundle().apply {
                    putString("circle_id", circleId)
                    putBoolean("load_more", loadMore)
                    putString("source_page", sourcePage)
                }
            }
        }
    }
}

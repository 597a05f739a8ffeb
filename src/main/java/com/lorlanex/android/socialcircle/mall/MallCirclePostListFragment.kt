package com.lorlanex.android.socialcircle.mall

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.lorlanex.android.socialcircle.R
import com.lorlanex.android.socialcircle.activerank.ActiveRankActivity
import com.lorlanex.android.socialcircle.data.entity.CircleInfoModel
import com.lorlanex.android.socialcircle.data.entity.FeaturedEntranceModel
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.entity.PostSchedulePublishModel
import com.lorlanex.android.socialcircle.data.net.SocialCirclePostApi
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.my.foot.MyCollectPostListActivity
import com.lorlanex.android.socialcircle.my.question.MyQuestionPostListActivity
import com.lorlanex.android.socialcircle.post.PagedPostListFragment
import com.lorlanex.android.socialcircle.post.column.CircleColumnListActivity
import com.lorlanex.android.socialcircle.post.publish.PostPublishActivity
import com.lorlanex.android.socialcircle.search.SocialCircleSearchActivity

/**
 * The posts of a circle on its introduce page; each refresh also loads the circle's info for the page. Above the
 * posts: the circle's entrances (write, search, columns, ranking, the user's collections and questions: the pages
 * whose start() nothing else calls), and the featured and scheduled posts when there are any.
 */
class MallCirclePostListFragment : PagedPostListFragment() {

    /** The row of the circle's entrances. */
    class CircleEntranceModel

    private var onCircleInfoListener: ((CircleInfoModel) -> Unit)? = null

    private val circleId: Int get() = mParams?.circleId ?: 0

    fun setOnCircleInfoListener(listener: (CircleInfoModel) -> Unit) {
        onCircleInfoListener = listener
    }

    override suspend fun loadPage(offset: Int, limit: Int): List<PostModel> {
        if (offset == 0) {
            val circleInfo = SocialCirclePostApi.getCircleInfo(circleId)
            mParams?.circleName = circleInfo.circleName
            mParams?.secondCategoryName = circleInfo.secondCategoryName
            onCircleInfoListener?.invoke(circleInfo)
        }
        val posts = SocialCirclePostApi.getCirclePosts(circleId, offset, limit)
        // Without paging on, the page shows the first page only.
        return if (offset > 0 && arguments?.getBoolean("load_more") != true) emptyList() else posts
    }

    override suspend fun loadHeaderModels(): List<Any> {
        val headers = mutableListOf<Any>(CircleEntranceModel())
        val featured = SocialCirclePostApi.getFeaturePosts(circleId, 0, 100).size
        if (featured > 0) {
            headers.add(FeaturedEntranceModel(featured))
        }
        val scheduled = SocialCirclePostApi.getSchedulePosts(circleId, 0, 100).size
        if (scheduled > 0) {
            headers.add(PostSchedulePublishModel(scheduled))
        }
        return headers
    }

    override fun getExtraSetup(): (BindingAdapter.(RecyclerView) -> Unit) = {
        addType<CircleEntranceModel>(R.layout.social_circle_entrance_item)
        onClick(
            R.id.tv_entrance_publish, R.id.tv_entrance_search, R.id.tv_entrance_column, R.id.tv_entrance_rank,
            R.id.tv_entrance_collect, R.id.tv_entrance_question
        ) { viewId ->
            val params: SocialCircleParams = mParams!!
            val activity = requireActivity()
            when (viewId) {
                R.id.tv_entrance_publish -> PostPublishActivity.start(activity, params, true)
                R.id.tv_entrance_search -> SocialCircleSearchActivity.start(activity, params)
                R.id.tv_entrance_column -> CircleColumnListActivity.start(activity, params)
                R.id.tv_entrance_rank -> ActiveRankActivity.start(activity, params)
                R.id.tv_entrance_collect -> MyCollectPostListActivity.start(activity, params)
                R.id.tv_entrance_question -> MyQuestionPostListActivity.start(activity, params)
            }
        }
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

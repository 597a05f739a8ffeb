/*
 * Shows one circle's active-member ranking for a single span as a list. create stores the circle
 * params and the span code in the fragment arguments, and the fragment reads them back when it
 * needs them. loadPage asks getActiveRank for up to limit entries of that circle and span.
 * canLoadMore is always false and getCursor always null, so no further pages or cursor paging are
 * offered. Each row shows the member's rank, nickname and active points.
 */
package com.lorlanex.android.socialcircle.activerank

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.lorlanex.android.socialcircle.base.BaseListFragment
import com.lorlanex.android.socialcircle.data.entity.ActiveRankModel
import com.lorlanex.android.socialcircle.data.net.SocialCirclePostApi
import com.lorlanex.android.socialcircle.databinding.SocialCirclePostListFragmentBinding
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import rankpage.RankPage
import rankpage.RefreshablePage

/** The circle's active members of one period (ActiveRankType.type), by rank. */
class WeeklyRankFragment :
    BaseListFragment<ActiveRankModel, SocialCirclePostListFragmentBinding>(R.layout.social_circle_post_list_fragment),
    RankPage, RefreshablePage {

    /**
     * Read from the arguments once, on first use. It is null when the fragment was built without
     * create, and loadPage then sends circle id 0.
     */
    private val params: SocialCircleParams? by lazy { arguments?.getParcelable<SocialCircleParams>("intent_params") }

    override val categoryName: String?
        get() = params?.secondCategoryName

    /**
     * Read from the arguments on each access. Without a stored value it is 0, which matches none
     * of the ActiveRankType codes 1 to 4.
     */
    override val type: Int
        get() = arguments?.getInt("rank_type") ?: 0

    override fun refresh() {
        // Skipped while the fragment has no view, because the refresh layout is the root of the
        // view binding.
        if (view != null) getRefreshLayout().showLoading(refresh = true)
    }

    override fun canLoadMore(): Boolean = false

    override fun getRecyclerView(): RecyclerView = binding.rv

    override fun getRefreshLayout(): PageRefreshLayout = binding.root

    /**
     * offset and cursor are ignored, so each load fetches the top limit entries of the ranking
     * from the start.
     */
    override suspend fun loadPage(offset: Int, limit: Int, cursor: Any?): List<ActiveRankModel> =
        SocialCirclePostApi.getActiveRank(params?.circleId ?: 0, type, limit)

    override fun toModel(raw: ActiveRankModel): Any = raw

    override fun getCursor(): Long? = null

    override fun BindingAdapter.onSetupItems(rv: RecyclerView) {
        addType<ActiveRankModel>(R.layout.social_circle_active_rank_item)
        onBind {
            val model = getModel<ActiveRankModel>()
            // The int fields are shown as text, so rank 3 becomes "3".
            findView<TextView>(R.id.tv_rank).text = model.rank.toString()
            findView<TextView>(R.id.tv_name).text = model.nickName
            findView<TextView>(R.id.tv_point).text = model.activePoint.toString()
        }
    }

    companion object {
        @JvmStatic
        fun create(params: SocialCircleParams, type: Int): WeeklyRankFragment {
            return WeeklyRankFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("intent_params", params)
                    putInt("rank_type", type)
                }
            }
        }
    }
}

package com.lorlanex.android.socialcircle.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.lorlanex.android.socialcircle.base.BaseListFragment
import com.lorlanex.android.socialcircle.base.SocialCircleBaseSingleFragmentActivity
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.net.SocialCirclePostApi
import com.lorlanex.android.socialcircle.databinding.SocialCirclePostListFragmentBinding
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.search.model.SearchDateParams

/** The circle's posts published between two dates, newest or oldest first. */
class SocialCircleSearchResultByDateActivity : SocialCircleBaseSingleFragmentActivity<SocialCircleParams>() {

    private val dateParams: SearchDateParams by lazy {
        intent.getSerializableExtra(EXTRA_DATE_PARAMS) as? SearchDateParams ?: SearchDateParams()
    }

    override fun initView() {
        super.initView()
        binding.titleBar.setTitle("${dateParams.startDate.orEmpty()} - ${dateParams.endDate.orEmpty()}")
    }

    override fun createFragment(): Fragment = SearchResultByDateFragment.newInstance(mParams ?: SocialCircleParams(), dateParams)

    companion object {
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
class SearchResultByDateFragment :
    BaseListFragment<PostModel, SocialCirclePostListFragmentBinding>(R.layout.social_circle_post_list_fragment) {

    private val params: SocialCircleParams? by lazy { arguments?.getParcelable<SocialCircleParams>("intent_params") }
    private val dateParams: SearchDateParams? by lazy { arguments?.getSerializable("search_date_params") as? SearchDateParams }

    override fun getRecyclerView(): RecyclerView = binding.rv

    override fun getRefreshLayout(): PageRefreshLayout = binding.root

    override suspend fun loadPage(offset: Int, limit: Int, cursor: Any?): List<PostModel> {
        val dates = dateParams ?: SearchDateParams()
        return SocialCirclePostApi.searchPostsByDate(
            params?.circleId ?: 0, dates.startTime, dates.endTime, dates.order, offset, limit
        )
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
        fun newInstance(params: SocialCircleParams, dateParams: SearchDateParams): SearchResultByDateFragment {
            return SearchResultByDateFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("intent_params", params)
                    putSerializable("search_date_params", dateParams)
                }
            }
        }
    }
}

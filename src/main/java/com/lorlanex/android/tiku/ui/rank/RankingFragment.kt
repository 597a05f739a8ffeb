/*
 * Shows one ranking list for a category and type, fetched by a RankingPresenter that is attached
 * in onCreate and detached in onDestroy. onCreateView reads the arguments set by newInstance and
 * hooks the status view and pull-to-refresh up to reload. It then starts the first load, and the
 * presenter answers through onGetRankingDataSuccess or onGetRankingDataFailure. A successful
 * response rebuilds the adapter in this order: the user's own row, a header row, then one row per
 * ranking entry or a single empty row.
 */
package com.lorlanex.android.tiku.ui.rank

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentRankBinding
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.rank.RankingBean
import com.lorlanex.android.tiku.data.rank.RankingModel
import com.lorlanex.android.tiku.ui.rank.adapter.RankingAdapter
import com.lorlanex.android.tiku.utils.UserHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.yy.android.educommon.log.Logger
import rankitem.EmptyRankItem
import rankitem.RankHeaderItem
import rankitem.RankItem
import rankitem.UserRankItem
import rank.RankingContract
import rank.RankingPresenter

open class RankingFragment : AppScreenAutoBaseFragment(), RankingContract.RankingView {
    private lateinit var binding: FragmentRankBinding

    /**
     * Set in onCreate; getData does nothing while it is null.
     */
    private var presenter: RankingContract.RankingPresenter<RankingContract.RankingView>? = null
    private lateinit var adapter: RankingAdapter
    private var categoryId = 0
    /**
     * Stored as a string because newInstance writes the Long id with toString.
     */
    private var boxId = "0"
    private var type = 1

    private fun getData() {
        presenter?.run {
            // Each load sends the current authorization with categoryId and type; results come
            // back through the RankingView callbacks.
            loadRankingList(UserHelper.getAuthorization(), categoryId, type)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = RankingPresenter<RankingContract.RankingView>(ApiFactory.getInstance().jApi).apply {
            onAttach(this@RankingFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Missing keys fall back to type 1, category 0 and the current box id.
        arguments?.run {
            boxId = getString("extra_box_id", boxId)
            type = getInt("extra_type", 1)
            categoryId = getInt("extra_category_id", 0)
        }

        binding = FragmentRankBinding.inflate(layoutInflater)
        // Assigned to the inherited status field that the failure handler below uses.
        mLoadingStatusView = binding.statusView

        binding.smartRefreshLayout.recyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // Tapping the status view, for example on the error screen, retries the load.
        mLoadingStatusView.setOnClickListener { v: View? ->
            getData()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        with(binding.smartRefreshLayout) {
            setOnRefreshListener {
                getData()
            }
        }

        if (type == 5 || type == 6) {
            binding.tips.visibility = View.VISIBLE
        } else {
            binding.tips.visibility = View.GONE
        }

        binding.smartRefreshLayout.setEnableRefresh(false) // 默认再前面控制下拉刷新

        adapter = RankingAdapter(requireActivity())
        binding.smartRefreshLayout.recyclerView.adapter = adapter
        getData()
        return binding.root
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }

    /**
     * Shows an error state built from the throwable and ends any running refresh; refresh stays
     * disabled if no load has succeeded yet.
     */
    override fun onGetRankingDataFailure(ex: Throwable) {
        Logger.e(this, "onGetRankingDataFailure: ", ex)
        mLoadingStatusView.showErrorViewByThrowable(ex)
        binding.smartRefreshLayout.finishRefresh()
    }

    override fun onGetRankingDataSuccess(type: Int, body: RankingModel) {
        // Pull-to-refresh is enabled only after the first success.
        binding.smartRefreshLayout.setEnableRefresh(true)
        binding.smartRefreshLayout.finishRefresh()

        // The list is rebuilt from scratch on each success, so repeated refreshes never duplicate
        // rows.
        adapter.clearData()
        val userRank: RankingBean = body.userRank
        // A missing name or avatar in the user's own entry falls back to the locally stored
        // nickname and face.
        if (TextUtils.isEmpty(userRank.name)) {
            userRank.name = UserHelper.getNickname()
        }
        if (TextUtils.isEmpty(userRank.headImg)) {
            userRank.headImg = UserHelper.getUser(context).face
        }

        // 添加用户排名
        adapter.addData(UserRankItem(userRank))
        // 添加头部标题
        adapter.addData(RankHeaderItem(type))
        // 添加列表
        val rankingBeanList: List<RankingBean> =
            body.rankingBeanList
        if (rankingBeanList.size > 0) {
            for (rankingBean in body.rankingBeanList) {
                // Uses the callback's type, not the field: with type 5, an entry arriving with
                // type 0 is shown as 5, while non-zero types are kept.
                if (rankingBean.type == 0) {
                    rankingBean.type = type
                }
                adapter.addData(RankItem(rankingBean))
            }
        } else {
            // An empty list still gives three rows: the user row, the header and this placeholder.
            adapter.addData(EmptyRankItem())
        }
        adapter.notifyDataSetChanged()
    }

    override fun showLoadingView() {
        // The full loading view appears only while the adapter is empty; after any success it
        // holds at least three rows, so a refresh keeps them visible.
        if (adapter.itemCount == 0) {
            super.showLoadingView()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(boxId: Long, categoryId: Int, type: Int): RankingFragment {
            // The fragment reads all three keys back in onCreateView.
            val bundle = Bundle()
            bundle.putString("extra_box_id", boxId.toString())
            bundle.putInt("extra_category_id", categoryId)
            bundle.putInt("extra_type", type)

            val fragment = RankingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}

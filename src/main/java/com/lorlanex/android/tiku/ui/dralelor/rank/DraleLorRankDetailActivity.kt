/*
 * Shows the ranking detail screen for one exam. onCreate reads the examId extra, attaches a
 * presenter and requests the ranking detail, whose reply arrives in showRankingListDetail or
 * onError. A successful reply is kept in mDetailData and feeds a tabbed pager with one
 * DraleLorRankListFragment per entry. The title bar's right action fetches award rules for a
 * dialog, with a loading indicator shown until the reply arrives. An app bar offset listener
 * switches the header between a transparent, white-text style and a white, black-text style as it
 * scrolls.
 */
package com.lorlanex.android.tiku.ui.dralelor.rank

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.android.tiku.fireman.R
import com.google.android.material.appbar.AppBarLayout
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtil
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.dralelor.response.DraleLorRuleInfoRes
import com.lorlanex.android.tiku.data.dralelor.response.MockRankingListDetailRes
import com.lorlanex.android.tiku.ui.dralelor.rank.fragment.DraleLorRankListFragment
import com.lorlanex.android.tiku.ui.dralelor.rank.widget.MockPresentRuleDialog
import com.lorlanex.android.tiku.utils.ToastUtils
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.studycenter.memorycard.htmlspanner.HtmlSpanner
import com.yy.android.educommon.log.Logger
import com.lorlanex.android.platform.utils.DisplayUtils
import app.ui.binding.DraleLorRankDetailBinding
import dralelor.DraleLorContract
import dralelor.DraleLorRankingPresenter
import kotlin.jvm.JvmStatic

class DraleLorRankDetailActivity : AppBaseActivity(), DraleLorContract.View2 {

    /**
     * Stays 0 when the extra is missing; it is sent with every presenter request and passed to
     * each tab fragment.
     */
    private var examId: Long = 0

    /**
     * 标题栏是否处于收缩状态
     */
    private var isTitleBarCollapse: Boolean = false
    private lateinit var binding: DraleLorRankDetailBinding
    /**
     * Assigned only near the end of onCreate, so the click listeners registered earlier depend on
     * being triggered after onCreate has finished.
     */
    private lateinit var mPresenter: DraleLorContract.Presenter<DraleLorContract.View2>

    // 详情数据
    private lateinit var mDetailData: MockRankingListDetailRes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DraleLorRankDetailBinding.inflate(layoutInflater)
        examId = intent.getLongExtra("examId", 0)
        setContentView(binding.root)
        setUIFullScreen(true)
        // The inherited status view is bound here because onError and the empty-result branch both
        // draw on it.
        mLoadingDataStatusView = binding.loadingStatusView
        // Top padding equal to the status bar height keeps the title bar clear of the status bar
        // in full-screen mode.
        binding.titleBarLayout.setPadding(0, DisplayUtils.getStatusBarHeight(this), 0, 0)

        // Tapping the status view, for example after an error, repeats the detail request with the
        // same passport and examId.
        mLoadingDataStatusView.setOnClickListener {
            mPresenter.loadMockRankingListDetail(UserHelper.getUserPassport(this), examId)
        }

        binding.titleBar.setOnRightClickListener { _, _ ->
            LoadingUtils.showLoading(this)
            // The loading shown just above is hidden in both showMockRuleInfo and
            // showMockRuleInfoError.
            mPresenter.loadMockRuleInfo(UserHelper.getUserPassport(this), examId)
        }

        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            val visibleScrollRange =
                appBarLayout.getTotalScrollRange() - Math.abs(i)

            // titlebar little title 出现的临界点
            val criticalHeight =
                appBarLayout.getHeight() - (binding.titleBar.getHeight() + binding.tabLayout.getHeight() + DisplayUtils.getStatusBarHeight(
                    this
                ) +
                        DisplayUtils.dip2px(this, 15f))
            // The offset i is zero or negative, so visibleScrollRange is the scroll still left.
            // Example: a total range of 600 at offset -450 leaves 150. With a bar height of 900,
            // title 150, tabs 120, status 80 and 15dp as 45, the threshold is 505, and 150 <= 505
            // selects the white style.
            if (visibleScrollRange <= criticalHeight) {
                // The flag ensures the colours are applied once per transition instead of on every
                // offset callback.
                if (!isTitleBarCollapse) {
                    binding.titleBarLayout.setBackgroundColor(Color.WHITE)
                    binding.tabLayout.setBackgroundColor(Color.WHITE)
                    binding.titleBar.setTitleTextColor(Color.BLACK)
                    binding.titleBar.setRightTextColor(Color.BLACK)
                    binding.titleBar.setLeftTextBackground(com.tanodxyz.itext722g.R.mipmap.common_back)
                    StatusBarUtil.setStatusBarLightMode(this, true)
                    binding.tabLayout.setTabTextColors(
                        resources.getColor(com.tanodxyz.itext722g.R.color.primary_gray),
                        Color.BLACK
                    )
                    binding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.theme_primary_color))
                    isTitleBarCollapse = true
                }
            } else {
                if (isTitleBarCollapse) {
                    // Restores the transparent look, with semi-transparent white for unselected
                    // tabs and solid white for the selected one.
                    binding.titleBarLayout.setBackgroundColor(Color.TRANSPARENT)
                    binding.titleBar.setTitleTextColor(Color.WHITE)
                    binding.titleBar.setRightTextColor(Color.WHITE)
                    binding.titleBar.setLeftTextBackground(R.mipmap.common_back_white)
                    StatusBarUtil.setStatusBarLightMode(this, false)
                    binding.tabLayout.setBackgroundColor(Color.TRANSPARENT)
                    binding.tabLayout.setTabTextColors(
                        Color.parseColor("#99FFFFFF"),
                        Color.WHITE
                    )
                    binding.tabLayout.setSelectedTabIndicatorColor(Color.WHITE)
                    isTitleBarCollapse = false
                }
            }
        })

        // The presenter is attached before the first load so that its replies can reach this view.
        mPresenter = DraleLorRankingPresenter(ApiFactory.getInstance().getJApi())
        mPresenter.onAttach(this)
        mPresenter.loadMockRankingListDetail(UserHelper.getUserPassport(this), examId)
    }

    override fun onDestroy() {
        // Detaches the presenter attached in onCreate before the activity is torn down.
        mPresenter.onDetach()
        super.onDestroy()
    }

    override fun onError(throwable: Throwable) {
        // Tapping this error view retries through the listener set in onCreate.
        mLoadingDataStatusView.showErrorView()
    }

    override fun showMockRuleInfo(draleLorRuleInfoRes: DraleLorRuleInfoRes) {
        LoadingUtils.hideLoading()
        // TextUtils.isEmpty also treats null as empty, which leads to the toast. Otherwise the
        // HTML is flattened to text by Html.fromHtml, and that text is then parsed again by
        // HtmlSpanner for the dialog.
        if (!TextUtils.isEmpty(draleLorRuleInfoRes.data.awardRules)) {
            val dialog = MockPresentRuleDialog(this)
            dialog.setContent(
                HtmlSpanner().fromHtml(
                    Html.fromHtml(draleLorRuleInfoRes.data.awardRules).toString()
                )
            )
            dialog.show()
        } else {
            ToastUtils.showShort(this, "暂无相关奖励规则")
        }
    }

    override fun showMockRuleInfoError(throwable: Throwable) {
        LoadingUtils.hideLoading()
        // The failure is logged with an empty message before the user is told to retry.
        Logger.error("", throwable)
        ToastUtils.showShort(this, "获取奖励规则失败，请重试")
    }

    override fun showRankingListDetail(detailRes: MockRankingListDetailRes) {
        if (detailRes.isSuccessful) {
            // Stored before the adapter is created, because getCount, getItem and getPageTitle all
            // read mDetailData.
            mDetailData = detailRes
            // With this behaviour only the visible page's fragment is resumed, while the other
            // pages stay at STARTED.
            binding.pager.setAdapter(DraleLorRankPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT))
            // The tabs are rebuilt from the adapter's getPageTitle values.
            binding.tabLayout.setupWithViewPager(binding.pager)
        } else {
            mLoadingDataStatusView.showEmptyView("暂无排名数据")
        }
    }

    /**
     * This inner class reads the activity's mDetailData and examId, so it is valid only after a
     * successful detail reply. The page count equals the number of entries.
     */
    inner class DraleLorRankPagerAdapter(fm: FragmentManager, behavior: Int) :
        FragmentPagerAdapter(fm, behavior) {
        override fun getCount(): Int {
            return mDetailData.data.size
        }

        override fun getItem(position: Int): Fragment {
            val data: MockRankingListDetailRes.MockRankingListDetail =
                mDetailData.data[position] as MockRankingListDetailRes.MockRankingListDetail
            return DraleLorRankListFragment.newInstance(
                data,
                examId
            )
        }

        override fun getPageTitle(position: Int): CharSequence? {
            val data: MockRankingListDetailRes.MockRankingListDetail =
                mDetailData.data[position] as MockRankingListDetailRes.MockRankingListDetail
            // A null alias gives an empty tab title.
            return data.categoryAlias ?: ""
        }

    }

    companion object {
        @JvmStatic
        fun start(context: Context, examId: Long) {
            val intent = Intent(context, DraleLorRankDetailActivity::class.java)
            intent.putExtra("examId", examId)
            context.startActivity(intent)
        }
    }


}

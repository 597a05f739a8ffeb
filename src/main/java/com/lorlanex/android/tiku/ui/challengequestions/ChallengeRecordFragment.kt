/*
 * Shows the user's challenge records as a paged list built on BasePageDataFragment.
 * initIntentParams reads the category and title from the arguments. getPresenter builds a
 * ChallengeRecordPresenter for that category, and getListAdapter supplies the rows. Each page
 * arrives through addDataToAdapter and is appended. Because getPresenter reads categoryId, it gets
 * category 0 unless initIntentParams has already filled the field.
 */
package com.lorlanex.android.tiku.ui.challengequestions

import android.os.Bundle
import android.view.ViewGroup
import com.lorlanex.android.platform.mvp.ListPresenter
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.tiku.base.BasePageDataFragment
import com.lorlanex.android.tiku.data.brush.entity.ChallengeRecordBean
import com.lorlanex.android.tiku.ui.challengequestions.adapter.ChallengeRecordListAdapter
import com.tanodxyz.itext722g.R

open class ChallengeRecordFragment : BasePageDataFragment<ChallengeRecordBean, ChallengeRecordBean>() {

    companion object Factory {
        @JvmStatic
        fun createInstance(categoryId: Int, pageTitle: String?): ChallengeRecordFragment {
            val args = Bundle()
            args.putInt("extra_category_id", categoryId)
            args.putString("extra_page_title", pageTitle)
            val fragment = ChallengeRecordFragment()
            fragment.arguments = args
            return fragment
        }
    }

    var categoryId = 0

    lateinit var pageTitle: String

    override fun getPresenter(): ListPresenter<*> {
        return ChallengeRecordPresenter(categoryId)
    }

    override fun getListAdapter(): AbstractBaseRecycleViewAdapter<ChallengeRecordBean> {
        return ChallengeRecordListAdapter(requireActivity())
    }

    override fun getEmptyDataTips(): String {
        return "暂无记录"
    }

    override fun initEvent() {
        super.initEvent()

        // The row is looked up again by position. A missing item or id opens the report with
        // record id 0, passing the current category and title.
        mAdapter.setBaseOnItemClickListener { bean, position ->
            val item = mAdapter.getItem(position)
            ChallengeReportActivity.launch(binding.root.context, categoryId, item?.id?.toLong() ?: 0L, pageTitle, true)
        }
    }

    override fun initIntentParams() {
        val args = arguments
        if (args != null) {
            categoryId = args.getInt("extra_category_id")
            // A missing title becomes an empty string, so pageTitle is initialized whenever
            // arguments exist.
            pageTitle = args.getString("extra_page_title") ?: ""
        }
    }

    override fun getEmptyResourceId(): Int {
        return R.mipmap.platform_empty
    }

    override fun initViews() {
        super.initViews()

        // Horizontal margins are zeroed only when the params are MarginLayoutParams; other params
        // types are left as they are.
        if(mRecyclerView.layoutParams!=null && mRecyclerView.layoutParams is ViewGroup.MarginLayoutParams){
            var params = mRecyclerView.layoutParams
            (params as ViewGroup.MarginLayoutParams).leftMargin = 0
            params.rightMargin = 0
        }
    }

    /**
     * New pages are appended to what the adapter already holds rather than replacing it.
     */
    override fun addDataToAdapter(data: MutableList<ChallengeRecordBean>?) {
        mAdapter.addData(data)
    }
}

/*
 * Shows one mock exam ranking as a vertical list. newInstance packs the ranking detail and exam id
 * into the arguments Bundle, and onCreate reads them back. onViewCreated then builds the adapter
 * rows from the detail: a header that carries the whole detail, then a footer, then one item per
 * ranking entry. Rows are added one at a time and the list is refreshed once at the end.
 */
package com.lorlanex.android.tiku.ui.dralelor.rank.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.data.dralelor.response.MockRankingListDetailRes
import com.lorlanex.android.tiku.ui.dralelor.rank.adapter.DraleLorRankDetailAdapter
import rankmodel.RankFooterModel
import rankmodel.RankHeaderModel
import rankmodel.RankItemModel

class DraleLorRankListFragment : AppScreenAutoBaseFragment() {

    /**
     * Read from the arguments in onCreate; Bundle.getLong yields 0 when the key is absent.
     */
    private var examId: Long? = null
    private var detail: MockRankingListDetailRes.MockRankingListDetail? = null
    private var resumed: Boolean = false
    private lateinit var mAdapter: DraleLorRankDetailAdapter //数据适配器

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // The safe cast leaves detail null if the stored value is missing or of another type,
            // and the header then receives null.
            detail = getSerializable(ARG_DATA) as? MockRankingListDetailRes.MockRankingListDetail
            examId = getLong(ARG_EXAM_ID)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return try {
            // If inflation throws, null is returned; the fragment then has no view, so
            // onViewCreated is not called for it.
            inflater.inflate(R.layout.fragment_mock_exam_rank_list, container, false)
        } catch (ex: Exception) {
            null
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val  rv = view.findViewById<RecyclerView>(R.id.recyclerView)
        rv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mAdapter = DraleLorRankDetailAdapter(requireActivity())
        rv.adapter = mAdapter
        val header = RankHeaderModel()
        header.detail = (detail)
        mAdapter.addData(header)

        val mockRankingList = detail?.mockRankingList
        val bottomDetail = RankFooterModel()
        // The footer is added before the ranking items, so the adapter's list order is header,
        // footer, then the items.
        mAdapter.addData(bottomDetail)
        // If detail or its mockRankingList is null, no ranking rows are added.
        mockRankingList?.forEach {
            val item = RankItemModel()
            item.bean = (it)
            // indexOf returns the position of the first equal element, so entries that compare
            // equal all get that first position.
            item.index = (mockRankingList.indexOf(it))
            mAdapter.addData(item)
        }
        mAdapter.notifyDataSetChanged()
    }

    companion object {
        private const val ARG_EXAM_ID = "examId"
        private const val ARG_DATA = "data"

        /**
         * Passing data through arguments lets the fragment rebuild it after recreation, which is
         * why detail must be Serializable for putSerializable.
         */
        @JvmStatic
        fun newInstance(
            data: MockRankingListDetailRes.MockRankingListDetail,
            examId: Long
        ): DraleLorRankListFragment {
            val f = DraleLorRankListFragment()
            val bundle = Bundle()
            bundle.putLong(ARG_EXAM_ID, examId)
            bundle.putSerializable(ARG_DATA, data)
            f.arguments = bundle
            return f
        }
    }
}

/*
 * Shows a group of mock-exam rankings as a tabbed pager inside one list row, with one page per
 * ranking category and a button that opens the full ranking screen. bind builds a fresh
 * MockRankPagerAdapter from the model's data and attaches it to the ViewPager. It links the
 * TabLayout so tab titles come from getPageTitle, and it stores the activity id on the more
 * button. That button's listener, set once in init, reads the id back from its tag, so bind must
 * have run before the button is tapped.
 */
package app.mall.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.data.dralelor.response.MockRankingListRes
import com.lorlanex.android.tiku.ui.dralelor.detail.model.MockRankModel
import com.lorlanex.android.tiku.ui.dralelor.rank.DraleLorRankDetailActivity
import app.ui.binding.MockItemRankBinding
import app.ui.binding.MockItemRankGroupBinding

class MockRankViewHolder(private val binding: MockItemRankGroupBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.tvMore.setOnClickListener {
            val mockActivityId = it.tag as Long
            DraleLorRankDetailActivity.start(binding.tvMore.context, mockActivityId)
        }
    }

    fun bind(mockRankModel: MockRankModel) {
        // A new adapter is made on every bind, so pages from a previously bound model are dropped
        // rather than updated.
        val pagerAdapter = MockRankPagerAdapter(mockRankModel.data)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tvMore.tag = mockRankModel.mockActivityId
    }

    /**
     * Each page shows only the first three ranking entries, and any further entries are not
     * displayed.
     */
    class MockRankPagerAdapter(val dataList: List<MockRankingListRes.DataBean>) :
        PagerAdapter() {

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun getCount(): Int {
            return dataList.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val itemBinding = MockItemRankBinding.inflate(LayoutInflater.from(container.context))
            val bean = dataList[position]
            // A null or empty list shows the empty text. rankContent is made INVISIBLE rather than
            // GONE, so it still takes its space in the page.
            if (bean.getMockRankingList().isNullOrEmpty()) {
                itemBinding.emptyText.visibility = View.VISIBLE
                itemBinding.rankContent.visibility = View.INVISIBLE
            } else {
                itemBinding.emptyText.visibility = View.GONE
                itemBinding.rankContent.visibility = View.VISIBLE
                // The second and third slots start hidden and rankEmpty starts visible, and the
                // entry count then reveals slots. With 2 entries, slots 1 and 2 show and rankEmpty
                // stays; with 3 or more, slot 3 shows and rankEmpty is hidden.
                itemBinding.rank2.visibility = View.GONE
                itemBinding.rank3.visibility = View.GONE
                itemBinding.rankEmpty.visibility = View.VISIBLE
                val firstBean = bean.getMockRankingList()[0]
                itemBinding.nickName1.text = firstBean.getUserName()
                itemBinding.score1.text = firstBean.getScore()

                val size = bean.getMockRankingList().size
                if (size > 1) {
                    itemBinding.rank2.visibility = View.VISIBLE
                    val secondBean = bean.getMockRankingList()[1]
                    itemBinding.nickName2.text = secondBean.getUserName()
                    itemBinding.score2.text = secondBean.getScore()
                }
                if (size > 2) {
                    itemBinding.rankEmpty.visibility = View.GONE
                    itemBinding.rank3.visibility = View.VISIBLE
                    val thirdBean = bean.getMockRankingList()[2]
                    itemBinding.nickName3.text = thirdBean.getUserName()
                    itemBinding.score3.text = thirdBean.getScore()
                }
            }

            itemBinding.root.apply {
                // The page is added with a fixed height from mock_rank_height and full width. The
                // root view itself is returned as the page key, which isViewFromObject matches by
                // equality and destroyItem removes.
                val lp = ViewPager.LayoutParams()
                lp.height = resources.getDimensionPixelSize(R.dimen.mock_rank_height)
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                container.addView(this, lp)
            }
            return itemBinding.root
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // TabLayout reads these category names as tab titles when setupWithViewPager links it
            // in bind.
            return dataList[position].getCategoryName()
        }

        /**
         * POSITION_NONE makes the ViewPager treat every page as gone on notifyDataSetChanged, so
         * all pages are rebuilt.
         */
        override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
    }
}

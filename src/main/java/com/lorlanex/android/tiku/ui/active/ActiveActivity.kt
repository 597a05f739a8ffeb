/*
 * Shows the goods of one question box, whose id comes from the launch intent, as a vertical list
 * grouped by category with pull-to-refresh. The activity creates a QuestionBoxGoodsPresenter,
 * attaches itself as its view, and requests goods on create and on each refresh. The presenter
 * answers through showLoading, hideLoading, showQuestionGroups or showError. Each delivered group
 * list replaces the adapter as a whole. GoodsAdapter flattens the groups into one run of rows,
 * shows a category header on the first row of each group, and falls back to a single empty-state
 * row when no group holds any item.
 */
package com.lorlanex.android.tiku.ui.active

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import databinding.ActivityActiveBinding
import databinding.ItemGoodsBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.widgets.LoadingDataStatusView
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.EmptyViewHolder
import com.yy.android.educommon.log.Logger
import response.QuestionBoxGoodsRes
import response.QuestionBoxGoodsRes.DataBean

class ActiveActivity : AppBaseActivity(), ActiveContract.ActiveView {

    private lateinit var binding: ActivityActiveBinding
    private lateinit var presenter: ActiveContract.ActivePresenter<ActiveContract.ActiveView>

    /**
     * Reuses the boxId captured in onCreate but reads the authorization again on every refresh, so
     * each request sends the current value.
     */
    private fun requestGoodsOnRefresh(boxId: Long) {
        presenter.getQuestionBoxGoods(boxId, UserHelper.getAuthorization())
    }

    override fun showError(throwable: Throwable) {
        Logger.e(this, "onGetQuestionBoxGoodsFailure: ", throwable)
    }

    override fun showQuestionGroups(pairList: List<Pair<String, List<QuestionBoxGoodsRes.DataBean>>>) {
        // A new adapter is set instead of updating the old one, so every load rebuilds all rows
        // from the new list.
        binding.recyclerView.adapter = GoodsAdapter(pairList)
    }

    override fun hideLoading() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showLoading() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields box id 0, which is passed to the presenter unchanged.
        val boxId = intent.getLongExtra(EXTRA_BOX_ID, 0)
        binding = ActivityActiveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding.swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                requestGoodsOnRefresh(boxId)
            }
        })
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.primary_color)

        // The presenter is attached before the first request so its results have a view to reach;
        // onDestroy detaches it again.
        presenter = QuestionBoxGoodsPresenter(ApiFactory.getInstance().jApi)
        presenter.onAttach(this)
        presenter.getQuestionBoxGoods(boxId, UserHelper.getAuthorization())
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    /**
     * Row positions run through the groups in order, and headers take no positions of their own.
     * With group sizes 2 and 3, positions 0-1 belong to group 0 and positions 2-4 to group 1.
     * Sections are group indexes.
     */
    class GoodsAdapter(private var goodsGroups: List<Pair<String, List<QuestionBoxGoodsRes.DataBean>>>): RecyclerView.Adapter<RecyclerView.ViewHolder>(), SectionIndexer {
        override fun getItemCount(): Int {
            // No items at all gives one row for the empty-state view. A list made only of empty
            // groups counts the same way.
            val count = countGoods()
            return if (count == 0) {
                count + 1
            } else {
                count
            }
        }

        private fun countGoods(): Int {
            if (goodsGroups.isEmpty()) return 0
            return goodsGroups.sumOf { it.second.size }
        }

        /**
         * Walks the groups, advancing the start by each size until position falls inside one. With
         * sizes 2 and 3, position 3 returns the second item of group 1. A position past the last
         * item returns null.
         */
        fun getItem(position: Int): Any? {
            var startPosition = 0
            for (i in goodsGroups.indices) {
                if (position >= startPosition && position < startPosition + goodsGroups[i].second.size) {
                    return goodsGroups[i].second[position - startPosition]
                } else {
                    startPosition += goodsGroups[i].second.size
                }
            }
            return null
        }

        /**
         * Every row shares one type: goods when any item exists, otherwise the single empty row.
         */
        override fun getItemViewType(position: Int): Int {
            return if (countGoods() == 0) {
                return VIEW_TYPE_EMPTY
            } else {
                return VIEW_TYPE_GOODS
            }
        }

        /**
         * Clamps the index into the group range, then sums the sizes of the groups before it. With
         * sizes 2 and 3, section 1 starts at position 2.
         */
        override fun getPositionForSection(sectionIndex: Int): Int {
            val i = if (sectionIndex < 0) {
                0
            } else if (sectionIndex > goodsGroups.size - 1) {
                goodsGroups.size - 1
            } else {
                sectionIndex
            }

            if (i == 0) {
                return 0
            }

            var startPosition = 0
            for (k in 0 until i) {
                startPosition += goodsGroups[k].second.size
            }

            return startPosition
        }

        /**
         * Returns the group whose range holds position. Positions outside every range fall back to
         * section 0.
         */
        override fun getSectionForPosition(position: Int): Int {
            if (position == 0) {
                return 0
            }
            var startPosition = 0
            for (i in goodsGroups.indices) {
                if (position >= startPosition && position < startPosition + goodsGroups[i].second.size) {
                    return i
                } else {
                    startPosition += goodsGroups[i].second.size
                }
            }
            return 0
        }

        /**
         * No section objects are supplied. Only the two position mappings are used, both by
         * onBindViewHolder.
         */
        override fun getSections(): Array<Any> {
            return arrayOf<Any>()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // 1 equals VIEW_TYPE_GOODS; any other type gets the empty-state holder.
            return if (viewType == 1) {
                val binding = ItemGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GoodsViewHolder(binding)
            } else {
                EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_empty_view, parent, false), null)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is GoodsViewHolder) {

                // Maps the row to its group and back to that group's first row, so equality marks
                // the first row, which shows the header. With sizes 2 and 3, row 2 maps to section
                // 1 and back to 2 and shows the header; row 3 maps back to 2 and does not.
                val categoryItemPosition = getPositionForSection(getSectionForPosition(position))
                val item = getItem(position) as DataBean
                // Both branches set visibility because recycled holders keep the previous row's
                // state. The description, button and price below follow the same rule.
                if (categoryItemPosition == position) {
                    holder.binding.tvCategoryName.visibility = View.VISIBLE
                    holder.binding.tvCategoryName.text = item.categoryName
                } else {
                    holder.binding.tvCategoryName.visibility = View.GONE
                }

                holder.binding.tvGoodsName.text = item.goodsName

                if (TextUtils.isEmpty(item.activityDesc)) {
                    holder.binding.tvActivityDesc.visibility = View.GONE
                } else {
                    holder.binding.tvActivityDesc.visibility = View.VISIBLE
                    holder.binding.tvActivityDesc.text = item.activityDesc
                }

                // Status 1 disables the button and greys the price. Any other status enables the
                // button and colours the price red. Each case also gets its own description
                // background.
                if (item.status == 1) {
                    holder.binding.tvActivityDesc.setBackgroundResource(R.drawable.active_bg_actived_activity_desc)
                    holder.binding.btnAction.isEnabled = false
                    holder.binding.btnAction.text = "已激活"
                    holder.binding.tvPrice.setTextColor(Color.parseColor("#FF999999"))

                } else {
                    holder.binding.tvActivityDesc.setBackgroundResource(R.drawable.active_bg_unactive_activity_desc)
                    holder.binding.btnAction.isEnabled = true
                    holder.binding.btnAction.text = "激活"
                    holder.binding.tvPrice.setTextColor(Color.parseColor("#FFFF5252"))
                }

                // The currency sign and the trailing unit are shrunk to 12dp. For a price of 99
                // the text has four characters, and the spans cover indexes 0 and 3.
                val span = SpannableString("¥" + item.price + "元")
                span.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                span.setSpan(AbsoluteSizeSpan(12, true), span.length - 1, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                holder.binding.tvPrice.text = span
                // The original price is shown, struck through by the holder, only when it differs
                // from the current price.
                if (item.price == item.originalPrice) {
                    holder.binding.tvOriginalPrice.visibility = View.GONE
                } else {
                    holder.binding.tvOriginalPrice.text = "¥" + item.originalPrice + "元"
                    holder.binding.tvOriginalPrice.visibility = View.VISIBLE
                }
                // The click listener reads the bound item back from this tag.
                holder.binding.btnAction.tag = item
            } else {
                (holder.itemView as LoadingDataStatusView).showEmptyView(R.mipmap.material_ic_empty, "本题库免费体验，更多课程体验\n可到“课程”页面了解哦！", android.R.color.transparent)
            }
        }

        /**
         * Each holder sets up the strike-through and the click listener once, so binding only
         * fills in data.
         */
        inner class GoodsViewHolder(val binding: ItemGoodsBinding): RecyclerView.ViewHolder(binding.root) {
            init {
                // Set once per holder; this adds strike-through to the paint's existing flags.
                binding.tvOriginalPrice.paint.flags = binding.tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.btnAction.setOnClickListener(this::onAddToCartClick)
            }

            private fun onAddToCartClick(v: View) {
                val item = v.tag as DataBean
                // TODO add to cart
                throw NotImplementedError("An operation is not implemented: add to cart")
            }
        }

        companion object {
            private const val VIEW_TYPE_GOODS = 1
            private const val VIEW_TYPE_EMPTY = 2
        }

    }

    companion object {
        private const val EXTRA_BOX_ID = "extra_box_id"

        /**
         * Starts the screen with the box id that onCreate reads back from the same extra key.
         */
        @JvmStatic
        fun launch(context: Context, boxId: Long) {
            context.startActivity(Intent(context, ActiveActivity::class.java).apply {
                putExtra(EXTRA_BOX_ID, boxId)
            })
        }
    }
}

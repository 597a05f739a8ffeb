/*
 * Drives a sectioned RecyclerView screen that mixes header, sign-up area, subject, goods group,
 * rank, award, explanation, live and WeChat-sale rows. Each entry of the inherited mPairs is a
 * pair of a section type and that section's item list. onCreateViewHolder picks a binding and
 * holder by section type, and the full onBindViewHolder casts each item to the type its holder
 * expects. For countdown refreshes, callers first ask the has… methods whether anything is
 * time-limited, then call a refresh… method. That method sends a string payload over the section's
 * range and records the tag in pendingRefreshTags, and the payload bind redraws rows only while
 * their tag is still pending.
 */
package com.lorlanex.android.tiku.ui.dralelor.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrono.data.server.entity.GoodsGroupListBean
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean
import com.lorlanex.android.tiku.data.dralelor.bean.MockSubjectListDataBean.MockSubjectListBean
import com.lorlanex.android.tiku.data.dralelor.response.MockSysAreaRes
import com.lorlanex.android.tiku.ui.dralelor.detail.model.MockHeaderModel
import com.lorlanex.android.tiku.ui.dralelor.detail.model.MockRankModel
import com.lorlanex.android.tiku.widgets.SectionAdapter
import crm.CrmSaleCallback
import app.ui.binding.ItemMockHeaderBinding
import app.ui.binding.MockCategoryItemBinding
import app.ui.binding.MockItemAreaEditBinding
import app.ui.binding.MockItemAwardBinding
import app.ui.binding.MockItemExplainBinding
import app.ui.binding.MockItemGoodsBinding
import app.ui.binding.MockItemLiveV2Binding
import app.ui.binding.MockItemRankGroupBinding
import app.ui.binding.MockItemWechatSaleBinding
import app.mall.viewholder.AreaViewHolder
import app.mall.viewholder.AwardViewHolder
import app.mall.viewholder.CrmSaleCodeViewHolder
import app.mall.viewholder.GoodsGroupViewHolder
import app.mall.viewholder.LiveGoodsViewHolder
import app.mall.viewholder.DraleLorCoverViewHolder
import app.mall.viewholder.MockRankViewHolder
import app.mall.viewholder.MockSubjectViewHolder
import app.mall.viewholder.TextViewHolder

/**
 * The same applyCallback goes to both the header holder and the subject holders. examId and
 * bookClickCallback reach only live rows, and both nullable callbacks default to null.
 */
class DraleLorDetailAdapter(
    private val examId: Int,
    private val applyCallback: (MockSubjectListBean) -> Unit,
    private val areaClickCallback: (Int) -> Unit,
    private val bookClickCallback: (GoodsLiveDetailBean) -> Unit,
    private val headerCallback: DraleLorCoverViewHolder.ApplyClickListener? = null,
    private val wechatSaleCallback: CrmSaleCallback? = null,
) : SectionAdapter() {

    /**
     * Section type constants are compared against the first value of each mPairs entry and against
     * the view type in onCreateViewHolder, so a section's type must be one of these for a matching
     * holder to be created.
     */
    companion object {
        // section types
        private const val SECTION_HEADER_SIGN_AREA = 1
        private const val SECTION_SUBJECT = 2
        private const val SECTION_GOODS_GROUP = 3
        private const val SECTION_REPORT = 4
        private const val SECTION_AWARD = 5
        private const val SECTION_EXPLAIN = 6
        private const val SECTION_LIVE = 8
        private const val SECTION_HEADER = 9
        private const val SECTION_WECHAT_SALE = 10

        /**
         * These tags are sent as notify payloads and also stored in pendingRefreshTags, so each
         * must stay distinct from the others.
         */
        private const val TAG_CATEGORY = "mock_category"
        private const val TAG_TIMING = "time"
        private const val TAG_HEADER = "mock_header"
    }

    /**
     * Holds the tags of partial refreshes still in flight. A refresh… method adds a tag, and the
     * payload bind removes it once the last row of its section (or the first header row) has
     * redrawn. Rows of a holder type whose tag is absent ignore payload binds.
     */
    private val pendingRefreshTags = mutableSetOf<String>()

    /**
     * Reports true when at least one goods-group section holds an item whose
     * hasTimeLimitActivity() is true. For example, with two goods sections where only the second
     * has such an item, the count ends at 1 and the result is true.
     */
    fun hasTimeLimitGoods(): Boolean {
        if (mPairs.size == 0){
            return false
        }
        var needTimeLimitCount = 0
        mPairs.forEach { pair ->
            if (pair.first == null) {
                return@forEach
            }
            val sectionType = pair.first
            if (sectionType == SECTION_GOODS_GROUP) {
                val sectionObjects = pair.second ?: return@forEach
                // The section's items must be a list, otherwise this cast throws.
                // Non-GoodsGroupListBean entries are skipped.
                for (o in sectionObjects as MutableList<*>) {
                    if (!(o is GoodsGroupListBean)) {
                        continue
                    }
                    if (o.hasTimeLimitActivity()){
                        needTimeLimitCount++
                        break
                    }
                }
            }
        }
        return needTimeLimitCount > 0
    }

    /**
     * Returns true when any header section contains a MockHeaderModel whose mockSubject is
     * non-null and needs its time refreshed. Other item types and null subjects are skipped.
     */
    fun hasHeaderNeedRefreshTime(): Boolean {
        var needTimeLimitCount = 0
        val size = mPairs.size
        for (i in 0 until size) {
            if (mPairs[i].first == null) {
                continue
            }
            if (mPairs[i].first == SECTION_HEADER && mPairs[i].second != null) {
                val items = mPairs[i].second as MutableList<*>
                for (o in items) {
                    if (o !is MockHeaderModel) {
                        continue
                    }
                    if (o.mockSubject == null) {
                        continue
                    }
                    if (o.mockSubject.isNeedRefreshTime) {
                        needTimeLimitCount++
                        break
                    }
                }
            }
        }
        return needTimeLimitCount > 0
    }

    /**
     * Returns true when any subject section contains a MockSubjectListBean flagged
     * isNeedRefreshTime. Scanning a section ends at its first match.
     */
    fun hasSubjectNeedRefreshTime(): Boolean {
        var needTimeLimitCount = 0
        val size = mPairs.size
        for (i in 0 until size) {
            if (mPairs[i].first == null) {
                continue
            }
            if (mPairs[i].first == SECTION_SUBJECT && mPairs[i].second != null) {
                val items = mPairs[i].second as MutableList<*>
                for (o in items) {
                    if (o !is MockSubjectListBean) {
                        continue
                    }
                    if (o.isNeedRefreshTime) {
                        needTimeLimitCount++
                        break
                    }
                }
            }
        }
        return needTimeLimitCount > 0
    }

    /**
     * Only the first subject section is refreshed, because the method returns after handling it. A
     * null item list gives a range of zero rows.
     */
    fun refreshCategory() {
        val size = mPairs.size
        for (i in 0 until size) {
            if (mPairs[i].first != SECTION_SUBJECT) {
                continue
            }
            // head 的位置，接下来是科目
            val sectionCategoryStart = getPositionForSection(i)
            notifyItemRangeChanged(sectionCategoryStart, mPairs[i].second?.size ?: 0, TAG_CATEGORY)
            // The tag is added right after the notify call. RecyclerView binds changed rows on its
            // next layout pass, so the tag is set by the time the payload bind checks it.
            pendingRefreshTags.add(TAG_CATEGORY)
            return
        }
    }

    /**
     * Sends the timing payload over every row of the first goods-group section. The payload bind
     * then redraws only rows with a discounted-limit or group-buy activity.
     */
    fun refreshTime() {
        val size = mPairs.size
        for (i in 0 until size) {
            if (mPairs[i].first != SECTION_GOODS_GROUP) {
                continue
            }
            val sectionGoodsGroupStart = getPositionForSection(i)
            notifyItemRangeChanged(sectionGoodsGroupStart, mPairs[i].second?.size ?: 0, TAG_TIMING)
            pendingRefreshTags.add(TAG_TIMING)
            return
        }
    }

    /**
     * Sends the header payload over the first header section. The payload bind clears the tag
     * after one header row redraws, so any further header rows in the same pass skip it.
     */
    fun refreshHeader() {
        val size = mPairs.size
        for (i in 0 until size) {
            if (mPairs[i].first != SECTION_HEADER) {
                continue
            }
            val headerSectionPosition = getPositionForSection(i)
            notifyItemRangeChanged(headerSectionPosition, mPairs[i].second?.size ?: 0, TAG_HEADER)
            pendingRefreshTags.add(TAG_HEADER)
            return
        }
    }

    /**
     * Visits every live section, not just the first, and marks only the item at each section's
     * start position as subscribed. That item must be a GoodsLiveDetailBean, or the cast throws.
     */
    fun markLiveSubscribed() {
        val size = mPairs.size
        for (i in 0 until size) {
            if (mPairs[i].first == null) {
                continue
            }
            if (mPairs[i].first == SECTION_LIVE) {
                val x = getPositionForSection(i)
                val item = getItem(x) as GoodsLiveDetailBean
                item.isSubscribe = 1
                // No payload is passed, so this row goes through the full bind.
                notifyItemChanged(x)
            }
        }

    }

    /**
     * Copies bindNum into the first-position item of the first WeChat-sale section whose item is a
     * CrmSaleCodeBean. A section whose first item is some other type is passed over, and the
     * search goes on to later sections.
     */
    fun updateWechatSaleBindNum(wechatSaleBean: CrmSaleCodeBean) {
        val size = mPairs.size
        for (i in 0 until size) {
            if (mPairs[i].first == SECTION_WECHAT_SALE) {
                val position = getPositionForSection(i)
                val bean = getItem(position) as? CrmSaleCodeBean
                if (bean != null) {
                    bean.bindNum = wechatSaleBean.bindNum
                    notifyItemRangeChanged(position, 1)
                    return
                }
            }
        }
    }

    /**
     * section is an index into mPairs, not a section type. An index out of range throws, and a
     * null item list counts as zero.
     */
    fun getSectionSize(section: Int): Int {
        return mPairs[section].second?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AreaViewHolder -> holder.bindArea(getItem(position) as MockSysAreaRes.DataBean)
            is MockSubjectViewHolder -> {
                // isFirst and isLast let the subject row draw differently at the section's edges.
                // For a section starting at position 5 with 3 items, end is 8, so position 5 is
                // first and position 7 is last.
                val section = getSectionForPosition(position)
                val start = getPositionForSection(section)
                val end = start + getSectionSize(section)
                holder.bind(
                    getItem(position) as MockSubjectListBean,
                    isFirst = (start == position),
                    isLast = (end - 1 == position)
                )
            }
            is AwardViewHolder -> holder.setAwardInfo(getItem(position) as CharSequence)
            is TextViewHolder -> holder.bindText(getItem(position) as CharSequence?)
            is GoodsGroupViewHolder -> holder.bind(getItem(position) as GoodsGroupListBean)
            is MockRankViewHolder -> holder.bind(getItem(position) as MockRankModel)
            is LiveGoodsViewHolder -> holder.bind(getItem(position) as GoodsLiveDetailBean)
            is DraleLorCoverViewHolder -> holder.bind(getItem(position) as MockHeaderModel)
            is CrmSaleCodeViewHolder -> holder.bind(getItem(position) as CrmSaleCodeBean)
        }
    }

    /**
     * sectionType is the view type of the row. Types not listed here fall back to the base class's
     * createViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, sectionType: Int): RecyclerView.ViewHolder {
        return when (sectionType) {
            SECTION_HEADER -> ItemMockHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).run {
                DraleLorCoverViewHolder(this, applyCallback, headerCallback)
            }
            SECTION_HEADER_SIGN_AREA -> AreaViewHolder(
                MockItemAreaEditBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), areaClickCallback = areaClickCallback
            )
            SECTION_SUBJECT -> MockSubjectViewHolder(
                MockCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                applyCallback
            )
            SECTION_GOODS_GROUP -> GoodsGroupViewHolder(
                MockItemGoodsBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            SECTION_REPORT -> MockRankViewHolder(
                MockItemRankGroupBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            SECTION_AWARD -> AwardViewHolder(
                MockItemAwardBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            SECTION_EXPLAIN -> TextViewHolder(
                MockItemExplainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            SECTION_LIVE -> LiveGoodsViewHolder(
                MockItemLiveV2Binding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), examId, bookClickCallback
            )
            SECTION_WECHAT_SALE -> CrmSaleCodeViewHolder(
                MockItemWechatSaleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                wechatSaleCallback
            )
            else -> super.createViewHolder(parent, sectionType)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when {
            // Binds without a payload go through the full bind above.
            payloads.isNullOrEmpty() -> onBindViewHolder(holder, position)
            else -> {
                // The first payload must be a String, otherwise this cast throws. Which rows
                // redraw depends only on the holder type and the pending tags.
                val flag = payloads[0] as String
                // partial refresh only while the matching tag is pending
                when (holder) {
                    is MockSubjectViewHolder -> {
                        if (pendingRefreshTags.contains(TAG_CATEGORY)) {
                            val section = getSectionForPosition(position)
                            val start = getPositionForSection(section)
                            // The subject section's item list must be non-null here, or the !!
                            // throws.
                            val sectionSize = mPairs[section].second!!.size
                            val end = start + sectionSize
                            holder.bind(
                                getItem(position) as MockSubjectListBean,
                                isFirst = (start == position),
                                isLast = (end - 1 == position)
                            )
                            // Binding the last row of the section ends the category refresh. With
                            // the 3-row section at 5, binding position 7 removes the tag.
                            if ((end - 1) == position){
                                pendingRefreshTags.remove(TAG_CATEGORY)
                            }
                        }
                    }
                    is DraleLorCoverViewHolder -> {
                        if (pendingRefreshTags.contains(TAG_HEADER)) {
                            val section = getSectionForPosition(position)
                            val start = getPositionForSection(section)
                            val sectionSize = mPairs[section].second!!.size
                            val end = start + sectionSize - 1
                            holder.bind(getItem(position) as MockHeaderModel)
                            pendingRefreshTags.remove(TAG_HEADER)
                        }
                    }
                    is GoodsGroupViewHolder -> {
                        if (pendingRefreshTags.contains(TAG_TIMING)) {
                            // Goods rows without a discounted-limit or group-buy activity keep
                            // their current content during a timing refresh.
                            val groupListBean = getItem(position)
                            if (groupListBean is GoodsGroupListBean
                                && (groupListBean.isDiscountedLimit || groupListBean.isGroupBuyActivity)) {
                                holder.bindWithPayloads(groupListBean, payloads)
                            }
                            // The last goods row of the section clears the timing tag,
                            // whether or not it had a discounted-limit or group-buy activity.
                            val section = getSectionForPosition(position)
                            if (getPositionForSection(section) + getSectionSize(section) - 1 == position) {
                                pendingRefreshTags.remove(TAG_TIMING)
                            }
                        }
                    }
                }
            }
        }
    }

}

/*
 * Drives a sectioned home-screen list. Each entry of mPairs pairs a section key with that
 * section's item list, and the adapter builds a view holder for each item type and binds it with
 * its place in its section. Public helpers find a section by key and then read state from its
 * first item, or change or replace its items and notify the matching adapter range. A partial
 * refresh takes two steps in a fixed order: the refresh method adds a string tag to setOf and
 * sends it as a payload, then the payload bind checks the tag, redraws only that holder type and
 * removes the tag. Notifications sent without a payload fall through to the full bind.
 */
package com.lorlanex.android.tiku.ui.home.index

import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.util.Pair
import com.velrono.data.server.entity.GoodsGroupListBean
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.lorlanex.android.examchannel.viewholder.ExamChannelCourseViewHolder
import com.lorlanex.android.platform.widgets.BaseSectionAdapter
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.tiku.estimatescore.data.entity.LatestAdEstimateScore
import com.lorlanex.android.tiku.ui.welsanex.active.WelsaNexDialogLauncher
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardChecker
import com.lorlanex.android.tiku.ui.home.course.viewholder.CourseBannerViewHolder
import com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeClassifyExamModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeEntranceExamModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeFeatureModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeMessageStore
import com.lorlanex.android.tiku.ui.home.index.viewholder.ClockInViewHolder
import com.lorlanex.android.tiku.ui.home.index.viewholder.EstimateTagViewHolder
import com.lorlanex.android.tiku.ui.home.index.viewholder.ExerciseEntryViewHolder
import com.lorlanex.android.tiku.ui.home.index.viewholder.ExamChannelViewHolder
import com.lorlanex.android.tiku.ui.home.index.viewholder.GoodsGroupViewHolder
import com.lorlanex.android.tiku.ui.home.index.viewholder.HomeFeatureViewHolder
import com.lorlanex.android.tiku.ui.home.index.viewholder.HomeTopFeatureGroupViewHolder
import com.lorlanex.android.tiku.ui.home.index.viewholder.LastWelsaNexViewHolder
import com.lorlanex.android.tiku.ui.home.index.viewholder.MaterialGroupViewHolder
import com.lorlanex.android.tiku.ui.home.index.viewholder.RecommendViewHolder
import com.lorlanex.android.tiku.ui.home.index.viewholder.ToolGroupViewHolder
import com.lorlanex.android.tiku.ui.home.index.viewholder.WechatSaleViewHolder
import com.lorlanex.android.tiku.ui.material.data.ActivityListRes
import event.HomeworkEvent
import crm.CrmSaleCallback
import app.ui.binding.ChapterRecordBinding
import app.ui.binding.ChooseCourseItemBannerV2Binding
import app.ui.binding.DayExerciseItemBinding
import app.ui.binding.ExamGroupItemBinding
import app.ui.binding.FeatureGroupBinding
import app.ui.binding.HomeCourseItemBinding
import app.ui.binding.HomeFeatureGroupBinding2
import app.ui.binding.HomeItemEntranceExamBinding
import app.ui.binding.HomeItemEstimateBinding
import app.ui.binding.HomeItemFeatureGroupTopBinding
import app.ui.binding.HomeItemMaterialBinding
import app.ui.binding.HomeTrialGroupCourseV3Binding
import app.ui.binding.WechatSaleItemBinding
import channelbinding.ExamChannelBinding
import channelbinding.ExamChannelCourseBinding
import unnamed.EntranceExamViewHolder
import unnamed.ExamCardViewHolder

/**
 * Section keys, stored as the first value of each mPairs entry. Most lookups below stop at the
 * first entry that carries the key.
 */
const val SECTION_CHAPTER_RECORD = 3
const val SECTION_CLASSIFY_EXAM = 4
const val SECTION_LIVE_GROUP = 12

private const val SECTION_FIRST = 1
private const val SECTION_POP_MSG = 2
private const val SECTION_FEATURE = 5
private const val SECTION_TIME_LIMIT = 7
private const val SECTION_BANNER = 8
private const val SECTION_WECHAT_SALE = 9
/**
 * A second key for the WeChat sale section: refreshWeChatSale redraws the first entry keyed 9 or
 * 15.
 */
private const val SECTION_WE_CHAT_SALE = 15

/**
 * View types returned by getItemViewType and mapped to holders in onCreateViewHolder. The values
 * 3, 4, 5 and 9 equal the section keys of the same names.
 */
private const val VIEW_TYPE_DAY_EXERCISE = 1
private const val VIEW_TYPE_ENTRANCE_EXAM = 2
private const val VIEW_TYPE_CHAPTER_EXERCISE = 3
private const val VIEW_TYPE_CLASSIFY_EXAM = 4
private const val VIEW_TYPE_FEATURE = 5
private const val VIEW_TYPE_CONSTANT_AD_POSITION = 6
private const val VIEW_TYPE_GOODS_GROUP = 7
private const val VIEW_TYPE_EXAM_CHANNEL = 8
private const val VIEW_TYPE_WECHAT_SALES = 9
private const val VIEW_TYPE_EXAM_CHANNEL_COURSE = 10
private const val VIEW_TYPE_MATERIAL = 11
private const val VIEW_TYPE_TOP_FEATURE = 13
private const val VIEW_TYPE_TOOL = 14
private const val VIEW_TYPE_RECOMMEND = 15
/** The latest estimate's card: its section shares key 13 with the top features, so its rows get this type. */
private const val VIEW_TYPE_ESTIMATE = 16

// 考试卡片类型
private const val CARD_TYPE_MOCK = 0
/**
 * Compared against each exam card's type. getExamCardId also treats these values as slot numbers:
 * 0 mock, 1 monthly, 2 weekly.
 */
private const val CARD_TYPE_MONTHLY = 1
private const val CARD_TYPE_WEEKLY = 2

@StabilityInferred(parameters = 0)
open class HomeAdapter(
    private val context: Context,
    @get:JvmName("spanCountValue") protected val spanCount: Int,
    @get:JvmName("sectionSpanValue") protected val sectionSpan: Int,
    @get:JvmName("handlerValue") protected val handler: Handler,
    @get:JvmName("featureClickCallbackValue") protected val featureClickCallback: (HomeFeatureModel) -> Unit,
    private val materialClickCallback: (ActivityListRes.DataBean.ListBean) -> Unit,
    private val examGroupSignUpCallback: ExamCardViewHolder.CardActionListener,
    private val exerciseCallback: CrmSaleCallback? = null,
    private val classifyCallback: WelsaNexDialogLauncher? = null,
    private val subjectName: String?,
    private val equityCardHelper: EquityCardChecker?,
) : BaseSectionAdapter() {

    /**
     * Refresh tags waiting for a payload bind. A refresh method adds its tag before it notifies,
     * and the payload bind removes the tag once it has done the work. Because this is a set, a tag
     * added twice before the bind is handled once.
     */
    private val setOf = mutableSetOf<String>()

    private val TAG = "HomeAdapter"

    /**
     * 当前章节练习数据
     */
    fun getLastPracticeChapterId(): String? {
        // A result comes only from a chapter record section whose first item is a
        // HomeChapterRecordModel, and the chapter id is returned as a string. The method returns
        // null when no such section exists or when lastWelsaNex or its chapter id is null.
        mPairs.forEachIndexed { index, pair ->
            if (pair.first != null && pair.first == SECTION_CHAPTER_RECORD) {
                val s = pair.second
                if (s != null && s.size > 0 && s[0] != null && s[0] is HomeChapterRecordModel) {
                    val model = s[0] as HomeChapterRecordModel
                    return model.lastWelsaNex?.lastPracticeChapterId?.toString()
                }
            }
        }
        return null
    }

    /**
     * The feature section holds one item, the whole feature list, which is how
     * updateFeatureSection stores it. Item 0 is therefore cast back to a list, and the cast gives
     * null when item 0 is not a list.
     */
    fun getFeatureModels(): List<HomeFeatureModel>? {
        mPairs.forEachIndexed { index, pair ->
            if (pair.first != null && pair.first == SECTION_FEATURE) {
                val pairSecond =
                    pair.second
                return pairSecond?.get(0) as? MutableList<HomeFeatureModel>
            }
        }
        return null
    }

    /**
     * These protected accessors give subclasses the values passed to the constructor.
     */
    protected fun getFeatureClickCallback(): (HomeFeatureModel) -> Unit {
        return this.featureClickCallback
    }

    protected fun getHandler(): Handler {
        return handler
    }

    protected fun getSpanCount(): Int {
        return spanCount
    }

    protected fun getSectionSpan(): Int {
        return sectionSpan
    }

    /**
     * 查询对应section是否存在
     */
    fun hasSection(section: Int): Boolean {
        // Returns true at the first entry whose key equals section. It returns false on an empty
        // mPairs.
        mPairs.forEachIndexed { index, pair ->
            if (pair.first != null && pair.first == section) {
                return true
            }
        }
        return false
    }

    /**
     * 是否有考试卡片需要刷新时间
     */
    fun needsExamTimeRefresh(): Boolean {
        // Every classify exam section is scanned. In each one, only the first
        // HomeClassifyExamModel is checked, because of the break. The result is true if any of
        // that model's cards needs a time refresh. For example, cards flagged [false, true] give
        // true.
        if (mPairs.size == 0) return false
        var needRefresh = false
        mPairs.forEach {
            if (it.first != null && it.first == SECTION_CLASSIFY_EXAM && it.second != null) {
                for (item in it.second as MutableList<*>) {
                    if (item is HomeClassifyExamModel) {
                        item.examCards?.forEach { temp ->
                            if (temp.isNeedRefreshTime) {
                                needRefresh = true
                            }
                        }
                        break
                    }
                }
            }
        }
        return needRefresh
    }

    /**
     * 判断是否有限时折扣或者拼团
     */
    fun hasTimeLimitActivity(): Boolean {
        // Every time-limit section is scanned. Items that are not GoodsGroupListBean are skipped,
        // and the break ends only the current section's loop once a bean with an active limited
        // offer is found.
        if (mPairs.size == 0) return false
        var hasActivity = false
        mPairs.forEach {
            if (it.first != null && it.first == SECTION_TIME_LIMIT && it.second != null) {
                for (item in it.second as MutableList<*>) {
                    if (item is GoodsGroupListBean && item.hasTimeLimitActivity()) {
                        hasActivity = true
                        break
                    }
                }
            }
        }
        return hasActivity
    }

    /**
     * Only the first pop-message section decides. The badge shows when the shared message store
     * holds unread messages, or when item 0 is an HomeEntranceExamModel with hasNewMessage. For
     * example, an empty store plus hasNewMessage true gives true. With no such section the result
     * is false, even if the store has unread messages.
     */
    fun shouldShowMsgPop(): Boolean {
        mPairs.forEachIndexed { index, pair ->
            if (pair.first != null && pair.first == SECTION_POP_MSG) {
                val listData =
                    pair.second
                val item0 = listData?.get(0)
                val unreadMessages = HomeMessageStore.instance.messages.value
                return if (item0 is HomeEntranceExamModel) {
                    item0.hasNewMessage || !unreadMessages.isNullOrEmpty()
                } else {
                    !unreadMessages.isNullOrEmpty()
                }
            }
        }
        return false
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * 本地刷新考试卡片区
     */
    fun updateExamGroupLocal() {
        // No data changes here: the exam section's rows are redrawn through the payload path, so
        // ExamCardViewHolder.refreshCards runs instead of a full rebind. The tag must be in setOf
        // before the notify, because the payload bind reads the set, not the payload.
        mPairs.forEachIndexed { index, pair ->
            val i = pair.first
            if (i == null || i != SECTION_CLASSIFY_EXAM) return@forEachIndexed
            val position = getPositionForSection(index)
            setOf.add("updateExamGroupLocal")
            val s = pair.second
            notifyItemRangeChanged(position, s?.size ?: 0, "updateExamGroupLocal")
            return
        }
    }

    /**
     * 刷新 features
     */
    fun refreshFeatureSection() {
        // Notifies without a payload, so only the first row of the feature section gets a full
        // bind.
        val sectionIndex = findSectionIndex(SECTION_FEATURE)
        if (sectionIndex != -1) {
            notifyItemChanged(getPositionForSection(sectionIndex))
        }
    }

    /**
     * 更新feature section数据
     */
    fun updateFeatureSection(list: List<HomeFeatureModel>) {
        // Replacing the entry at the same index keeps the section order. The list is wrapped in a
        // one-item list, so the section has a single row. The break right after the swap stops the
        // loop from going on over the changed list. With no feature section nothing is stored, and
        // the refresh finds -1 and does nothing.
        for (index in mPairs.indices) {
            val pair = mPairs[index]
            if (pair.first != null && pair.first == SECTION_FEATURE) {
                mPairs.removeAt(index)
                mPairs.add(
                    index,
                    Pair(SECTION_FEATURE, mutableListOf(list))
                )
                break
            }
        }

        refreshFeatureSection()
    }

    /**
     * 刷新 banner section
     */
    fun refreshBannerSection() {
        // Sends a full rebind to the first row of the first banner section.
        mPairs.forEachIndexed { index, pair ->
            if (pair.first != null && pair.first == SECTION_BANNER) {
                notifyItemChanged(getPositionForSection(index))
                return
            }
        }
    }

    /**
     * 刷新倒计时
     */
    fun refreshTimeLimit() {
        // Countdown tick for the limited-offer goods. The "time" payload reaches
        // GoodsGroupViewHolder, which checks the payload list rather than the set. The tag is
        // added too, and the payload bind clears it.
        mPairs.forEachIndexed { index, pair ->
            val i = pair.first
            if (i == null || i != SECTION_TIME_LIMIT) return@forEachIndexed
            val position = getPositionForSection(index)
            val s = pair.second
            notifyItemRangeChanged(position, s?.size ?: 0, "time")
            setOf.add("time")
            return
        }
    }

    /**
     * 刷新消息状态
     */
    fun refreshMsgPop() {
        // Sends a full rebind to the first row of the pop-message section.
        Log.i(TAG, "refreshMsgPop: ")
        mPairs.forEachIndexed { index, pair ->
            if (pair.first != null && pair.first == SECTION_POP_MSG) {
                notifyItemChanged(getPositionForSection(index))
                return
            }
        }
    }

    /**
     * 刷新【微信号】销售页面
     */
    fun refreshWeChatSale() {
        // Matches either WeChat sale key and redraws the first row of the first match.
        Log.i(TAG, "refreshWeChatSale: ")
        mPairs.forEachIndexed { index, pair ->
            if (pair.first != null && (pair.first == SECTION_WECHAT_SALE || pair.first == SECTION_WE_CHAT_SALE)) {
                notifyItemChanged(getPositionForSection(index))
                return
            }
        }
    }

    /**
     * The argument is an index into mPairs, not a section key, and onBindViewHolder passes it the
     * value of getSectionForPosition. A null item list counts as 0. An index outside mPairs
     * throws, as any list access does.
     */
    fun getSectionItemCount(section: Int): Int {
        val s = mPairs[section].second
        return s?.size ?: 0
    }

    /**
     * The start position is read before the entry is replaced. The range length comes from the new
     * one-item list, so exactly one row is notified. Its tag is handled by the
     * LastWelsaNexViewHolder branch of the payload bind.
     */
    fun updateChapterRecord(homeChapterRecordModel: HomeChapterRecordModel) {
        mPairs.forEachIndexed { index, pair ->
            val i = pair.first
            if (i == null || i != SECTION_CHAPTER_RECORD) return@forEachIndexed
            val position = getPositionForSection(index)
            mPairs.removeAt(index)
            mPairs.add(index, Pair(SECTION_CHAPTER_RECORD, mutableListOf(homeChapterRecordModel)))
            setOf.add("updateChapterRecord")
            val s = mPairs[index].second
            notifyItemRangeChanged(position, s?.size ?: 0, "updateChapterRecord")
            return
        }
    }

    fun refreshFirstSection() {
        mPairs.forEachIndexed { index, pair ->
            if (pair.first != null && pair.first == SECTION_FIRST) {
                notifyItemChanged(getPositionForSection(index))
                return
            }
        }
    }

    /**
     * 更新做题记录区
     */
    fun refreshExamGroupByServer(item: HomeClassifyExamModel) {
        // 重置做题记录区
        mPairs.forEachIndexed { index, pair ->
            val i = pair.first
            // Works like updateChapterRecord, but for the exam section. Its tag makes
            // ExamCardViewHolder call bindItemModel with the new model.
            if (i == null || i != SECTION_CLASSIFY_EXAM) return@forEachIndexed
            val position = getPositionForSection(index)
            mPairs.removeAt(index)
            mPairs.add(index, Pair(SECTION_CLASSIFY_EXAM, mutableListOf(item)))
            setOf.add("refreshExamGroupByServer")
            val s = mPairs[index].second
            notifyItemRangeChanged(position, s?.size ?: 0, "refreshExamGroupByServer")
            return
        }
    }

    /**
     * Changes cards in place in the first model of the first classify exam section, then notifies
     * that section under the local tag. The notify runs even when hwxEvent is null or no card
     * matches, so the call also serves as a plain redraw. Ids are compared as strings, so an Int
     * 123, a Long 123 and "123" all match.
     */
    fun updateExamGroupStatus(
        hwxEvent: HomeworkEvent.Type? = null,
        id1: Any? = null,
        id2: Any? = "",
    ) {

        mPairs.forEachIndexed { index, pair ->
            val i = pair.first
            if (i == null || i != SECTION_CLASSIFY_EXAM) return@forEachIndexed
            val position = getPositionForSection(index)
            if (hwxEvent != null) {
                val s = pair.second
                if (s != null && s.size > 0 && s[0] != null && s[0] is HomeClassifyExamModel) {
                    val model = s[0] as? HomeClassifyExamModel ?: return@forEachIndexed
                    when (hwxEvent) {
                        // Mock cards match on their mock subject's paper id rather than their own
                        // id. The status is set on both the card and the subject, and id2 becomes
                        // the answer id.
                        HomeworkEvent.Type.HOME_EXAM_GROUP_MOCK_SUBMIT_PAPER -> {
                            model.examCards?.forEach { item ->
                                if (item.type == CARD_TYPE_MOCK) {  //  模考
                                    val paperId = item.mockSubject?.paperId?.toString()
                                    if (paperId == id1?.toString()) {
                                        item.examStatus = 1
                                        item.mockSubject?.examStatus = 1
                                        item.answerId = id2?.toString()
                                    }
                                }
                            }
                        }

                        // There is no break, so every monthly card with the matching id is
                        // updated, not just the first.
                        HomeworkEvent.Type.HOME_EXAM_GROUP_MONTHLY_SUBMIT_PAPER -> {
                            model.examCards?.forEach { item ->
                                if (item.type == CARD_TYPE_MONTHLY && item.id.toString() == id1?.toString()) { // 月考提交
                                    item.examStatus = 1
                                    item.answerId = id2?.toString()
                                }
                            }
                        }

                        // Saving progress only sets the local record flag; the status and answer
                        // id stay as they were.
                        HomeworkEvent.Type.HOME_EXAM_GROUP_MONTHLY_SAVE_PROGRESS -> {
                            model.examCards?.forEach { item ->
                                if (item.type == CARD_TYPE_MONTHLY && item.id.toString() == id1?.toString()) { // 月考存进度
                                    item.setHasRecordLocal(true)
                                }
                            }
                        }

                        HomeworkEvent.Type.HOME_EXAM_GROUP_WEEKLY_SUBMIT_PAPER -> {
                            model.examCards?.forEach { item ->
                                if (item.type == CARD_TYPE_WEEKLY && item.id.toString() == id1?.toString()) { // 周考提交
                                    item.examStatus = 1
                                    item.answerId = id2?.toString()
                                }
                            }
                        }

                        HomeworkEvent.Type.HOME_EXAM_GROUP_WEEKLY_SAVE_PROGRESS -> {
                            model.examCards?.forEach { item ->
                                if (item.type == CARD_TYPE_WEEKLY && item.id.toString() == id1?.toString()) { // 周考存进度
                                    item.setHasRecordLocal(true)
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
            // This is reached for every event type, including those handled by else, and for a
            // null event.
            val s = pair.second
            // 仅更新当前记录区
            setOf.add("updateExamGroupLocal")
            notifyItemRangeChanged(position, s?.size ?: 0, "updateExamGroupLocal")
            return
        }
    }

    /**
     * 更新章节直播，变更预约状态
     */
    fun markLiveSubscribed(goodsId: Int) {
        // Every live group section is searched. Item 0 of a section is itself the list of live
        // beans. The first bean with the given id is marked subscribed and its total goes up by
        // one. No change notification is sent here. A section whose value is not a List ends the
        // whole call.
        mPairs.forEachIndexed { _, pair ->
            if (pair.first != null && pair.first == SECTION_LIVE_GROUP) {
                val s = pair.second
                if (s !is List<*>) {
                    return
                }
                if (s.isNotEmpty()) {
                    for (liveData in s[0] as List<GoodsLiveDetailBean>) {
                        if (liveData.id == goodsId) {
                            liveData.isSubscribe = 1
                            liveData.total += 1
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the mPairs index of the first entry with the given key, or -1 if there is none.
     * Entries with a null key are skipped.
     */
    private fun findSectionIndex(section: Int): Int {
        for (i in mPairs.indices) {
            mPairs[i].first?.let {
                if (it == section) {
                    return i
                }
            }
        }
        return -1
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    /**
     * Here position is a card slot, not an adapter position. The cards are walked in order, and
     * the method returns the first one whose type matches the slot; a mock card yields its paper
     * id. For example, slot 2 with cards [mock, weekly] returns the weekly card's id. A slot other
     * than 0 to 2 gives null.
     */
    fun getExamCardId(position: Int): String? {
        mPairs.forEachIndexed { index, pair ->
            val i = pair.first
            if (i == null || i != SECTION_CLASSIFY_EXAM) return@forEachIndexed
            val s = pair.second
            if (s != null && s.size > 0 && s[0] != null && s[0] is HomeClassifyExamModel) {
                val model = s[0] as HomeClassifyExamModel
                model.examCards?.forEach { exam ->
                    when (exam.type) {
                        CARD_TYPE_MOCK -> {
                            if (position == 0) {
                                return exam.mockSubject?.paperId?.toString()
                            }
                        }

                        CARD_TYPE_MONTHLY -> {
                            if (position == 1) {
                                return exam.id.toString()
                            }
                        }

                        CARD_TYPE_WEEKLY -> {
                            if (position == 2) {
                                return exam.id.toString()
                            }
                        }
                    }
                }
            }
        }

        return null
    }

    /**
     * This check runs before the base mapping, so estimate items get their own holder even though
     * their section key is 13.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is LatestAdEstimateScore) VIEW_TYPE_ESTIMATE else super.getItemViewType(position)

    /**
     * Each view type inflates its own binding and receives the callbacks given to the constructor.
     * Any type without a branch throws, so a new view type needs a case here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            VIEW_TYPE_ESTIMATE -> return EstimateTagViewHolder(HomeItemEstimateBinding.inflate(inflater, parent, false))

            VIEW_TYPE_DAY_EXERCISE -> {
                return ClockInViewHolder(
                    DayExerciseItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                    subjectName
                )
            }

            VIEW_TYPE_ENTRANCE_EXAM -> {
                return EntranceExamViewHolder(
                    HomeItemEntranceExamBinding.inflate(inflater, parent, false),
                    spanCount
                )
            }

            VIEW_TYPE_CHAPTER_EXERCISE -> {
                return ExerciseEntryViewHolder(
                    ChapterRecordBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), classifyCallback
                )
            }

            VIEW_TYPE_CLASSIFY_EXAM -> {
                return ExamCardViewHolder(
                    spanCount,
                    ExamGroupItemBinding.inflate(inflater, parent, false),
                    examGroupSignUpCallback
                )
            }

            VIEW_TYPE_FEATURE -> {
                return HomeFeatureViewHolder(
                    FeatureGroupBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), featureClickCallback, equityCardHelper
                )
            }

            VIEW_TYPE_CONSTANT_AD_POSITION -> {
                val bannerBinding = ChooseCourseItemBannerV2Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return CourseBannerViewHolder(
                    bannerBinding,
                    "首页",
                    "常驻广告位",
                    sectionSpan
                )
            }

            VIEW_TYPE_GOODS_GROUP -> {
                return GoodsGroupViewHolder(
                    HomeCourseItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            VIEW_TYPE_EXAM_CHANNEL -> {
                return ExamChannelViewHolder(
                    ExamChannelBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }

            VIEW_TYPE_WECHAT_SALES -> {
                return WechatSaleViewHolder(
                    WechatSaleItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    exerciseCallback,
                    "考试频道页"
                )
            }

            VIEW_TYPE_EXAM_CHANNEL_COURSE -> {
                val exam = ExamChannelCourseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The title is set once, at creation, so every reuse of this holder keeps it.
                return ExamChannelCourseViewHolder(
                    exam,
                    handler,
                    sectionSpan
                ).also { it.setTitle("精选好课") }
            }

            VIEW_TYPE_MATERIAL -> {
                return MaterialGroupViewHolder(
                    HomeItemMaterialBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ), materialClickCallback
                )
            }

            VIEW_TYPE_TOP_FEATURE -> {
                return HomeTopFeatureGroupViewHolder(
                    HomeItemFeatureGroupTopBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    ), featureClickCallback, equityCardHelper
                )
            }

            VIEW_TYPE_TOOL -> {
                return ToolGroupViewHolder(
                    HomeFeatureGroupBinding2.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), featureClickCallback, equityCardHelper
                )
            }

            VIEW_TYPE_RECOMMEND -> {
                return RecommendViewHolder(
                    HomeTrialGroupCourseV3Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), sectionSpan, exerciseCallback
                )
            }

            else -> {
                throw IllegalArgumentException("HomeAdapter unknown viewType:$viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Passes the item, its adapter position, its position within the section, first and last
        // flags and the section's row count.
        holder.bind(
            getItem(position), position, getPositionInSection(position),
            isSectionFirst(position), isSectionLast(position),
            getSectionItemCount(getSectionForPosition(position))
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        // RecyclerView passes empty payloads for notifications sent without one, so those get the
        // full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Every payload this adapter sends is a String tag. What work is done depends on the
            // tags in setOf, except the goods countdown, which follows the payloads themselves.
            val payload = payloads[0] as String
            // Holders of any other type skip the payload bind and keep their current views.
            if (holder is ExamCardViewHolder) {
                if (setOf.contains("updateExamGroupLocal")) {
                    // 更新 做题记录
                    holder.refreshCards()
                    // Because the tag is removed here, only the first exam holder bound after the
                    // notify does this work.
                    setOf.remove("updateExamGroupLocal")
                }
                // Both tags can be pending at once. The local refresh then runs first, and the
                // rebind from the server model follows.
                if (setOf.contains("refreshExamGroupByServer")) {
                    if (getItem(position) is HomeClassifyExamModel) {
                        val item = getItem(position) as HomeClassifyExamModel
                        holder.bindItemModel(item)
                    }
                    setOf.remove("refreshExamGroupByServer")
                }
            } else if (holder is LastWelsaNexViewHolder) {
                // Rebinds with the current item only while the chapter record tag is pending.
                if (setOf.contains("updateChapterRecord")) {
                    val homeChapterRecordModel = getItem(position)
                    holder.bind(homeChapterRecordModel)
                    setOf.remove("updateChapterRecord")
                }
            } else if (holder is GoodsGroupViewHolder) {
                // Only beans with a limited discount or a group-buy activity get bindPayloads;
                // other goods rows stay unchanged. The "time" tag is removed either way.
                if (payloads.contains("time")) {
                    val bean = getItem(position)
                    if (bean is GoodsGroupListBean) {
                        if (bean.isDiscountedLimit || bean.isGroupBuyActivity) {
                            val goodsGroupViewHolder: GoodsGroupViewHolder = holder
                            goodsGroupViewHolder.bindPayloads(bean, payloads)
                        }
                    }
                    setOf.remove("time")
                }
            }
        }
    }
}

/*
 * Turns pages of GoodsLiveDetailBean into a grouped list. addDataToAdapter inserts a LiveDayItem
 * header whenever the start day changes and wraps each bean in a LiveGoodsItem, then
 * updateItemDecorations gives each goods item its group size and index under its header. Headers
 * are also kept in dateHeaders with their adapter positions, and the grouping pass walks all of
 * them after each append. The presenter is built from the two ids read from the fragment
 * arguments, and EventBus messages trigger refreshes or forward a dialog-close to the live
 * listener.
 */
package com.lorlanex.android.tiku.ui.live

import android.os.Bundle
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.zaltenex.newclass.mall.liveinfo.BaseLiveTypeListenerFragment
import com.zaltenex.newclass.mall.liveinfo.liveauditor.LiveDayItem
import com.zaltenex.newclass.mall.liveinfo.liveauditor.LiveGoodsItem
import com.lorlanex.android.platform.mvp.ListMvpView
import com.lorlanex.android.platform.mvp.ListPresenter
import com.lorlanex.android.platform.utils.TimeUtils
import com.lorlanex.android.tiku.ui.live.presenter.LiveCategoryTypePresenter
import de.greenrobot.event.EventBus
import java.text.SimpleDateFormat
import event.BuyGoodsEvent
import event.CategoryEventType
import com.yy.android.educommon.log.Logger

class LiveCategoryTypeFragment : BaseLiveTypeListenerFragment() {

    private var secondCategoryId = 0
    private var categoryId = 0
    /**
     * Headers in insertion order, each storing the adapter index it was added at, which
     * updateItemDecorations uses as the start of its group.
     */
    var dateHeaders = arrayListOf<LiveDayItem>()

    /**
     * For each header, scans forward from the item after it to the next LiveDayItem or to the list
     * end, and numbers the goods items in between. Example: items [Day, G, G, Day, G] give the
     * first group size 2 with indices 0 and 1, and the second group size 1 with index 0. Because
     * every header is recomputed, a group that grew from an appended page gets its size updated.
     */
    private fun updateItemDecorations() {
        try {
            val adapterItems = mAdapter.datas
            if (dateHeaders.size > 0 && adapterItems != null) {
                for (dateHeader in dateHeaders) {
                    var position = dateHeader.position + 1
                    // Stays 0 when the header is the last item, so the group loop below runs zero
                    // times.
                    var next = 0
                    for (i in position until adapterItems.size) {
                        if (adapterItems[i]!! is LiveDayItem) {
                            next = i
                            break
                        }
                        if (i == adapterItems.size - 1) {
                            next = i + 1
                            break
                        }
                    }
                    // index of each live item within its day group
                    var index = 0
                    for (j in position until next) {
                        val liveGoodsBean = adapterItems[j]!! as? LiveGoodsItem ?: continue
                        // The group size counts every item between the two headers, while the
                        // index counts only goods items.
                        liveGoodsBean.setGroupSize(next - position)
                        liveGoodsBean.setGroupIndex(index)
                        index++
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e(this, "  handleItemDecortaion ", e)
        }
    }

    override fun addDataToAdapter(list: MutableList<GoodsLiveDetailBean>?) {
        if (null == list) return
        if (null == mAdapter) return
        // Taken from the adapter's last goods item, so a new page that continues the same day adds
        // no second header.
        var lastDetailBean: GoodsLiveDetailBean? = null
        if (mAdapter.itemCount > 0) {
            mAdapter.getItem(mAdapter.itemCount - 1)?.let {
                if (it is LiveGoodsItem) {
                    lastDetailBean = it.detailBean
                }
            }
        }
        for (itemDetailBean in list) {
            if (lastDetailBean != null) {
                //判断是否是同一天
                if (TimeUtils.isSameDay(lastDetailBean!!.startTime, itemDetailBean.startTime)) {
                    val liveGoodsBean = LiveGoodsItem()
                    liveGoodsBean.setDetailBean(itemDetailBean)
                    liveGoodsBean.setItemListener(liveListener.itemListener)
                    mAdapter.addData(liveGoodsBean)
                } else {
                    // Today and tomorrow get fixed labels, and other days are formatted with a
                    // month-day pattern.
                    var daySt = if (TimeUtils.isToday(itemDetailBean.startTime)) {
                        "今天"
                    } else if (TimeUtils.isTomorrow(itemDetailBean.startTime)) {
                        "明天"
                    } else {
                        SimpleDateFormat("M月d日").format(itemDetailBean.startTime)
                    }
                    val dayBean = LiveDayItem()
                    // Read before addData, so the header records its own index in the adapter.
                    dayBean.setPosition(mAdapter.itemCount)
                    dayBean.setDayText(daySt)
                    mAdapter.addData(dayBean)
                    dateHeaders.add(dayBean)
                    val liveGoodsBean = LiveGoodsItem()
                    liveGoodsBean.setDetailBean(itemDetailBean)
                    liveGoodsBean.setItemListener(liveListener.itemListener)
                    mAdapter.addData(liveGoodsBean)
                }
            } else {
                // With no previous bean, as on an empty adapter or one ending in a header, a
                // header always opens the group.
                var daySt = if (TimeUtils.isToday(itemDetailBean.startTime)) {
                    "今天"
                } else if (TimeUtils.isTomorrow(itemDetailBean.startTime)) {
                    "明天"
                } else {
                    SimpleDateFormat("M月d日").format(itemDetailBean.startTime)
                }
                val dayBean = LiveDayItem()
                dayBean.setPosition(mAdapter.itemCount)
                dayBean.setDayText(daySt)
                mAdapter.addData(dayBean)
                dateHeaders.add(dayBean)
                val liveGoodsBean = LiveGoodsItem()
                liveGoodsBean.setDetailBean(itemDetailBean)
                liveGoodsBean.setItemListener(liveListener.itemListener)
                mAdapter.addData(liveGoodsBean)
            }
            lastDetailBean = itemDetailBean
        }
        // Runs after all items are added so group sizes cover the whole page.
        updateItemDecorations()
    }

    /**
     * Reads the ids filled from arguments in onCreate, so it yields them only when called after
     * onCreate.
     */
    override fun getPresenter(): ListPresenter<ListMvpView<GoodsLiveDetailBean?>?> =
        LiveCategoryTypePresenter(secondCategoryId, categoryId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            secondCategoryId = it.getInt(EXTRA_SECOND_CATEGORY_ID)
            categoryId = it.getInt(EXTRA_CATEGORY_ID)
            // create() does not put args_source, so fragments made through it read Bundle.getInt's
            // default of 0.
            source = it.getInt("args_source")
        }
        // Registration here pairs with unregister in onDestroy, and this EventBus delivers posts
        // to methods named onEvent.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun onEvent(msg: BuyGoodsEvent) {
        Logger.p(this, "receive msg info " + msg.type)
        when (msg.type) {
            CategoryEventType.ON_REFRESH_LIVE_SUBSCRIBE_STATE -> {
                // The event must carry an Int under this key, or the cast throws.
                val categoryId = msg.getValue("secondCategoryId") as Int
                if (categoryId > 0) {
                    refreshData()
                } else {
                    refreshData()
                }
            }
            // liveListener is null-checked here, so the event is dropped when no listener is set.
            CategoryEventType.ON_SUBSCRIBE_LIVE_SUCCESS_DIALOG_CLOSE -> liveListener?.onSubscribeSuccessDialogClose()
            else -> {}
        }
    }

    companion object {
        private const val EXTRA_SECOND_CATEGORY_ID = "extra_second_category_id"
        private const val EXTRA_CATEGORY_ID = "extra_category_id"

        /**
         * The ids travel in the arguments Bundle so they are restored with the fragment, and
         * onCreate reads them back under the same keys.
         */
        fun create(secondCategoryId: Int, categoryId: Int): LiveCategoryTypeFragment =
            LiveCategoryTypeFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_SECOND_CATEGORY_ID, secondCategoryId)
                    putInt(EXTRA_CATEGORY_ID, categoryId)
                }
            }
    }
}

/*
 * Reports exposure events for the cards in a live list. The tracker base decides which positions
 * count as exposed, using getVisibleRange. onStat then reports each exposed card with its title
 * and id, plus the strategy fields looked up for this exam.
 */
package app.exam

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.lorlanex.android.examchannel.model.ExamChannelModel
import com.lorlanex.android.examchannel.stat.LiveExposureTracker
import com.lorlanex.android.tiku.ui.home.index.viewholder.LiveListHolder.LiveListAdapter
import com.yy.android.educommon.log.Logger
import stat.StatReporter

class LiveExposureStat(
    adapter: LiveListAdapter, private val recyclerView: RecyclerView,
    private val examId: Int
) :
    LiveExposureTracker<GoodsLiveDetailBean>(adapter, recyclerView, examId) {
    var adapter = adapter
    /**
     * The cast throws if the list does not use a LinearLayoutManager; when no item is fully
     * visible, both positions are RecyclerView.NO_POSITION.
     */
    override fun getVisibleRange(): Array<Int> {
        val firstPosition: Int =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        val lastPosition: Int =
            (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        return arrayOf(firstPosition, lastPosition)
    }

    override fun onStat() {
        // Keys of the exposed map are used as adapter positions.
        getExposedItems().entries.forEach {
            // Each entry has its own try, so one bad position is logged and the remaining cards
            // are still reported.
            try {
                val data = adapter.getItem(it.key)
                // When the strategy is null, the report gets 0 for the id and sort number, and
                // null for the name and exam.
                val strategyBean = ExamChannelModel.getInstance().getStrategy(examId, 2)
                StatReporter.reportExposure(
                    "直播",
                    "直播卡片",
                    data.title,
                    data.id,
                    strategyBean?.id ?: 0,
                    strategyBean?.name,
                    strategyBean?.strategyBelongExam,
                    strategyBean?.strategySortNum ?: 0
                )
            } catch (e: Exception) {
                Logger.logException(this, "LiveExposureStat onStat: ", e)
            }
        }

    }

}

/*
 * Reports exposure of the live cards in an exam channel's horizontal strip. resume and pause start
 * and stop the base tracker's exposure. Once the list is idle, the base class gathers the new
 * positions fully in view and calls onStat. onStat turns each position into its item through the
 * callback and reports the live cards with the exam's strategy of type 2.
 */
package com.lorlanex.android.examchannel.stat;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.mall.bean.StrategyBean;
import com.lorlanex.android.examchannel.model.ExamChannelModel;
import com.lorlanex.android.examchannel.viewholder.ExposureAdapter;
import com.yy.android.educommon.log.Logger;

import java.util.Map;

import stat.StatReporter;

/**
 * Exposure of the live cards of an exam channel's horizontal live strip: while resumed, each card
 * that comes fully into view is reported once, with the exam's live strategy.
 */
public class ExamScrollTracker extends LiveExposureTracker<Object> {

    private final ExposureAdapter.ExposureCallback callback;

    /** The list's adapter must already be set; examId is the exam of the channel. */
    public ExamScrollTracker(ExposureAdapter.ExposureCallback callback, RecyclerView recyclerView, int examId) {
        // The base class keeps the adapter it is given here, so setting one on the list later is
        // not seen.
        super(recyclerView.getAdapter(), recyclerView, examId);
        this.callback = callback;
    }

    public void resume() {
        startExposure();
    }

    public void pause() {
        stopExposure();
    }

    @Override
    public Integer[] getVisibleRange() {
        // The cast expects a LinearLayoutManager; only completely visible positions count, so
        // half-shown cards are not reported until fully scrolled in.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        return new Integer[]{layoutManager.findFirstCompletelyVisibleItemPosition(),
                layoutManager.findLastCompletelyVisibleItemPosition()};
    }

    @Override
    public void onStat() {
        // Looked up once per report; with no strategy loaded, the report gets 0 and null for the
        // strategy fields.
        StrategyBean strategy = ExamChannelModel.getInstance().getStrategy(examId, 2);
        for (Map.Entry<Integer, Long> entry : getExposedItems().entrySet()) {
            try {
                Object item = callback.getItem(entry.getKey());
                // Items that are not live cards are skipped without a report.
                if (item instanceof GoodsLiveDetailBean) {
                    GoodsLiveDetailBean live = (GoodsLiveDetailBean) item;
                    StatReporter.reportExposure("直播", "直播卡片", live.title, live.id,
                            strategy != null ? strategy.id : 0, strategy != null ? strategy.name : null,
                            strategy != null ? strategy.strategyBelongExam : null,
                            strategy != null ? strategy.strategySortNum : 0);
                }
            } catch (Exception e) {
                // An error on one item is logged and the loop goes on with the next.
                Logger.logException(this, "ExamScrollTracker onStat: ", e);
            }
        }
    }
}

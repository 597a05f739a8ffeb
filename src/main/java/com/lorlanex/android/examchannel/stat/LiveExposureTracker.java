package com.lorlanex.android.examchannel.stat;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Exposure statistics of a horizontal list of cards: while exposure runs, the items that come into
 * view (getVisibleRange) once the list settles are collected and handed to onStat, each item once
 * until exposure is stopped and started again.
 *
 * @param <T> the type of the list's items
 */
public abstract class LiveExposureTracker<T> extends RecyclerView.OnScrollListener {

    protected final RecyclerView.Adapter<?> adapter;
    protected final RecyclerView recyclerView;
    protected final int examId;

    private boolean exposing;
    /** Items seen since the last onStat, by adapter position, with the time they came into view. */
    private final Map<Integer, Long> exposedItems = new LinkedHashMap<>();
    private final Set<Integer> reportedPositions = new HashSet<>();

    public LiveExposureTracker(RecyclerView.Adapter<?> adapter, RecyclerView recyclerView, int examId) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.examId = examId;
    }

    /** The first and last adapter positions in view; -1 for both when none is. */
    public abstract Integer[] getVisibleRange();

    /** Reports the items of getExposedItems. */
    public abstract void onStat();

    /** The items collected for the current report: adapter position to the time it came into view. */
    public Map<Integer, Long> getExposedItems() {
        return exposedItems;
    }

    /** Starts exposure: the items in view now are reported once the list is laid out. */
    public void startExposure() {
        exposing = true;
        recyclerView.post(this::collectExposure);
    }

    /** Stops exposure; a later start reports the items in view again. */
    public void stopExposure() {
        exposing = false;
        reportedPositions.clear();
        exposedItems.clear();
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            collectExposure();
        }
    }

    private void collectExposure() {
        if (!exposing || adapter.getItemCount() == 0) {
            return;
        }
        Integer[] range = getVisibleRange();
        if (range == null || range.length < 2 || range[0] < 0 || range[1] < 0) {
            return;
        }
        long now = System.currentTimeMillis();
        for (int position = range[0]; position <= range[1] && position < adapter.getItemCount(); position++) {
            if (reportedPositions.add(position)) {
                exposedItems.put(position, now);
            }
        }
        if (!exposedItems.isEmpty()) {
            onStat();
            exposedItems.clear();
        }
    }
}

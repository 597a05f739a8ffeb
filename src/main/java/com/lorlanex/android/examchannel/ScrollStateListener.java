package com.lorlanex.android.examchannel;

import androidx.recyclerview.widget.RecyclerView;

/** Told when the user starts dragging a channel list and when it comes to rest. */
public interface ScrollStateListener {

    void onScrollStarted(RecyclerView recyclerView);

    void onScrollStopped(RecyclerView recyclerView);
}

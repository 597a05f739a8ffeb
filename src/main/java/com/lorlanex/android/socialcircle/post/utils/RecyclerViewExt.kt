package com.lorlanex.android.socialcircle.post.utils

import androidx.recyclerview.widget.RecyclerView

/** True while the list is laying out or scrolling, when its adapter data must not change. */
fun RecyclerView.isLayoutBusy(): Boolean = isComputingLayout || scrollState != RecyclerView.SCROLL_STATE_IDLE

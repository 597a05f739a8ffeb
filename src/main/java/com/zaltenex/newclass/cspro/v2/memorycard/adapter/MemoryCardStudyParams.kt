package com.zaltenex.newclass.cspro.v2.memorycard.adapter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a memory-card study is for: a review ([reviewId]) or a chapter ([chapterId]), and the ids of
 * every card of the study when only some of them are shown ([totalList]).
 */
@Parcelize
data class MemoryCardStudyParams(
    var reviewId: Long = 0L,
    var chapterId: Long? = null,
    var totalList: ArrayList<Long>? = null,
) : Parcelable

/*
 * Lists homework with one layout for every row: each item, whatever its reported type, inflates
 * SCHEDULE_HOMEWORK_ITEM and binds through ScheduleHomeworkItemViewHolder.
 */
package com.zaltenex.newclass.studycenter.homework.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter
import com.lorlanex.android.studycenter.StudyCenterResources

/**
 * 作业列表
 */
open class ScheduleHomeworkAdapter(context: Context) :
    AbstractMultiRecycleViewAdapter<ListItemModel>(context) {
    /**
     * Ignores type, so every row gets the same holder and layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(StudyCenterResources.LayoutRes2.SCHEDULE_HOMEWORK_ITEM, parent, false)
        return ScheduleHomeworkItemViewHolder(view)
    }
}

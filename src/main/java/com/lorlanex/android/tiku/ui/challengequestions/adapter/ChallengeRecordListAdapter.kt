/*
 * Backs a RecyclerView list of ChallengeRecordBean items: each row inflates an
 * ItemChallengeRecordListBinding, wraps it in a ChallengeRecordViewHolder, and later binds it to
 * the record and its position.
 */
package com.lorlanex.android.tiku.ui.challengequestions.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemChallengeRecordListBinding
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.tiku.data.brush.entity.ChallengeRecordBean
import viewholder.ChallengeRecordViewHolder

/**
 * PK答题记录适配器
 */
class ChallengeRecordListAdapter(context: Context) :
    AbstractBaseRecycleViewAdapter<ChallengeRecordBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated with attachToRoot false so the RecyclerView attaches it itself. The
        // base adapter's mOnItemClickListener is passed in so row clicks reach it.
        return ChallengeRecordViewHolder(
            ItemChallengeRecordListBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), mOnItemClickListener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChallengeRecordViewHolder) {
            // A null item leaves the row unbound instead of passing null to bind.
            val chal = getItem(position) ?: return
            holder.bind(chal, position)
        }
    }
}

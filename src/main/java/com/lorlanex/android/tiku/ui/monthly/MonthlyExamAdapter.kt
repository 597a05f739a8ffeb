/*
 * Recycler adapter for the monthly exam list that creates view-binding holders for two row kinds,
 * a top section and an exam item.
 */
package com.lorlanex.android.tiku.ui.monthly

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LayoutMonthlyExamTopBinding
import app.ui.binding.MonthlyExamItemBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter

class MonthlyExamAdapter(context: Context): AbstractMultiRecycleViewAdapter<ListItemModel>(context) {
    /**
     * viewType is matched against layout resource ids, so each row's view type must be
     * R.layout.layout_monthly_exam_top or R.layout.item_monthly_exam, and any other value throws
     * RuntimeException. Bindings inflate with attachToParent false because RecyclerView attaches
     * the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.e("TAG", "onCreateViewHolder: ")

        return when (viewType) {
            R.layout.layout_monthly_exam_top -> {
                MonthlyExamTopViewHolder(
                    LayoutMonthlyExamTopBinding.inflate(
                        LayoutInflater.from(
                            mContext
                        ), parent, false
                    )
                )
            }
            R.layout.item_monthly_exam -> {
                MonthlyExamViewHolder(
                    MonthlyExamItemBinding.inflate(
                        LayoutInflater.from(
                            mContext
                        ), parent, false
                    )
                )
            }
            else -> throw RuntimeException("empty viewHolder")
        }
    }

}

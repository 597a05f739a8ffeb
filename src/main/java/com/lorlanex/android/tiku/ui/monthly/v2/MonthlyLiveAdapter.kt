package com.lorlanex.android.tiku.ui.monthly.v2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemMonthlyExamV3Binding
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardChecker

/**
 * 月考页列表适配器
 */
class MonthlyLiveAdapter(
    context: Context,
    private val sourceType: Int,
    private val listener: EquityCardChecker?
) : AbstractMultiRecycleViewAdapter<ListItemModel>(context) {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMonthlyExamV3Binding.inflate(LayoutInflater.from(mContext), parent, false)
        return MonthlyPaperViewHolder(binding, sourceType, listener)
    }
}

/*
 * Creates the row views for the entrance assessment report list. Knowledge rows are left to
 * KnowledgeAdapter, while the expand/collapse row and the add-WeChat row are built here; the
 * add-WeChat click callback given at construction is handed to each such row.
 */
package com.lorlanex.android.tiku.ui.assessment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.answercard.AnswerCardAdapter
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.viewholder.ExpandCollapseViewHolder
import app.ui.binding.AddWechatViewBinding
import knowledge.KnowledgeAdapter
import adapter.items.WechatEntryAdapterItem

/**
 * 入学测评报告页面的Adapter
 */
class EntranceAssessmentReportAdapter constructor(
        context: Context,
        private val listener: AnswerCardAdapter.OnCardClickListener?  = null,
        private val addWechatItemClickListener: () -> Unit = {}
) : KnowledgeAdapter(context, listener) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The knowledge row layout is checked first so that the parent adapter keeps full control
        // of that row type; only the other types reach the when below.
        if (viewType == R.layout.item_entrance_assessment_report_knowledge) {
            return super.onCreateViewHolder(parent, viewType)
        } else {
            // Any view type not matched in this when throws, so each new row type needs its own
            // branch here.
            val vh: RecyclerView.ViewHolder = when (viewType) {
                // 展开/收起条目的视图类型
                1087897 -> {
                    val view = LayoutInflater.from(mContext)
                            .inflate(R.layout.item_expand_collapse_view, parent, false)
                    ExpandCollapseViewHolder(view)
                }
                R.layout.item_add_wechat_view -> {
                    val binding = AddWechatViewBinding.inflate(LayoutInflater.from(mContext), parent, false)
                    // Every add-WeChat row shares the one callback, which does nothing unless the
                    // caller supplied one.
                    WechatEntryAdapterItem(binding, addWechatItemClickListener)
                }
                else -> throw RuntimeException("viewholder")
            }
            return vh
        }
    }
}

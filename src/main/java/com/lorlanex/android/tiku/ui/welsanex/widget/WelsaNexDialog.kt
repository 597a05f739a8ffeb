/*
 * Shows chapter nodes in a bottom dialog, one row each with a chapter number, title, accuracy and
 * progress bar. onCreate inflates the layout, fixes the window at full width and 460dp height, and
 * attaches a vertical list whose adapter is fed mItems. The inner adapter and holder use the
 * dialog's own mItems, mCallBack and dismiss. Tapping a row reports its position to the callback
 * and then closes the dialog.
 */
package com.lorlanex.android.tiku.ui.welsanex.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.platform.widgets.BaseBottomDialog
import com.lorlanex.android.tiku.ui.welsanex.model.ChapterKnowledgeNodeModel
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import app.ui.binding.WelsaNexItemDialogBinding
import app.ui.binding.WelsaNexListDialogBinding

/**
 * 底部对话框
 *
 */
class WelsaNexDialog : BaseBottomDialog {

    /**
     * Assigned only in onCreate; reading it earlier throws.
     */
    private lateinit var binding: WelsaNexListDialogBinding
    val mItems: List<TreeNode<ChapterKnowledgeNodeModel>>
    val mCallBack: (Int) -> Unit

    constructor(context: Context, list: List<TreeNode<ChapterKnowledgeNodeModel>>,
                callBack: (Int) -> Unit) : super(context) {
        this.mItems = list
        this.mCallBack = callBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WelsaNexListDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // The height stays at 460dp whatever the item count, and the list scrolls inside it.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(context, 460.0f))
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = ChapterNodeAdapter(context)
        binding.recyclerView.adapter = adapter
        adapter.data = mItems
        binding.ivClose.setOnClickListener { dismiss() }
    }

    inner class ChapterNodeAdapter(val context: Context) :
            AbstractBaseRecycleViewAdapter<TreeNode<ChapterKnowledgeNodeModel>>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = WelsaNexItemDialogBinding
                    .inflate(LayoutInflater.from(parent.context),
                            parent, false)
            return ChapterNodeViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as ChapterNodeViewHolder
            // Rows read the dialog's mItems by position. This is the same list that was given to
            // adapter.data.
            holder.bind(mItems[position])
        }
    }

    inner class ChapterNodeViewHolder(private val binding: WelsaNexItemDialogBinding) :
            RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position indexes into mItems. The callback runs before dismiss.
                mCallBack(layoutPosition)
                dismiss()
            }
        }

        fun bind(data: TreeNode<ChapterKnowledgeNodeModel>) {
            binding.root.tag = data
            // Chapter numbers count from 1: the row at position 0 reads 第1章.
            binding.tvCount.text = "第${layoutPosition + 1}章"
            binding.tvTitle.text = data.content.knowledgeName
            binding.tvRight.text = "正确率：${data.content.accuracy}%"
            binding.tvProgessbar.text = data.content.doneCount.toString() +
                    "/" + data.content.totalCount
            // The bar's maximum is the total and its progress is the done count, so 10/15 fills
            // two thirds. A total of 0 gives an empty bar.
            binding.progressBar.max = data.content.totalCount
            binding.progressBar.progress = data.content.doneCount
        }
    }
}

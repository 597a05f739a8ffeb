/*
 * Backs the error-type list: each row shows an option title and a check mark for selected items,
 * and a tap forwards the row's item to the listener, which does the toggling. Selection is stored
 * on the CommitQuestionItem objects themselves, the same instances the activity walks when
 * restoring saved options. When isEditable is false, a tap only records click tracking.
 * getCheckedOptions reports selected items as index plus one.
 */
package com.zaltenex.newclass.studycenter.homework.activity.commitBug

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.lorlanex.android.studycenter.databinding.ItemCommitQuestionBugBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CommitQuestionBugAdapter(
    private val mContext: Context,
    val mOptions: List<CommitQuestionItem>, var isEditable: Boolean = true
) : BaseAdapter() {
    private var mOnErrorCheckedListener: OnErrorCheckedListener? = null

    /**
     * Keeps list order, e.g. items at indexes 0 and 2 selected give [1, 3]; with none selected the
     * list is empty, never null.
     */
    fun getCheckedOptions(): ArrayList<Int> {
        var checkList: ArrayList<Int> = ArrayList()
        mOptions.forEach { item ->
            if (item.isSelected) {
                checkList.add(item.index + 1)
            }
        }
        return checkList
    }
    override fun getCount(): Int {
        return mOptions.size
    }

    override fun getItem(position: Int): CommitQuestionItem {
        return mOptions[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Recycles rows through the holder stored in the root's tag. The click listener is re-bound on
     * every call so it captures the item for the current position, and isEditable is read at tap
     * time, so changing it needs no rebind.
     */
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val binding : ItemCommitQuestionBugBinding
        val holder: ViewHolder
        if (view == null) {
            binding = ItemCommitQuestionBugBinding.inflate(LayoutInflater.from(mContext), parent, false)
            holder = ViewHolder(binding)
            binding.tvOption.tag = holder
            binding.root.tag = holder
        } else {
            holder = view.tag as ViewHolder
            binding = holder.binding
        }
        if (item.isSelected) {
            binding.ivChecked.setVisibility(View.VISIBLE)
        } else {
            binding.ivChecked.setVisibility(View.GONE)
        }
        binding.tvOption.text = item.title
        binding.tvOption.isSelected = item.isSelected
        binding.tvOption.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!isEditable){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }

                if (mOnErrorCheckedListener != null) {
                    mOnErrorCheckedListener?.onCheckChange(item)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        return  binding.getRoot()
    }

    class ViewHolder(binding: ItemCommitQuestionBugBinding) {
        val binding: ItemCommitQuestionBugBinding

        init {
            this.binding = binding
        }
    }

    /**
     * Until a listener is set, taps change no selection.
     */
    fun setOnErrorCheckedListener(listener: OnErrorCheckedListener?) {
        mOnErrorCheckedListener = listener
    }


    interface OnErrorCheckedListener {
        fun onCheckChange(item: CommitQuestionItem)
    }

}

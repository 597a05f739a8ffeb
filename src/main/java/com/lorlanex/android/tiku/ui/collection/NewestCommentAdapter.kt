/*
 * Lists the newest favorited questions in a RecyclerView, with swipeable rows and an edit mode
 * that swaps the view button for a checkbox. The selection lives in selectedItems, keyed by each
 * item's itemId as a string and holding its sourceId. selectAll, unSelectAll, checkbox clicks and
 * deleteSelected all update it, and all except checkbox clicks then rebind the rows. Each holder
 * stores its bound item as the tag of its buttons, so click handlers act on the current row after
 * recycling. Delete requests go out through onActionClick and selection changes through
 * onSelectionChanged, while opening a row starts CollectionActivityV2 for that one question.
 */
package com.lorlanex.android.tiku.ui.collection

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TintContextWrapper
import androidx.recyclerview.widget.RecyclerView
import com.aitsuki.swipe.SwipeLayout
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.tiku.activity.CollectionActivityV2
import com.lorlanex.android.tiku.data.favorite.NewestCommentBean
import com.lorlanex.android.tiku.question.model.QType
import com.lorlanex.android.tiku.ui.monthly.ExerciseButtonType
import app.ui.binding.NewestCollectionItemBinding
import java.text.SimpleDateFormat
import java.util.Date

class NewestCommentAdapter(
    context: Context,
    val onActionClick: ((Int, Int) -> Unit)?,
    val onSelectionChanged: ((Boolean) -> Unit)?
): AbstractBaseRecycleViewAdapter<NewestCommentBean>(context) {

    /**
     * Any assignment, even of the same value, clears the selection and rebinds every row, so the
     * checkboxes and swipe settings follow the new mode.
     */
    var isEditMode = false
        set(value) {
            field = value
            unSelectAll()
        }

    /**
     * Example: items with itemId 7 and 9 and sourceIds 3 and 4, both checked, give {"7"=3, "9"=4}.
     */
    val selectedItems = mutableMapOf<String, Int>()

    /**
     * Compares counts only; with no data and no selection it returns true.
     */
    fun isAllSelected(): Boolean {
        return selectedItems.size == mDatas.size
    }

    fun setAllSelected(selected: Boolean) {
        if (selected) {
            selectAll()
        } else {
            unSelectAll()
        }
    }

    /**
     * Removes every row whose itemId matches, so duplicates go together; an unknown id changes
     * nothing but still triggers a full rebind.
     */
    fun removeItem(itemId: Int) {
        mDatas.filter { it.itemId == itemId }.run {
            mDatas.removeAll(this)
        }
        notifyDataSetChanged()
    }

    /**
     * Rows are collected before the selection is cleared, because the filter reads selectedItems;
     * for items 1, 2 and 3 with {"2"} selected, only item 2 is removed and the selection ends
     * empty.
     */
    fun deleteSelected() {
        mDatas.filter {
            selectedItems.containsKey(it.itemId.toString())
        }.run {
            selectedItems.clear()
            mDatas.removeAll(this)
            notifyDataSetChanged()
        }
    }

    fun unSelectAll() {
        selectedItems.clear()
        notifyDataSetChanged()
    }

    fun selectAll() {
        selectedItems.clear()
        // Clearing first drops stale keys, then each current item is added; items sharing an
        // itemId collapse into one key that keeps the last sourceId.
        mDatas.forEach {
            selectedItems[it.itemId.toString()] = it.sourceId
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NewestCommentViewHolder) {
            // The !! makes a null item at a bound position throw; only NewestCommentViewHolder
            // rows are bound.
            holder.bindItem(getItem(position)!!)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = NewestCollectionItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return NewestCommentViewHolder(binding)
    }

    /**
     * Inner, so binding and click handling read the adapter's isEditMode, selectedItems and
     * callbacks directly.
     */
    inner class NewestCommentViewHolder(val binding: NewestCollectionItemBinding):
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The createDate value passed to Date is read as epoch milliseconds and formatted in the
         * device's default time zone.
         */
        private val dateFormat = SimpleDateFormat("yyyy.MM.dd")

        fun bindItem(item: NewestCommentBean) {
            item.question?.apply {
                binding.nameText.text = "【${QType.getQuestionTypeString(this.questionType)}】${this.title}"
            }
            binding.subjectNameText.text = item.chapterName
            binding.dateText.text = dateFormat.format(Date(item.createDate))
            // Tags are reset on every bind because holders are recycled, and the click handlers
            // read the item from these tags rather than from a position.
            binding.seeText.tag = item
            binding.checkBox.tag = item
            // The checked state is restored from selectedItems rather than kept in the view, so a
            // recycled checkbox shows the right state for its new item.
            binding.checkBox.isChecked = selectedItems.containsKey(item.itemId.toString())
            binding.deleteIcon.tag = item

            // Edit mode hides the view button but keeps its space (INVISIBLE), while outside edit
            // mode the checkbox takes no space (GONE).
            if (isEditMode) {
                binding.swipeLayout.setSwipeFlags(0)
                binding.seeText.visibility = View.INVISIBLE
                binding.checkBox.visibility = View.VISIBLE
            } else {
                binding.swipeLayout.setSwipeFlags(3)
                binding.seeText.visibility = View.VISIBLE
                binding.checkBox.visibility = View.GONE
            }
        }

        /**
         * Listeners are set once per holder; they stay correct across rebinds because they read
         * the tags and adapter state at the time of the click.
         */
        init {
            binding.seeText.setType(ExerciseButtonType.TYPE_SEE)
            binding.seeText.setOnClickListener(this::onQuestionClick)
            binding.checkBox.setOnClickListener(this::onCheckChanged)
            binding.deleteIcon.setOnClickListener(this::onActionButtonClick)
            // These callbacks hide seeText. They show it again only outside edit mode, or, for
            // action 0, when isRightMenuOpened() is false.
            binding.swipeLayout.addListener(object : SwipeLayout.Listener {
                override fun onMenuOpened(menuView: View) {
                    binding.seeText.visibility = View.INVISIBLE
                }

                override fun onMenuClosed(layout: View) {
                    if (isEditMode) {
                        binding.seeText.visibility = View.INVISIBLE
                        return
                    }
                    binding.seeText.visibility = View.VISIBLE
                }

                override fun onSwipeStateChanged(layout: View, action: Int) {
                    when (action) {
                        1 -> {
                            binding.seeText.visibility = View.INVISIBLE
                        }
                        2 -> {
                            binding.seeText.visibility = View.INVISIBLE
                        }
                        0 -> {
                            if (!binding.swipeLayout.isRightMenuOpened()) {
                                binding.seeText.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                override fun onSwipe(layout: View, dt: Float) {
                }
            })
        }

        private fun onQuestionClick(view: View) {
            val tag = view.tag
            when(tag) {
                is NewestCommentBean -> {
                    // Only the view's own context, or one level of ContextThemeWrapper or
                    // TintContextWrapper, is unwrapped; if no Activity is found, or the item has
                    // no question, the click does nothing.
                    val activity = view.context.let {
                        when {
                            it is Activity -> it
                            it is ContextThemeWrapper && it.baseContext is Activity -> it.baseContext as? Activity
                            it is TintContextWrapper && it.baseContext is Activity -> it.baseContext as? Activity
                            else -> null
                        }
                    }
                    activity?.run {
                        tag.question?.apply {
                            // Opens only this question, passing its safeId in a one-element array
                            // and the sourceId as a string.
                            CollectionActivityV2.startWithBoxId(this@run, longArrayOf(this.safeId),
                                1, tag.sourceId.toString())
                        }
                    }
                }
            }
        }

        private fun onCheckChanged(view: View) {
            // The CheckBox has already toggled by the time its click listener runs, so isChecked
            // is the new state: checking adds the itemId key with its sourceId and unchecking
            // removes it.
            val tag = binding.checkBox.tag
            when(tag) {
                is NewestCommentBean -> {
                    if (binding.checkBox.isChecked) {
                        selectedItems[tag.itemId.toString()] = tag.sourceId
                    } else {
                        selectedItems.remove(tag.itemId.toString())
                    }
                }
            }

            // Fires on every checkbox click so the owner can update a select-all control; with 3
            // rows, checking the third gives 3 == 3 and reports true.
            onSelectionChanged?.invoke(isAllSelected())
        }

        private fun onActionButtonClick(view: View) {
            val tag = binding.deleteIcon.tag
            when(tag) {
                is NewestCommentBean -> {
                    // The adapter does not drop the row here; the list only shrinks through
                    // removeItem or deleteSelected.
                    onActionClick?.invoke(tag.itemId, tag.sourceId)
                }
            }
        }
    }
}

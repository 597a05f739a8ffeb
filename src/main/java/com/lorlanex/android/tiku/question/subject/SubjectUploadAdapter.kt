/*
 * Feeds a draggable grid of picked images plus one trailing add cell, using the data list kept by
 * DragRecyclerviewAdapter. getItemCount decides whether the add slot exists, getItemViewType marks
 * it, and onCreateViewHolder turns that type into an ImageViewHolder and every other type into a
 * VideoViewHolder. One OnImageActionListener is passed to the base class and to both holders, so
 * add, delete, click and drag events reach the same callback.
 */
package com.lorlanex.android.tiku.question.subject

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.tiku.question.dragrecyclerview.DragRecyclerviewAdapter
import com.luck.picture.lib.entity.LocalMedia
import upload.LocalPicMedia
import binding.ImageItemBinding
import ui.binding.SubjectUploadImageBinding

class SubjectUploadAdapter(
    context: Context,
    var listener: OnImageActionListener? = null
) : DragRecyclerviewAdapter<LocalPicMedia>(context, listener) {

    companion object {
        const val TYPE_ADD = 100
        const val TYPE_ITEM = 101
        /**
         * Lives in the companion object, so every adapter instance shares it, and changing it
         * alters the add-slot rule in getItemCount.
         */
        var maxCount = 9
    }

    // 是否包含某个item
    fun containsItem(item: LocalPicMedia): Boolean {
        // Matches by path only; TextUtils.equals treats two null paths as equal, and a null list
        // yields false.
        return this.mDatas?.any {
            TextUtils.equals(it.path(), item.path())
        } == true
    }

    fun getImageCount() : Int {
        return getDatas().size
    }

    protected fun getExtraItemCount(): Int {
        return 1
    }

    fun getSelectedMedia(): ArrayList<LocalMedia>? = ArrayList<LocalMedia>().apply {
        getDatas()?.forEach {
            it?.media()?.let { media ->
                add(media)
            }
        }
    }

    fun getPaths() = ArrayList<String>().apply {
        getDatas()?.forEach { medias ->
            medias?.path()?.let {
                add(it)
            }
        }
    }

    /**
     * Null entries are skipped, so an empty list counts as all uploaded.
     */
    fun isAllUploaded(): Boolean {
        getDatas()?.forEach { medias ->
            medias?.let {
                if (!it.isUploaded()) {
                    return false
                }
            }
        }
        return true
    }

    override fun getItemCount(): Int {
        // With maxCount 9, five images give six rows (five plus the add slot), while nine images
        // give nine rows and the add cell disappears.
        return if (getDatas().size >= maxCount) {
            getDatas().size
        } else {
            getDatas().size + getExtraItemCount()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any position for which getItem returns null is treated as the add slot.
        if (getItem(position) == null) {
            return TYPE_ADD
        }
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ADD) {
            ImageViewHolder(
                binding = ImageItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener = this.listener
            )
        } else {
            VideoViewHolder(
                binding = SubjectUploadImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener = this.listener
            )
        }
    }

    /**
     * Keeps the add cell fixed so it cannot be dragged among the images.
     */
    override fun isItemDraggable(position: Int): Boolean {
        return getItemViewType(position) != TYPE_ADD
    }

    interface OnImageActionListener: DragRecyclerviewAdapter.OnItemDragListener {
        fun onDeleteClick(position: Int)
        fun onAddClick()
        fun onItemClick(position: Int)
    }
}

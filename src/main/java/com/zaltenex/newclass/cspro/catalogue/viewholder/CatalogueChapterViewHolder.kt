/*
 * Shows one chapter group row in the catalogue; bind stores the chapter in the item view's tag and
 * sets the status text, and the click listener from init reads that tag back to pass the chapter
 * to the optional listener.
 */
package com.zaltenex.newclass.cspro.catalogue.viewholder

import com.zaltenex.newclass.studycenter.coursedetail.catelogue.base.CatalogueChapter
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.studycenter.databinding.ItemCatalogueChapterBinding

/**
 * Description: 目录 - 章节分组
 */
open class CatalogueChapterViewHolder(
    private val binding: ItemCatalogueChapterBinding,
    private val listener: CatalogueChapter.CatalogueChapterListener? = null,
    private val clickable: Boolean = false
) : BaseViewHolder(binding.root) {

    /**
     * The listener is set once per holder; a click before any chapter has been bound finds no
     * chapter tag and is ignored.
     */
    init {
        binding.root.setOnClickListener {
            val chapter = itemView.tag as? CatalogueChapter ?: return@setOnClickListener
            listener?.onChapterClick(chapter)
        }
    }

    override fun bind(data: Any?) {
        super.bind(data)
        val chapter = data as? CatalogueChapter ?: return
        itemView.tag = chapter

        with(binding) {
            if (chapter.isFinished()) {
                tvStatus.text = "已完成"
            } else {
                // An unfinished chapter shows its question count, e.g. 12 gives "12道"; a count of
                // zero or below leaves the status blank.
                val count = chapter.questionCount()
                tvStatus.text = if (count > 0) "${count}道" else ""
            }
        }
    }

    fun isClickable(): Boolean {
        return clickable
    }

}

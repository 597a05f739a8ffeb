/*
 * Shows sectioned rows of knowledge items, lesson items and a next row, chosen by view type. Its
 * data comes from getMPairs(), a list of pairs whose first value tags a section and whose second
 * holds that section's items. Knowledge holders get knowledgeCallback and the next row gets
 * nextCallback. Binding hands each holder its item, its absolute and in-section positions, first
 * and last flags and the section's item count. markBoxOpened unlocks matching items in sections
 * tagged 1 and redraws the list.
 */
package com.lorlanex.android.tiku.ui.welsanex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callback.Action
import com.lorlanex.android.platform.widgets.BaseSectionAdapter
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.tiku.ui.welsanex.model.WelsaNexKnowledgeModel
import app.ui.binding.WelsaNexItemBinding2
import app.ui.binding.WelsaNexItemLessonBinding
import app.ui.binding.WelsaNexItemNextBinding
import welsanex.ChapterKnowledgeViewHolder
import welsanex.ChapterLessonViewHolder
import welsanex.ChapterNextViewHolder

class WelsaNexSectionAdapter(
    private val knowledgeCallback: (WelsaNexKnowledgeModel) -> Unit,
    private val nextCallback: Action<Unit>
) : BaseSectionAdapter() {

    fun getSectionItemCount(section: Int): Int {
        // A null item list counts as zero, so a pair whose second value is null reports a size of
        // 0.
        return (getMPairs()[section].second as List<*>?)?.size ?: 0
    }

    fun markBoxOpened(lessonId: Long) {
        for (section in 0 until getMPairs().size) {
            // Only sections whose first value is 1 are searched for the lesson.
            if (getMPairs()[section].first == 1) {
                // If such a section's items are not a list of models, the method returns at once
                // and skips every later section.
                val items: List<WelsaNexKnowledgeModel> =
                    (getMPairs()[section].second as? List<WelsaNexKnowledgeModel>)
                        ?: return

                if (items.isNotEmpty()) {
                    var changed = false
                    for (item in items) {
                        // Only items of type 1 with the given lessonId change, and they are
                        // changed in place by setting lockType to 0.
                        if (item.type == 1 &&
                            item.lessonId == lessonId) {
                            item.lockType = 0
                            changed = true
                        }
                    }
                    // A full redraw runs once for each section where at least one item was
                    // unlocked.
                    if (changed) {
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View types 1, 2 and 4 map to knowledge, lesson and next rows. Any other type gets an
        // empty row.
        return when (viewType) {
            1 ->
                ChapterKnowledgeViewHolder(
                    WelsaNexItemBinding2.inflate(inflater, parent, false), knowledgeCallback
                )
            2 ->
                ChapterLessonViewHolder(
                    WelsaNexItemLessonBinding.inflate(inflater, parent, false)
                )
            4 ->
                ChapterNextViewHolder(
                    WelsaNexItemNextBinding.inflate(inflater, parent, false), nextCallback
                )
            else -> BaseViewHolder(View(parent.context))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // For position p, getSectionForPosition finds its section and getSectionItemCount gives
        // that section's size, for example 3 for a section of three items.
        holder.bind(
            getItem(position),
            position,
            this.getPositionInSection(position),
            this.isSectionFirst(position),
            this.isSectionLast(position),
            getSectionItemCount(getSectionForPosition(position))
        )

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        // When payloads are present nothing is rebound, so a partial update leaves the row as it
        // is.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        }
    }
}

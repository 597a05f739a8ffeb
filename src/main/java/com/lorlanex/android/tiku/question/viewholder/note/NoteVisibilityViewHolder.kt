/*
 * Shows the visibility layout unless data is exactly false. Null or non-Boolean data leaves it
 * visible.
 */
package com.lorlanex.android.tiku.question.viewholder.note

import android.view.View
import com.lorlanex.android.platform.widgets.BaseViewHolder
import databinding.ItemNoteVisibilityBinding

class NoteVisibilityViewHolder(
    val binding: ItemNoteVisibilityBinding
) : BaseViewHolder(binding.root) {

    override fun bind(data: Any?) {
        super.bind(data)
        binding.visibilityLayout.visibility = if ((data as? Boolean) != false) View.VISIBLE else View.GONE
    }
}

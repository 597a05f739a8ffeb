/*
 * Holds the grid's add cell; a tap anywhere on it calls the listener's onAddClick, or does nothing
 * while the listener is null.
 */
package com.lorlanex.android.tiku.question.subject

import androidx.recyclerview.widget.RecyclerView
import binding.ImageItemBinding

class ImageViewHolder(
    val binding: ImageItemBinding,
    var listener: SubjectUploadAdapter.OnImageActionListener? = null
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            listener?.onAddClick()
        }
    }
}

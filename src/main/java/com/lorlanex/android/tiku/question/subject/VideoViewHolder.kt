/*
 * Binds one picked image and its upload task to a SubjectUploadImageLayout tile, and reports
 * delete and item taps to the listener by adapter position. Each bind loads the image first, then
 * maps the task's numeric state to progress, error or success display.
 */
package com.lorlanex.android.tiku.question.subject

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.adapter.BaseItemViewHolder
import upload.LocalPicMedia
import ui.binding.SubjectUploadImageBinding

class VideoViewHolder (
    val binding: SubjectUploadImageBinding,
    var listener: SubjectUploadAdapter.OnImageActionListener? = null
    ): BaseItemViewHolder<LocalPicMedia>(binding.root) {

    init {
        binding.uploadImageLayout.onDeleteClickListener = View.OnClickListener {
            // A holder that is being removed or is not yet laid out has no position, so taps in
            // that window are ignored rather than sent with -1.
            val pos = adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                listener?.onDeleteClick(pos)
            }
        }
        binding.root.setOnClickListener {
            val pos = adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                listener?.onItemClick(pos)
            }
        }
    }

    override fun onBindViewHolder(context: Context, model: LocalPicMedia, position: Int) {
        super.onBindViewHolder(context, model, position)
        val media = model.media()
        val uploadTask = model.uploadTask()
        val progress = uploadTask.progress()
        //任务状态和上传进度
        val state = uploadTask.state()
        val uploadImageLayout = binding.uploadImageLayout
        uploadImageLayout.loadImage(media.realPath, state)
        // States other than 0 to 3 change nothing here, so a recycled tile keeps whatever overlay
        // its previous item left.
        when (state) {
            0 -> {
                uploadImageLayout.updateProgress(0)
            }
            1 -> {
                // A running task with no progress data shows 0 percent.
                val percent = progress?.percent() ?: 0
                uploadImageLayout.updateProgress(percent)
            }
            2 -> {
                uploadImageLayout.showErrorState()
            }
            3 -> {
                uploadImageLayout.showSuccessState()
            }
        }
    }
}

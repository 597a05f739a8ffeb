/*
 * Draws one upload tile: the picked image, a progress overlay and an error panel, switched only by
 * view visibility. VideoViewHolder calls loadImage with the task state, then one of
 * updateProgress, showSuccessState or showErrorState. Each of these touches only some views, so
 * the final look depends on that pairing. Taps on imageView are passed to onDeleteClickListener.
 */
package com.lorlanex.android.tiku.question.subject

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.lorlanex.android.platform.utils.DensityUtils
import com.yy.android.educommon.log.Logger
import ui.binding.CanvasLoadingBinding

class SubjectUploadImageLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    val binding: CanvasLoadingBinding = CanvasLoadingBinding.inflate(LayoutInflater.from(context), this, true)

    var onDeleteClickListener: View.OnClickListener? = null

    init {
        binding.imageView.setOnClickListener {
            onDeleteClickListener?.onClick(it)
        }
    }

    private fun showProgressState() {
        // 显示加载过程中的效果
        binding.canvasImageView.visibility = View.VISIBLE   // 显示 canvasImageView
        binding.canvasClipConst.visibility = View.VISIBLE   // 显示 canvasClipConst
        binding.linearLayout.visibility = View.GONE  // 隐藏错误时的 linearLayout
    }

    fun updateProgress(progress: Int) {
        showProgressState()
        // 更新进度条
        binding.progressBar.progress = progress
        Logger.p(this@SubjectUploadImageLayout, "keepon updateProgress progress=$progress ")
    }

    fun showSuccessState() {
        binding.canvasImageView.visibility = VISIBLE
        Logger.p(this@SubjectUploadImageLayout, "keepon updateSuccess ")
        // 从 binding 中获取 linearLayout 和 canvasClipConst
        binding.canvasClipConst.visibility = View.GONE
        binding.linearLayout.visibility = View.GONE
    }

    /**
     * State 2 clears the picture instead of loading it; every other state loads the image from
     * imageUrl.
     */
    fun loadImage(imageUrl: String, state: Int) {
        // 状态 2：上传失败，不显示图片
        if (state == 2) {
            binding.canvasImageView.setImageDrawable(null)
        } else {
            // Requests a square bitmap of 106dp converted to pixels, so Glide decodes at tile size
            // instead of full resolution.
            val wh = DensityUtils.dp2px(context, 106f)
            Glide.with(context)
                .load(imageUrl)
                .override(wh, wh)
                .into(binding.canvasImageView)
        }
    }

    /**
     * Leaves canvasImageView as it is, so only the error panel and the hidden progress overlay
     * mark the failure.
     */
    fun showErrorState() {
        binding.linearLayout.visibility = View.VISIBLE
        binding.canvasClipConst.visibility = View.GONE
    }
}

/*
 * Binds one play-record model to a row that shows a title, a teacher and progress line, and a
 * teacher avatar. bindModel sets the model's two click listeners and stores the model as the
 * action view's tag and the record as the root's tag. Every field is rewritten on each call, so a
 * view can be rebound to another model.
 */
package com.zaltenex.newclass.studycenter.home.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.lorlanex.android.studycenter.StudyCenterResources
import com.lorlanex.android.studycenter.databinding.StudyCenterPlayRecordBinding
import model.PlayRecordModel

open class StudyCenterPlayRecordLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    open val binding: StudyCenterPlayRecordBinding = StudyCenterPlayRecordBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindModel(model: PlayRecordModel) {
        binding.viewAction.setOnClickListener(model.getPlayClickListener())
        binding.viewAction.tag = model
        val record = model.getRecord()
        // The title falls back from lesson name to goods name to an empty string, which clears any
        // text left by an earlier bind.
        if (!TextUtils.isEmpty(record.lessonName)) {
            binding.tvTitle.text = record.lessonName
        } else if (!TextUtils.isEmpty(record.goodsName)) {
            binding.tvTitle.text = record.goodsName
        } else {
            binding.tvTitle.text = ""
        }
        // A missing or empty progress is shown as 0%.
        var percent = if (TextUtils.isEmpty(record.progress)) "0%" else record.progress
        if (!TextUtils.isEmpty(record.teacherName)) {
            var teacherName = record.teacherName
            // Names longer than four characters are cut to four plus an ellipsis. For example, a
            // six-character name shows its first four characters followed by "...".
            if (teacherName.isNotEmpty() && teacherName.length > 4) {
                teacherName = (record.teacherName.substring(0, 4) + "...")
            }
            binding.tvDescription.text = "主讲：" + teacherName + " | 已观看" + percent
        } else {
            binding.tvDescription.text = "已观看$percent"
        }
        binding.root.setOnClickListener(model.getItemClickListener())
        binding.root.tag = record

        // The placeholder shows while the avatar loads, and dontAnimate skips Glide's transition
        // when the image arrives.
        Glide.with(getContext()).load(record.teacherImg)
            .placeholder(StudyCenterResources.drawable.default_teacher_avatar)
            .dontAnimate()
            .centerCrop()
            .into(binding.ivTeacherAvatar)
    }
}

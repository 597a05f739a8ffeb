/*
 * Shows a list of six playback speeds in a dialog. Tapping a row stores its speed in
 * AudioPlayCacheConfig.audioPlaySpeed, passes its value and label to listener, then closes the
 * dialog. The row equal to currentSpeed is drawn in primary blue; currentSpeed defaults to the
 * stored speed when the dialog is built.
 */
package com.lorlanex.android.socialcircle.post.audio

import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lorlanex.android.base.module.widget.BaseDialog
import com.lorlanex.android.socialcircle.R
import com.lorlanex.android.socialcircle.databinding.SocialCircleAudioControlPlaySpeedDialogBinding
import com.lorlanex.android.socialcircle.databinding.SocialCircleAudioControlPlaySpeedItemBinding

/**
 * Description: 音频播放倍速处理弹窗
 *
 */
class AudioPlaySpeedDialog(context: Context,
                           private val currentSpeed: Float = AudioPlayCacheConfig.audioPlaySpeed,
                           val listener: ((speed: Float, speedStr: String) -> Unit)?
                        ) : BaseDialog(context) {

    private lateinit var binding: SocialCircleAudioControlPlaySpeedDialogBinding

    /**
     * Each pair holds the float used for storage and comparison and the label shown in the row and
     * given to listener.
     */
    private var rateSelectPair = arrayOf(
        Pair(0.75F, "0.75x"),
        Pair(1.0F, "1.0x"),
        Pair(1.25F, "1.25x"),
        Pair(1.5F, "1.5x"),
        Pair(1.75F, "1.75x"),
        Pair(2.0F, "2x"),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit, so reading it before onCreate has run throws.
        binding = SocialCircleAudioControlPlaySpeedDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.rv.linear().setup {
            addType<Pair<Float, String>> { R.layout.social_circle_audio_control_play_speed_item }
            onClick(R.id.speed_item_layout) {
                val modal = getModel<Pair<Float, String>>()
                // The speed is stored before the listener runs, so the listener already sees the
                // new value in the config.
                AudioPlayCacheConfig.audioPlaySpeed = modal.first
                listener?.invoke(modal.first, modal.second)
                dismiss()
            }
            onBind {
                val model = getModel<Pair<Float, String>>()
                val b = getBinding<SocialCircleAudioControlPlaySpeedItemBinding>()
                // This is an exact float comparison, so a currentSpeed not in the list, such as
                // 1.1, leaves every row grey.
                val color = if (currentSpeed == model.first) {
                    ContextCompat.getColor(context, R.color.primary_blue)
                } else {
                    0xFF666666.toInt()
                }
                b.content.setTextColor(color)
                b.content.text = model.second
            }
        }.models = rateSelectPair.toList()
    }

}

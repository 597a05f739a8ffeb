/*
 * Shows the shared audio manager's play list in a bottom-sheet style dialog, highlights the item
 * that is playing, and lets the user pick another item, toggle auto-play-next or flip the sort
 * order. The rows are a snapshot copied from the manager in refreshSort, so every change to order
 * must go through the manager and then refreshSort. Sort and auto-play choices are stored in
 * AudioPlayCacheConfig and mirrored into the manager. A player event listener is attached only
 * between onStart and onStop and redraws rows so the highlight follows playback.
 */
package com.lorlanex.android.socialcircle.post.audio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lorlanex.android.base.module.widget.BaseDialog
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.socialcircle.R
import com.lorlanex.android.socialcircle.databinding.AudioPlayListDialogBinding
import com.lorlanex.android.socialcircle.databinding.SocialCircleAudioControlPlayListItemBinding
import playerbase.event.OnPlayerEventListener
import playstate.TaskState

class AudioPlayListDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: AudioPlayListDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AudioPlayListDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.rv.linear().setup {
            addType<AudioPlayItem> { R.layout.social_circle_audio_control_play_list_item }

            onBind {
                val item = _data as AudioPlayItem
                val binding = getBinding<SocialCircleAudioControlPlayListItemBinding>()
                // The comparison uses AudioPlayItem.equals, so a different wrapper around the same
                // entry is still highlighted.
                val color = if (item == SocialCircleAudioPlayManager.instance.currentPlayListItem) {
                    binding.ivPlaying.visibility = View.VISIBLE
                    binding.ivPlay.visibility = View.GONE

                    ContextCompat.getColor(context, R.color.audio_play_list_item_playing)
                } else {
                    binding.ivPlaying.visibility = View.GONE
                    binding.ivPlay.visibility = View.VISIBLE

                    ContextCompat.getColor(context, R.color.audio_play_list_item_normal)
                }
                binding.tvName.setTextColor(color)
                // A missing file name still renders the bullet prefix, e.g. "· ".
                binding.tvName.text = "· ${item.item?.fileName ?: ""}"
            }

            onClick(R.id.play_list_item_root) {
                val item = _data as AudioPlayItem
                playAudio(item)
                // Playback is started before dismissing, so the choice takes effect even though
                // the list is no longer shown.
                dismiss()
            }

        }

        binding.layoutAutoPlayNext.setOnClickListener {
            // The flag, the switch and the manager are updated together so all three agree after
            // each tap.
            AudioPlayCacheConfig.isAutoPlayNext = !AudioPlayCacheConfig.isAutoPlayNext
            binding.switchAutoPlayNext.isChecked = AudioPlayCacheConfig.isAutoPlayNext
            SocialCircleAudioPlayManager.instance.autoPlayNext =  AudioPlayCacheConfig.isAutoPlayNext
        }
        binding.switchAutoPlayNext.isChecked = AudioPlayCacheConfig.isAutoPlayNext

        // Both sort labels run the same toggle, so any tap flips the order. The flag and the
        // reversed list change together, and refreshSort then reloads the rows and label
        // selection.
        binding.tvSortUp.setOnClickListener {
            AudioPlayCacheConfig.isAudioSortDown = !AudioPlayCacheConfig.isAudioSortDown
            reversedPlayList()
            refreshSort()
        }
        binding.tvSortDown.setOnClickListener {
            AudioPlayCacheConfig.isAudioSortDown = !AudioPlayCacheConfig.isAudioSortDown
            reversedPlayList()
            refreshSort()
        }

        val displayHeight = DensityUtils.getScreenHeight(context).toFloat()
        // The dialog is at least 70% of the screen height, e.g. 2000 px gives 1400 px.
        val height = (displayHeight * 0.7f).toInt()
        binding.root.minimumHeight = height

        // Initial sync of label selection and rows from the stored flag and the manager's current
        // list.
        refreshSort()

    }

    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop, so redraws happen only while the dialog is
        // visible.
        SocialCircleAudioPlayManager.instance.addOnPlayerEventListener(mOnPlayerEventListener)
    }

    override fun onStop() {
        super.onStop()
        SocialCircleAudioPlayManager.instance.removePlayerEventListener(mOnPlayerEventListener)
    }

    private val mOnPlayerEventListener = OnPlayerEventListener { eventCode, bundle ->
        when (eventCode) {
            // Redraw the list so the current item's highlight is up to date
            -99001 -> binding.rv.bindingAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Any current playback is stopped before the new item starts. Loading is returned at once,
     * without waiting for the player.
     */
    private fun playAudio(item: AudioPlayItem): TaskState {
        val audioPlayManager = SocialCircleAudioPlayManager.instance
        if (audioPlayManager.currentPlayItem != null) {
            audioPlayManager.stop()
        }

        audioPlayManager.play(item)

        return TaskState.Loading
    }

    private fun refreshSort() {
        binding.tvSortUp.isSelected = !AudioPlayCacheConfig.isAudioSortDown
        binding.tvSortDown.isSelected = AudioPlayCacheConfig.isAudioSortDown
        // toList copies the list, so later changes in the manager appear only after refreshSort
        // runs again.
        binding.rv.bindingAdapter.models = SocialCircleAudioPlayManager.instance.playList.toList()
    }

    private fun reversedPlayList() {
        SocialCircleAudioPlayManager.instance.reversedPlayList()
    }
}

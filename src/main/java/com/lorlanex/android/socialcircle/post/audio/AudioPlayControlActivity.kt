/*
 * Shows a player control screen for the shared SocialCircleAudioPlayManager singleton and passes
 * its buttons and seek bar on to that manager. initView draws the first state from the manager's
 * loading, playing, position, duration and current item, and from the speed saved in
 * AudioPlayCacheConfig. Between onStart and onStop, a player event listener redraws the play
 * button, times and item info as the manager reports changes. Closing the player stops playback,
 * clears the list and cached data, and announces the close on EventBus and as a local broadcast;
 * back, draw and taps on empty space only finish the page.
 */
package com.lorlanex.android.socialcircle.post.audio

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.SeekBar
import com.bumptech.glide.Glide
import com.lorlanex.android.base.module.ModuleBaseActivity
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.socialcircle.base.BaseSocialCircleActivity
import com.lorlanex.android.socialcircle.R
import com.lorlanex.android.socialcircle.databinding.AudioPlayControlBinding
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import de.greenrobot.event.EventBus
import playerbase.event.OnPlayerEventListener
import account.AccountManager
import util.TimeFormatUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * 播放控制器页面
 *
 */
class AudioPlayControlActivity : BaseSocialCircleActivity<AudioPlayControlBinding,
        SocialCircleParams>(R.layout.audio_play_control), View.OnClickListener {

    companion object {
        /**
         * Starts the page from any Context: FLAG_ACTIVITY_NEW_TASK lets a non-Activity context
         * start it, and NO_ANIMATION matches the zero transition in finish, so the page opens and
         * closes without animation.
         */
        fun start(context: Context, params: SocialCircleParams) {
            val intent = Intent(context, AudioPlayControlActivity::class.java)
            intent.putExtra("intent_params", params)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Time pattern shared by the current and total labels; updateUI rebuilds it from each new
     * duration before it formats either label.
     */
    private var mTimeFormat = TimeFormatUtil.getTimeFormat(0L)

    override fun onInitScreenOrientation() {

    }

    override fun enableAudioFlow(): Boolean {
        return false
    }

    override fun initView() {
        // The account avatar is only a first image; updatePlayItemInfo at the end of this method
        // replaces it with the item's avatar or the default drawable.
        Glide.with(requireActivity()).load(AccountManager.getInstance().getAvatarUrl())
            .into(binding.audioImg)

        // 历史
        binding.history.setOnClickListener(this)
        // 播放
        binding.play.setOnClickListener(this)
        // 列表
        binding.audioList.setOnClickListener(this)
        // 退出
        binding.close.setOnClickListener(this)

        binding.progress.setOnSeekBarChangeListener(onSeekBarChangeListener)


        binding.previous.setOnClickListener(this)
        binding.next.setOnClickListener(this)
        binding.rewind.setOnClickListener(this)
        // 速度
        binding.speed.setOnClickListener(this)
        binding.forward.setOnClickListener(this)

        binding.draw.setOnClickListener(this)
        binding.speedIcon.setOnClickListener(this)
        binding.back.setOnClickListener(this)

        val audioPlayManager = SocialCircleAudioPlayManager.instance
        // Draws the manager's present state here, because the event listener only reports changes
        // that come later.
        refreshPlayState(audioPlayManager.isLoading(), audioPlayManager.isPlaying)
        updateUI(audioPlayManager.currentPosition, audioPlayManager.duration)

        setStatusBarParamGetter(object : ModuleBaseActivity.AltStatusBarParamGetter() {
            override fun getViewSetStatusBarPadding(): View {
                return binding.root
            }

            override fun keyBarEnable(): Boolean {
                return false
            }
        })

        // 点击空白区域退出页面
        binding.root.setOnClickListener {
            this@AudioPlayControlActivity.finish()
        }

        // With the click listener, the two panels take their own taps, so those taps never reach
        // the root's finish handler; play_btn_panel toggles playback in onClick, and bottom_panel
        // matches no branch there, so its taps do nothing.
        binding.playBtnPanel.setOnClickListener(this)
        binding.bottomPanel.setOnClickListener(this)
        // 播放倍速
        val audioPlaySpeed = AudioPlayCacheConfig.audioPlaySpeed
        binding.speed.text = AudioPlayCacheConfig.audioPlaySpeedString
        // Applies the saved speed to the manager, so the playback rate matches the label when the
        // page opens.
        audioPlayManager.rate = audioPlaySpeed

        val currentPlayListItem = audioPlayManager.currentPlayListItem
        // With no current item, the bar and both times are set to zero instead of the manager's
        // position and duration.
        if (currentPlayListItem != null) {
            updateUI(audioPlayManager.currentPosition, audioPlayManager.duration)
        } else {
            updateUI(0, 0)
        }
        updatePlayItemInfo(currentPlayListItem)
    }

    /**
     * 进度SeekBar滑动事件
     */
    private val onSeekBarChangeListener: SeekBar.OnSeekBarChangeListener =
            object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // While the user drags, only the bar and time labels follow the thumb; the seek
            // happens once, in onStopTrackingTouch.
            if (fromUser) {
                updateUI(progress, seekBar.max)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // The tip appears only when a duration is known; after updateUI(0, 0) the max is 0, so
            // dragging shows no tip.
            if (seekBar.max > 0) {
                binding.progressTip.visibility = View.VISIBLE
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            binding.progressTip.visibility = View.GONE
            SocialCircleAudioPlayManager.instance.seekTo(seekBar.progress)
        }
    }

    override fun initData() {

    }

    override fun onClick(v: View) {
        val viewId = v.id
        // The play button and its panel behave the same: inside a playback state they toggle
        // between pause and resume; otherwise they play the current item, but only when the play
        // list has entries.
        if (viewId == R.id.play || viewId == R.id.play_btn_panel) {
            val audioPlayManager = SocialCircleAudioPlayManager.instance
            if (audioPlayManager.isInPlaybackState) {
                if (audioPlayManager.isPlaying) {
                    // 播放中只需要暂停
                    audioPlayManager.pause()
                } else {
                    // 暂停中时开始继续播放
                    audioPlayManager.resume()
                }
            } else {
                // 播放当前位置
                if (!audioPlayManager.playList.isEmpty()) {
                    audioPlayManager.play(audioPlayManager.currentPlayListItem)
                }
            }
        } else if (viewId == R.id.next) {
            SocialCircleAudioPlayManager.instance.playNext()
        } else if (viewId == R.id.previous) {
            SocialCircleAudioPlayManager.instance.playPre()
        } else if (viewId == R.id.back || viewId == R.id.draw) {
            finish()
        } else if (viewId == R.id.close) {
            closeAudioPlay()
        } else if (viewId == R.id.speed || viewId == R.id.speed_icon) {
            // 倍速
            AudioPlaySpeedDialog(requireActivity()) { speed, speedString ->
                binding.speed.text = speedString
                // The speed is saved as well as applied, so initView reads it back the next time
                // the page opens.
                AudioPlayCacheConfig.audioPlaySpeed = speed
                AudioPlayCacheConfig.audioPlaySpeedString = speedString
                SocialCircleAudioPlayManager.instance.rate = speed
            }.showAtBottom()
        } else if (viewId == R.id.audio_list || viewId == R.id.play_list) {
            // 播放列表
            AudioPlayListDialog(requireActivity()).showAtBottom()
        } else if (viewId == R.id.history) {
            // 不做处理
        } else if (viewId == R.id.forward) {
            // 快进
            SocialCircleAudioPlayManager.instance.fastForward()
        } else if (viewId == R.id.rewind) {
            // 快退
            SocialCircleAudioPlayManager.instance.rewind()
        }

    }

    private fun closeAudioPlay() {
        // Finishes the page, then stops the manager and empties its list, resets the views and
        // clears the cached play data. It sends the close under one name both on EventBus and as a
        // local broadcast.
        this.finish()
        SocialCircleAudioPlayManager.instance.stop()
        SocialCircleAudioPlayManager.instance.clearPlayList()
        binding.audioName.text = ""
        binding.currTime.text = ""
        binding.totalTime.text = ""
        binding.progress.progress = 0
        binding.play.isSelected = false
        AudioPlayCacheConfig.clearPlayData()
        EventBus.getDefault().post(AppMessage("social_circle_close_audio_play", null))

        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(Intent("social_circle_close_audio_play"))
    }

    /**
     * 默认状态:
     * 加载中 ProgressBar 展示
     * 加载后 根据播放状态展示播放按钮或者暂停按钮
     *
     * @param isAudioLoading
     * @param isPlaying
     */
    private fun refreshPlayState(isAudioLoading: Boolean, isPlaying: Boolean) {
        Log.i("55555555", "audio control $isAudioLoading / $isPlaying")
        // While loading, the spinner pb takes the play button's place. Once loading ends, the
        // button comes back, and isSelected and its spoken label follow isPlaying: true gives
        // selected and the pause label.
        if (isAudioLoading) {
            binding.pb.visibility = View.VISIBLE
            binding.play.visibility = View.GONE
        } else {
            binding.pb.visibility = View.GONE
            binding.play.visibility = View.VISIBLE
            binding.play.contentDescription = if (isPlaying) "暂停" else "播放"
            binding.play.isSelected = isPlaying
        }
    }

    /**
     * The -99001 branch reloads loading state, times and item info together. -99010 and -99011
     * switch loading on and off and keep the manager's playing flag. -99004, -99006, -99005 and
     * -99016 clear loading with a fixed playing flag, and -99019 refreshes only position and
     * duration.
     */
    private val mOnPlayerEventListener: OnPlayerEventListener =
        OnPlayerEventListener { eventCode, bundle ->
        when (eventCode) {
            -99001 -> {
                refreshPlayState(true, SocialCircleAudioPlayManager.instance.isPlaying)
                val currentPlayListItem = SocialCircleAudioPlayManager.instance.currentPlayListItem
                if (currentPlayListItem != null) {
                    updateUI(SocialCircleAudioPlayManager.instance.currentPosition, SocialCircleAudioPlayManager.instance.duration)
                } else {
                    updateUI(0, 0)
                }
                updatePlayItemInfo(currentPlayListItem)
            }
            -99010 -> refreshPlayState(true, SocialCircleAudioPlayManager.instance.isPlaying)
            -99011 -> refreshPlayState(false, SocialCircleAudioPlayManager.instance.isPlaying)

            -99004 -> refreshPlayState(false, true)
            -99006 -> refreshPlayState(false, true)
            -99005 -> refreshPlayState(false, false)

            -99016 -> {
                refreshPlayState(false, false)
            }
            -99019 -> {
                updateUI( SocialCircleAudioPlayManager.instance.currentPosition,
                    SocialCircleAudioPlayManager.instance.duration)
            }
            else -> {

            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Added here and removed in onStop, so redraws happen only while the page is started.
        SocialCircleAudioPlayManager.instance.addOnPlayerEventListener(mOnPlayerEventListener)
    }

    override fun onStop() {
        super.onStop()
        SocialCircleAudioPlayManager.instance.removePlayerEventListener(mOnPlayerEventListener)
    }

    fun updateUI(currentPosition: Int, duration: Int) {
        // The format must be set first, because setCurrTime and setTotalTime both read it.
        mTimeFormat = TimeFormatUtil.getTimeFormat(duration.toLong())
        setPlayProgress(currentPosition, duration)
        setCurrTime(currentPosition)
        setTotalTime(duration)
    }

    private fun updatePlayItemInfo(item: AudioPlayItem?) {
        if (item != null) {
            binding.audioName.text = item.item?.fileName ?: ""
            Glide.with(requireActivity())
                    .load(item.item?.avatar)
                    .placeholder(R.drawable.default_avatar)
                    .into(binding.audioImg)
        } else {
            binding.audioName.text = ""
            binding.audioImg.setImageResource(R.drawable.default_avatar)
        }

    }

    private fun setCurrTime(currentPosition: Int) {
        val time = TimeFormatUtil.format(mTimeFormat, currentPosition)
        binding.currTime.text = time
        // The two section labels read together as the current time, a space, then the "/ total"
        // text from setTotalTime.
        binding.sectionCurrTime.text = "$time "
    }

    private fun setPlayProgress(currentPosition: Int, duration: Int) {
        binding.progress.progress = currentPosition
        binding.progress.max = duration
    }

    private fun setTotalTime(duration: Int) {
        val time = TimeFormatUtil.format(mTimeFormat, duration)
        binding.totalTime.text = time
        binding.sectionTotalTime.text = "/ $time"
    }

    override fun finish() {
        super.finish()
        // Runs after the normal finish and replaces the closing transition with none: the API 34
        // call on newer systems, overridePendingTransition on older ones.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_CLOSE, 0, 0
            )
        } else {
            overridePendingTransition(0, 0)
        }
    }
}

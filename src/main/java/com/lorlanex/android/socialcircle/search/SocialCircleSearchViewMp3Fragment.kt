/*
 * Plays an audio search result through the shared SocialCircleAudioPlayManager instance and
 * mirrors its state in the view. newInstance packs the params into arguments, onCreate unpacks the
 * search params, and initView syncs the buttons, seek bar and title with whatever the manager
 * currently holds. While the fragment is resumed, player events arrive through onPlayerEvent and
 * become updatePlayState and updateProgress calls. In the other direction, clicks and seek-bar
 * releases go to the manager as commands. Leaving the view stops playback only if the manager is
 * playing this fragment's own file, and share() is what the host activity calls once storage
 * permission is granted.
 */
package com.lorlanex.android.socialcircle.search

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.lorlanex.android.socialcircle.SocialCircleResources
import com.lorlanex.android.socialcircle.base.BaseSocialCircleFragment
import com.lorlanex.android.socialcircle.databinding.SocialCircleFragmentSearchViewMp3Binding
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.post.audio.SocialCircleAudioPlayManager
import com.lorlanex.android.socialcircle.search.model.SocialCircleSearchViewParams
import com.lorlanex.android.socialcircle.utils.FileActionHelper
import listener.IShareListener
import playerbase.event.OnPlayerEventListener
import timeformat.TimeFormatter

class SocialCircleSearchViewMp3Fragment :
    BaseSocialCircleFragment<SocialCircleFragmentSearchViewMp3Binding, SocialCircleParams>(SocialCircleResources.ItemViewTypes.social_circle_fragment_search_view_mp3),
    IShareListener {

    private var searchParams: SocialCircleSearchViewParams? = null
    /**
     * Formatted total duration that formatTime uses as its pattern for both time labels; it starts
     * as the format of a zero duration and is rebuilt on every updateProgress.
     */
    private var durationText = TimeFormatter.formatDuration(0L)

    companion object FACTORY {
        fun newInstance(
            params: SocialCircleParams,
            searchParams: SocialCircleSearchViewParams
        ): SocialCircleSearchViewMp3Fragment {
            val fragment = SocialCircleSearchViewMp3Fragment()
            val args = Bundle()
            args.putParcelable("intent_params", params)
            // The search params are stored under the same key onCreate reads back, matching the
            // key the activity uses for its intent extra.
            args.putParcelable("circle_search_params", searchParams)
            fragment.arguments = args
            return fragment
        }
    }

    private val mSeekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Only user drags refresh the labels here; progress changes set by updateSeekBar
            // arrive with fromUser false and are skipped, so updateProgress does not call back
            // into itself.
            if (fromUser) {
                updateProgress(progress, seekBar.max)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // The actual seek happens once, on release, using the final thumb position; dragging
            // alone only previews the times in the labels.
            SocialCircleAudioPlayManager.instance.seekTo(seekBar.progress)
        }
    }

    override fun initView() {
        mBinding.rewindButton.setOnClickListener(this)
        mBinding.playPauseButton.setOnClickListener(this)
        mBinding.seekBar.setOnSeekBarChangeListener(mSeekBarListener)
        mBinding.previousButton.setOnClickListener(this)
        mBinding.nextButton.setOnClickListener(this)
        val playManager = SocialCircleAudioPlayManager.instance
        // The manager is a shared instance, so the view starts from its current state rather than
        // from a fresh one.
        updatePlayState(playManager.isLoading(), playManager.isPlaying)
        updateProgress(playManager.currentPosition, playManager.duration)
        val curPlayItem = playManager.currentPlayListItem
        // Without a current play item, progress is zeroed and the title cleared; otherwise the
        // title is the item's file name, or empty when the item or its name is null.
        if (curPlayItem != null) {
            updateProgress(playManager.currentPosition, playManager.duration)
            mBinding.titleView.text = curPlayItem.item?.fileName ?: ""
        } else {
            updateProgress(0, 0)
            mBinding.titleView.text = ""
        }
    }

    override fun onClick(v: View) {
        if (v.id == SocialCircleResources.IdResources.play_pause_button
            || v.id == SocialCircleResources.IdResources.play_button
        ) {
            // Play/pause is driven by this fragment's own file model, and the click does nothing
            // without search params; next, previous, fast-forward and rewind act on the manager
            // directly.
            searchParams?.fileModel?.let {
                SocialCircleAudioPlayManager.playOrPauseAudio(requireActivity(), it, false, null)
            }
        } else if (v.id == SocialCircleResources.IdResources.next_button) {
            SocialCircleAudioPlayManager.instance.playNext()
        } else if (v.id == SocialCircleResources.IdResources.previous_button) {
            SocialCircleAudioPlayManager.instance.playPre()
        } else if (v.id == SocialCircleResources.IdResources.fast_forward_button) {
            SocialCircleAudioPlayManager.instance.fastForward()
        } else if (v.id == SocialCircleResources.IdResources.rewind_button) {
            SocialCircleAudioPlayManager.instance.rewind()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the search params are read here; a missing argument leaves searchParams null, which
        // makes onClick's play/pause, onDestroyView and share skip the file.
        arguments?.getParcelable<SocialCircleSearchViewParams>("circle_search_params")
            ?.let {
                searchParams = it
            }
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        searchParams?.fileModel?.let {
            val playManager = SocialCircleAudioPlayManager.instance
            // Both checks are needed: stopping only when this file is the one playing leaves other
            // audio in the shared manager untouched.
            if (playManager.isPlaying && SocialCircleAudioPlayManager.isSameAudio(it)) {
                playManager.stop()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Registration is paired with onResume, so events that arrive while the fragment is paused
        // never touch its views.
        SocialCircleAudioPlayManager.instance.removePlayerEventListener(onPlayerEvent)
    }

    override fun onResume() {
        super.onResume()
        SocialCircleAudioPlayManager.instance.addOnPlayerEventListener(onPlayerEvent)
    }

    /**
     * Each listed event code maps either to a progress refresh read from the manager or to a fixed
     * loading/playing pair, and any other code is ignored; for example, -99010 and -99001 show the
     * loading view, while -99011 shows the button as playing.
     */
    private val onPlayerEvent = OnPlayerEventListener { code, bundle ->
        when (code) {
            -99019 -> {
                updateProgress(
                    SocialCircleAudioPlayManager.instance.currentPosition, SocialCircleAudioPlayManager.instance.duration
                )
            }
            -99016 -> {
                updatePlayState(false, false)
            }
            -99011 -> {
                updatePlayState(false, true)
            }
            -99010 -> {
                updatePlayState(true, false)
            }
            -99006, -99004 -> {
                updatePlayState(false, true)
            }
            -99005 -> {
                updatePlayState(false, false)
            }
            -99001 -> {
                updatePlayState(true, false)
            }
        }
    }

    fun updatePlayState(loading: Boolean, isPlaying: Boolean) {
        // While loading, the play/pause button is hidden and isPlaying is ignored; otherwise the
        // button's selected state follows isPlaying.
        if (loading) {
            mBinding.loadingView.visibility = View.VISIBLE
            mBinding.playPauseButton.visibility = View.GONE
        } else {
            mBinding.loadingView.visibility = View.GONE
            mBinding.playPauseButton.visibility = View.VISIBLE
            mBinding.playPauseButton.isSelected = isPlaying
        }
    }

    fun updateProgress(currentPosition: Int, duration: Int) {
        // durationText is rebuilt before either label is set because formatTime uses it as the
        // pattern; for example, updateProgress(0, 0) puts the seek bar at 0 of 0 and gives both
        // labels the zero-duration format.
        durationText = TimeFormatter.formatDuration(duration.toLong())
        updateSeekBar(currentPosition, duration)
        setCurrentTimeText(currentPosition)
        setDurationText(duration)
    }

    private fun updateSeekBar(currentPosition: Int, duration: Int) {
        mBinding.seekBar.progress = currentPosition
        mBinding.seekBar.max = duration
    }

    private fun setDurationText(duration: Int) {
        mBinding.durationView.text = TimeFormatter.formatTime(durationText, duration.toLong())
    }

    private fun setCurrentTimeText(currentPosition: Int) {
        mBinding.currentTimeView.text = TimeFormatter.formatTime(durationText, currentPosition.toLong())
    }

    override fun share() {
        // When searchParams is missing, a null url and type are passed on; the final true flag
        // goes to FileActionHelper.openFile unchanged.
        FileActionHelper.openFile(
            requireActivity(),
            searchParams?.fileModel?.fileUrl,
            searchParams?.fileModel?.fileType,
            true
        )
    }
}

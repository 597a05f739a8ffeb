/*
 * Draws the player controls over the video, fading the top and bottom bars in and out and hiding
 * them again after a timed delay. createControllerView() inflates mBinding, bindViews() hands its
 * views to the inherited fields, and nearly every other method reads mBinding, so inflation has to
 * come first. Taps from the gesture cover arrive as receiver event 4097 and go through
 * toggleController(), which decides from the bottom bar's visibility alone. Each show posts a
 * delayed hide message on the main looper; hiding or unbinding removes it, and unbinding also
 * cancels both animators.
 */
package com.lorlanex.android.tiku.question.player.cover

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import base.BasePlayListItem
import com.lorlanex.android.playercontroller.simple.cover.BaseVideoControllerCover
import keys.PlayerValueKeys
import playerbase.receiver.IReceiverGroup
import ui.binding.ControllerCoverBinding

class VideoControllerCover(context: Context?) : BaseVideoControllerCover(context), View.OnClickListener {

    /**
     * Message code shared by scheduleHide(), removeHideMessage() and handleMessage(); only
     * messages carrying this code hide the controller.
     */
    private val hideMessageWhat = 101
    private val hideHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == hideMessageWhat) {
                setControllerVisible(false)
            }
        }
    }
    /**
     * Assigned in createControllerView(); reading it before that throws because it is lateinit.
     */
    lateinit var mBinding: ControllerCoverBinding
    private var bottomAnimator: ObjectAnimator? = null
    private var topAnimator: ObjectAnimator? = null
    /**
     * Starts false and nothing in this class sets it, so animateTop() takes its else branch and
     * the top bar is simply set to GONE.
     */
    private var topAnimEnabled = false

    /**
     * animateBottom() passes the opposite of the controller state, so this mini progress view
     * appears while the controls are hidden and disappears while they show.
     */
    private fun setBottomVisible(show: Boolean) {
        mBinding!!.miniProgressView!!.visibility = if (show) View.VISIBLE else View.GONE

    }

    /**
     * Cancels the running fade, then drops its listeners so the old animator keeps no callbacks
     * into this cover once a new one takes over the same container.
     */
    private fun cancelBottomAnimator() {
        if (null != bottomAnimator) {
            bottomAnimator!!.cancel()
            bottomAnimator!!.removeAllListeners()
            bottomAnimator!!.removeAllUpdateListeners()
        }
    }

    private fun cancelTopAnimator() {
        if (null != topAnimator) {
            topAnimator!!.cancel()
            topAnimator!!.removeAllListeners()
            topAnimator!!.removeAllUpdateListeners()
        }
    }

    private fun removeHideMessage() {
        hideHandler.removeMessages(hideMessageWhat)
    }

    // Hides the controller after five seconds
    private fun scheduleHide() {
        // Removing first keeps at most one pending hide, so each call restarts the full delay
        // instead of stacking timers.
        removeHideMessage()
        hideHandler.sendEmptyMessageDelayed(hideMessageWhat, 5000)
    }

    /**
     * Fades alpha from 0 to 1 when showing or from 1 to 0 when hiding, over 300 ms. The container
     * is made VISIBLE at the start of a fade-in but only set GONE at the end of a fade-out, so it
     * stays VISIBLE for the whole fade-out.
     */
    private fun animateBottom(visible: Boolean) {
        mBinding!!.coverPlayerControllerBottomContainer.clearAnimation()
        cancelBottomAnimator()
        bottomAnimator =
            ObjectAnimator.ofFloat(mBinding!!.coverPlayerControllerBottomContainer, "alpha", if (visible) 0f else 1f, if (visible) 1f else 0f).apply {
                duration = 300
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        if (visible) {
                            mBinding!!.coverPlayerControllerBottomContainer.visibility = View.VISIBLE
                        }
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        if (!visible) {
                            mBinding!!.coverPlayerControllerBottomContainer.visibility = View.GONE
                        }
                    }
                })
                start()
            }
        setBottomVisible(!visible)
    }

    private fun animateTop(visible: Boolean) {
        if (topAnimEnabled) {
            mBinding!!.coverPlayerControllerTopContainer.clearAnimation()
            cancelTopAnimator()
            topAnimator =
                ObjectAnimator.ofFloat(mBinding!!.coverPlayerControllerTopContainer, "alpha", if (visible) 0f else 1f, if (visible) 1f else 0f)
            topAnimator!!.duration = 300
            topAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    if (visible) {
                        mBinding!!.coverPlayerControllerTopContainer.visibility = View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (!visible) {
                        mBinding!!.coverPlayerControllerTopContainer.visibility = View.GONE
                    }
                }
            })
            topAnimator?.start()
        } else {
            mBinding!!.coverPlayerControllerTopContainer.visibility = View.GONE
        }

    }

    override fun onCoverAttachedToWindow() {
        // bindViews() runs first so the inherited view fields are already assigned when super.onCoverAttachedToWindow()
        // runs.
        bindViews()
        super.onCoverAttachedToWindow()
        Log.e("TAG", "  onCoverAttachedToWindow ")

    }

    override fun createControllerView(): View? {
        mBinding = ControllerCoverBinding.inflate(LayoutInflater.from(getContext()))
        return mBinding!!.root

    }

    override fun initListeners() {
        super.initListeners()
        // The list button only raises receiver event -104; whichever receiver handles that code
        // decides what happens.
        mBinding!!.listButton.setOnClickListener {
            notifyReceiverEvent(-104, null)
        }
    }

    /**
     * Copies the binding's views into the fields inherited from BaseVideoControllerCover; it reads
     * mBinding, so it must run after createControllerView().
     */
    override fun bindViews() {
        titleText = mBinding!!.titleText
        topContainer = mBinding!!.coverPlayerControllerTopContainer
        bottomContainer = mBinding!!.coverPlayerControllerBottomContainer
        backButton = mBinding!!.backButton
        playPauseButton = mBinding!!.playPauseButton
        replayButton = mBinding!!.replayButton
        seekBar = mBinding!!.seekBar
        totalTimeText = mBinding!!.totalTimeText
        speedButton = mBinding!!.speedButton
        currentTimeText = mBinding!!.currentTimeText
        actionText = mBinding!!.actionText

    }


    /**
     * Only the bottom container is checked. Example: a tap 100 ms into a 300 ms fade-out still
     * finds it VISIBLE, so toggleController() hides again instead of showing.
     */
    override fun isControllerShowing(): Boolean {

        return mBinding!!.coverPlayerControllerBottomContainer.visibility == View.VISIBLE
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {}


    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            // VideoGestureCover sends 4097 on a confirmed single tap.
            4097 -> {
                toggleController()
            }
        }
    }

    /**
     * Showing starts the auto-hide countdown and hiding cancels any pending one, so a manual hide
     * leaves no message that could fire later. The action text switches at once, without a fade.
     */
    override fun setControllerVisible(show: Boolean) {
        if (show) {
            scheduleHide()
        } else {
            removeHideMessage()
        }
        animateTop(show)
        animateBottom(show)
        mBinding!!.actionText.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {

        super.onPlayerEvent(eventCode, bundle)
        when (eventCode) {
            -99001 -> {
                bundle?.let {
                    val parcelable =
                        bundle.getParcelable<BasePlayListItem>("parcelable_data")
                }
            }
        }
    }

    override fun setCompleteState(show: Boolean) {
        super.setCompleteState(show)
    }

    override fun onReceiverBind() {
        super.onReceiverBind()
        getGroupValue().registerOnGroupValueUpdateListener(receiverListener)
    }

    /**
     * Tells the tapped view apart by identity; the back and action views only raise receiver
     * events -100 and -4000.
     */
    override fun onClick(v: View) {
        if (v == mBinding!!.backButton) {
            notifyReceiverEvent(-100, null)
        } else if (v == mBinding!!.playPauseButton) {
            // A selected button calls requestPause(null), otherwise requestResume(null). The flag is then flipped so the
            // next tap takes the other branch.
            val selected = playPauseButton?.isSelected ?: true
            // A null playPauseButton falls back to true above, which takes the pause branch.
            if (selected) {
                requestPause(null)
            } else {
                requestResume(null)
            }
            playPauseButton.isSelected = !selected
        } else if (v == mBinding!!.replayButton) {
            // After asking for a replay, the complete state is cleared through the inherited
            // setCompleteState().
            requestReplay(null)
            setCompleteState(false)
        } else if (v == mBinding!!.actionText) {
            notifyReceiverEvent(-4000, null)

        }
    }


    override fun toggleController() {
        if (isControllerShowing()) {
            setControllerVisible(false)
        } else {
            setControllerVisible(true)
        }
    }

    /**
     * Clears the pending hide and both fades so no timer or animator callback reaches the views
     * after the cover is unbound.
     */
    override fun onReceiverUnBind() {
        super.onReceiverUnBind()
        getGroupValue().unregisterOnGroupValueUpdateListener(receiverListener)
        removeHideMessage()
        cancelTopAnimator()
        cancelBottomAnimator()
    }


    /**
     * Listens only for the button text key; a value that is not a String is ignored and the action
     * text keeps its last text.
     */
    private val receiverListener = object : IReceiverGroup.OnGroupValueUpdateListener {
        override fun filterKeys(): Array<String> {
            return arrayOf(PlayerValueKeys.Companion.getButtonTextKey())
        }

        override fun onValueUpdate(key: String, value: Any) {
            if (key == PlayerValueKeys.Companion.getButtonTextKey() && value is String) {
                mBinding!!.actionText.text = value
            }


        }
    }
}

/*
 * Covers the video with a touch layer that turns taps into events. Every touch goes to a
 * GestureDetector built in onCreateCoverView() once the binding exists. A confirmed single tap
 * sends receiver event 4097, which VideoControllerCover answers by toggling its controls, and
 * single and double taps are both passed on to gestureListener when one is set.
 */
package com.lorlanex.android.tiku.question.player.cover

import android.content.Context
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import playerbase.receiver.BaseCover
import ui.binding.GestureCoverBinding

class VideoGestureCover(context: Context?) : BaseCover(context) {
    private lateinit var mBinding: GestureCoverBinding
    private var gestureDetector: GestureDetector? = null
    private val gestureThreshold = 330
    private var touchEnabled = false
    private val seekOffsets = intArrayOf(-30, 0, 30)
    var gestureListener: GestureTapListener? = null

    interface GestureTapListener {
        fun onSingleTap(e: MotionEvent): Boolean
        fun onDoubleTap(e: MotionEvent): Boolean
    }

    private fun initGestureDetector() {
        gestureDetector = GestureDetector(object : GestureDetector.SimpleOnGestureListener() {
            // onSingleTapConfirmed waits until the touch can no longer become a double tap, so a
            // double tap does not also toggle the controller.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // Asks the controller cover to toggle its visibility
                notifyReceiverEvent(4097, null)
                // The listener's result does not change the outcome; the tap is reported as
                // handled either way.
                gestureListener?.let {
                    if (it.onSingleTap(e)) return true
                }
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                gestureListener?.let {
                    if (it.onDoubleTap(e)) return true
                }
                return true
            }
        })

        // Returning true consumes every touch on the root, so views under this cover do not
        // receive them.
        mBinding.root.setOnTouchListener { v, event ->
            gestureDetector?.onTouchEvent(event)
            true
        }
    }


    override fun onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow()
    }


    override fun onCreateCoverView(context: Context?): View {
        mBinding = GestureCoverBinding.inflate(LayoutInflater.from(context))

        initGestureDetector()
        return mBinding.root
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {}

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {}

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {}
    override fun getCoverLevel(): Int {
        return levelLow(5)
    }


}

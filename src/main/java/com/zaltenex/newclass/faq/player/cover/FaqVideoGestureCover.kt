/*
 * A touch overlay that feeds every touch on its root view into a GestureDetector and forwards
 * single and double taps to an optional GestureListener. The cover itself ignores player, error
 * and receiver events and sits at a low cover level.
 */
package com.zaltenex.newclass.faq.player.cover

import android.content.Context
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.lorlanex.android.studycenter.databinding.FaqVideoGestureBinding
import playerbase.receiver.BaseCover

class FaqVideoGestureCover(context: Context?) : BaseCover(context) {

    private lateinit var mBinding: FaqVideoGestureBinding
    private var gestureDetector: GestureDetector? = null
    private val maxSwipeDistance = 330
    private val seekOffsets = intArrayOf(-30, 0, 30)
    /**
     * Set by the owner; when it is null, taps are still consumed but nothing else happens.
     */
    var gestureListener:GestureListener? = null
    private var gestureEnabled = false

    interface GestureListener {
        fun onSingleTap(e: MotionEvent): Boolean
        fun onDoubleTap(e: MotionEvent): Boolean
    }

    override fun onCreateCoverView(context: Context?): View {
        mBinding = FaqVideoGestureBinding.inflate(LayoutInflater.from(context))
        initGestureDetector()
        return mBinding.root
    }

    private fun initGestureDetector() {

        gestureDetector = GestureDetector(object : GestureDetector.SimpleOnGestureListener() {
            // Returns true whether or not the listener handles the tap, so the listener's result
            // never changes what the detector reports; onDoubleTap below behaves the same way.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                gestureListener?.let {
                    if (it.onSingleTap(e)) {
                        return true
                    }
                }
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                gestureListener?.let {
                    if (it.onDoubleTap(e)) {
                        return true
                    }
                }
                return true
            }
        })
        mBinding.root.setOnTouchListener { view, motionEvent ->
            gestureDetector?.onTouchEvent(motionEvent)
            // Returning true consumes every event, including the down event. The detector needs
            // this, because the rest of a gesture only reaches this view after its down event is
            // consumed.
            true
        }
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {

    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun getCoverLevel(): Int {
        return levelLow(5)
    }

    override fun onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow()
    }
}

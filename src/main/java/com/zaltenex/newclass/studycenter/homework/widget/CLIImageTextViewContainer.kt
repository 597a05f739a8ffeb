/*
 * A ConstraintLayout that turns raw touches into single-click, double-click, long-press and
 * long-click callbacks on onViewClickListener. Every touch event goes first to a GestureDetector
 * driven by simpleOnGestureListener, and onTouchEvent then handles DOWN, UP and CANCEL itself. A
 * long press reports pressed=true and sets pendingLongClick. Releasing afterwards fires
 * onLongClick, and both UP and CANCEL report pressed=false. Every event is consumed, so the view
 * keeps receiving the rest of each gesture.
 */
package com.zaltenex.newclass.studycenter.homework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorlanex.android.tiku.widgets.IImageTextViewAction
import com.lorlanex.android.tiku.widgets.IImageTextViewContainer

class CLIImageTextViewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), IImageTextViewContainer,IImageTextViewAction {

    val gestureDetector: GestureDetector
    /**
     * While this is null, all gesture callbacks are dropped.
     */
    var onViewClickListener: IImageTextViewAction.OnClickListener? = null
    private var isLongPressDetected: Boolean = false
    /**
     * Set by onLongPress and consumed on ACTION_UP, so only a release that follows a long press
     * produces a long click.
     */
    private var pendingLongClick: Boolean = false

    private val simpleOnGestureListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {

        override fun onDoubleTap(e: MotionEvent): Boolean {
            handleDoubleClick()
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
            handleLongPress(true)
            this@CLIImageTextViewContainer.pendingLongClick = true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // GestureDetector confirms a single tap only after the double-tap timeout passes with
            // no second tap. A double tap therefore never also fires onClick.
            handleSingleClick()
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return super.onSingleTapUp(e)
        }

    }

    init {
        // This works because simpleOnGestureListener is declared above this block and is already
        // initialized when it runs.
        gestureDetector = GestureDetector(context, simpleOnGestureListener)
    }

    override fun handleDoubleClick() {
        onViewClickListener?.onDoubleClick()
    }

    override fun handleLongClick() {
        onViewClickListener?.onLongClick()
    }

    override fun handleLongPress(pressed: Boolean) {
        onViewClickListener?.onLongPress(pressed)
    }

    override fun handleSingleClick() {
        onViewClickListener?.onClick()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every event, including moves, which the when below ignores.
        gestureDetector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isLongPressDetected = false
                pendingLongClick = false
            }
            // Tracing a hold and release: onLongPress fires, so pendingLongClick is true. On
            // release, onLongClick runs, then onLongPress(false). A quick tap gets only
            // onLongPress(false).
            MotionEvent.ACTION_UP -> {
                // a long press that ends here counts as a long click
                if (pendingLongClick) {
                    handleLongClick()
                }
                handleLongPress(false)
                isLongPressDetected = false
                pendingLongClick = false
            }
            // A cancelled gesture ends the press but never produces a long click.
            MotionEvent.ACTION_CANCEL -> {
                handleLongPress(false)
                isLongPressDetected = false
                pendingLongClick = false
            }
        }
        // Returning true for ACTION_DOWN keeps the later events of the gesture coming to this
        // view.
        return true
    }

}

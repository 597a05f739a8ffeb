package com.lorlanex.android.tiku.question.widget

import android.content.Context
import android.os.Vibrator

/**
 * Gives a short vibration when an option is chosen, on devices that can vibrate.
 */
object QuestionFeedbackHelper {
    private const val FEEDBACK_MILLIS = 20L

    @JvmStatic
    fun addFeedback(context: Context?) {
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (vibrator.hasVibrator()) {
            @Suppress("DEPRECATION")
            vibrator.vibrate(FEEDBACK_MILLIS)
        }
    }
}

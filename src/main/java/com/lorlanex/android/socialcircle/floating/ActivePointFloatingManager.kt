/*
 * Floats a text label with the gained points over the activity's window and removes it when its
 * animation ends. Each call adds its own label, so several gains in a row show several labels at
 * once.
 */
package com.lorlanex.android.socialcircle.floating

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.lorlanex.android.socialcircle.data.entity.ActivePointModel
import com.lorlanex.android.socialcircle.floating.constant.FloatingScene

/**
 * Shows the points an action earned as a label over the page, which floats up and goes away.
 */
object ActivePointFloatingManager {
    private const val SHOW_MILLIS = 1500L

    fun show(activity: Activity, topicId: Long, model: ActivePointModel?, scene: FloatingScene) {
        // Nothing is shown for a null model, a gain that did not succeed, or an activity that is
        // finishing.
        if (model == null || !model.gainPointSuccess || activity.isFinishing) return
        // Returns quietly when there is no window or its decor view is not a ViewGroup.
        val decorView = activity.window?.decorView as? ViewGroup ?: return
        val label = TextView(activity).apply {
            text = "活跃分 +${model.gainPoint}"
            // The scene is kept as the label's tag, so code holding the view can tell where it
            // came from.
            tag = scene
        }
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        )
        decorView.addView(label, params)
        // The label rises by 60 dp converted to pixels (density 3 gives 180 px) while fading to
        // transparent over SHOW_MILLIS; the end action then takes it off the decor view.
        label.animate().translationY(-label.resources.displayMetrics.density * 60).alpha(0f)
            .setDuration(SHOW_MILLIS).withEndAction { decorView.removeView(label) }.start()
    }
}

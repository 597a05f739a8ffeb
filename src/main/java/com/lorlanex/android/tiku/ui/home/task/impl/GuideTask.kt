/*
 * Shows the three-step home screen guide overlay until SpStorage records it as shown. doWork skips
 * the guide when that flag is set; otherwise it only shows it on a live HomeActivity whose first
 * tab is selected. GuideWindow asks createGuideView for each step's view. On dismiss, the guide is
 * marked shown, the in-memory flag is reset and resumeContinuationSafely is called.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.GuideHomeChapterRecordBinding
import app.ui.binding.GuideHomeDayExerciseBinding2
import app.ui.binding.LayoutGuideHomeStrategyBinding
import com.lorlanex.android.task.Task
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.home.HomeActivity
import com.lorlanex.android.tiku.widgets.GuidePedometer
import com.lorlanex.android.tiku.widgets.GuideWindow
import kotlinx.coroutines.CoroutineScope

class GuideTask(context: Context, private val priority: Int) : Task(context) {

    /**
     * True while the guide window is up, so a repeated doWork call does not open a second window.
     */
    private var guideShown = false

    override fun getPriority(): Int = priority

    var isGuideShown: Boolean
        get() = guideShown
        set(guideWindowShown) {
            guideShown = guideWindowShown
        }

    override fun doWork(value: Any?, coroutineScope: CoroutineScope) {
        if (SpStorage.getInstance().isHomeGuideShown()) {
            resumeContinuationSafely()
        } else if (guideShown) {
            return
        } else if (context is HomeActivity && !((context as HomeActivity).isFinishing)
            && (context as HomeActivity).selectedTabPosition == 0
        ) {
            guideShown = true
            GuideWindow.show((context as Activity), (context as Activity).window.decorView) { guidePedometer, position ->
                createGuideView(guidePedometer, position)
            }.setOnDismissListener {
                // Recorded before resuming, so the next doWork takes the first branch.
                SpStorage.getInstance().setHomeGuideShown()
                guideShown = false
                resumeContinuationSafely()
            }
            removeCallbacksFromDecorView()
        } else {
            // For the wrong activity, a finishing activity or another tab, the guide is skipped
            // for now without being recorded as shown.
            resumeContinuationSafely()
        }
    }

    /**
     * Views for positions 0 and 1 advance with onNext on click, and the position 2 view ends the
     * guide with onComplete; any other position throws NullPointerException from the !! below.
     */
    private fun createGuideView(guidePedometer: GuidePedometer, curPosition: Int): View {
        return when (curPosition) {
            0 -> {
                val bindGuideHomeStrategy = LayoutGuideHomeStrategyBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                )
                bindGuideHomeStrategy.root.setOnClickListener(fun (it: View) {
                    guidePedometer.onNext()
                })
                bindGuideHomeStrategy.root
            }
            1 -> {
                val bindGuideHomeChapter = GuideHomeChapterRecordBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                )
                bindGuideHomeChapter.root.setOnClickListener { guidePedometer.onNext() }
                bindGuideHomeChapter.root
            }
            2 -> {
                val bindGuideHomeDayExercise = GuideHomeDayExerciseBinding2.inflate(
                    LayoutInflater.from(
                        context
                    )
                )
                bindGuideHomeDayExercise.root.setOnClickListener { guidePedometer.onComplete() }
                bindGuideHomeDayExercise.root
            }
            else -> null
        }!!
    }
}

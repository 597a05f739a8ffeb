/*
 * Runs a three-step home screen guide once per install. doWork first checks a persisted flag, then
 * an in-memory guideShown flag, and then requires a live HomeActivity on tab 0. GuideWindow builds
 * one view per step through createGuideView, and each view's click advances or completes the
 * GuidePedometer. Dismissing the window persists the flag, clears guideShown and resumes the task.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.GuideChapterRecordBinding
import app.ui.binding.GuideHomeDayExerciseBinding
import app.ui.binding.GuideHomeStrategyBinding
import com.lorlanex.android.task.Task
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.home.HomeActivity
import com.lorlanex.android.tiku.widgets.GuidePedometer
import com.lorlanex.android.tiku.widgets.GuideWindow
import kotlinx.coroutines.CoroutineScope

class GuidePedometerTask(context: Context, private val taskPriority: Int) : Task(context) {

    /**
     * True only between showing the window and its dismissal, so repeated doWork calls meanwhile
     * neither show a second window nor resume.
     */
    private var guideShown = false

    override fun getPriority(): Int {
        return taskPriority
    }

    fun isGuideShown(): Boolean {
        return guideShown
    }

    fun setGuideShown(isShown: Boolean) {
        guideShown = isShown
    }

    override fun doWork(value: Any?, coroutineScope: CoroutineScope) {
        if (SpStorage.getInstance().isHomeGuideShown()) {
            resumeContinuationSafely()
            return
        }
        // The guide is already on screen; its dismissal resumes the task
        if (guideShown) {
            return
        }
        // Any of these conditions skips the guide for now without persisting the flag, so a later
        // run can still show it.
        if (getContext() !is HomeActivity
            || (getContext() as HomeActivity).isFinishing
            || (getContext() as HomeActivity).selectedTabPosition != 0
        ) {
            resumeContinuationSafely()
        } else {
            // Set before GuideWindow.show so a re-entrant doWork during showing returns early.
            guideShown = true
            GuideWindow.show(getContext() as Activity,
                (getContext() as Activity).window.decorView
            ) { pedometer: GuidePedometer, step: Int ->
                createGuideView(pedometer, step)
            }.setOnDismissListener {
                onGuideDismissed()
            }
            removeCallbacksFromDecorView()
        }
    }

    /**
     * The step must be 0, 1 or 2. Any other value leaves view null, and the !! throws a
     * NullPointerException.
     */
    private fun createGuideView(pedometer: GuidePedometer, step: Int): View {
        var view: View? = null
        when (step) {
            0 -> {
                val strategyBinding = GuideHomeStrategyBinding.inflate(
                    LayoutInflater.from(getContext()))
                strategyBinding.root.setOnClickListener { view ->
                    onStrategyNext(pedometer, view)
                }
                view = strategyBinding.root
            }
            1 -> {
                val strategyBinding = GuideChapterRecordBinding.inflate(
                    LayoutInflater.from(getContext()))
                strategyBinding.root.setOnClickListener { view ->
                    onChapterRecordNext(pedometer, view)
                }
                view = strategyBinding.root
            }
            2 -> {
                val strategyBinding = GuideHomeDayExerciseBinding.inflate(
                    LayoutInflater.from(getContext()))
                strategyBinding.root.setOnClickListener { view ->
                    onDayExerciseComplete(pedometer, view)
                }
                view = strategyBinding.root
            }
        }
        return view!!
    }

    /**
     * Steps 0 and 1 advance the pedometer to the next step. The last step calls onComplete
     * instead.
     */
    private fun onStrategyNext(pedometer: GuidePedometer, view: View) {
        pedometer.onNext()
    }

    private fun onChapterRecordNext(pedometer: GuidePedometer, view: View) {
        pedometer.onNext()
    }

    private fun onDayExerciseComplete(pedometer: GuidePedometer, view: View) {
        pedometer.onComplete()
    }

    /**
     * The persistent flag is stored here, on dismissal, rather than when the guide starts.
     */
    private fun onGuideDismissed() {
        SpStorage.getInstance().setHomeGuideShown()
        guideShown = false
        resumeContinuationSafely()
    }
}

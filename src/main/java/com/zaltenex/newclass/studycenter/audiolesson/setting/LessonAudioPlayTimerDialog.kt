package com.zaltenex.newclass.studycenter.audiolesson.setting

import android.content.Context

/**
 * Sets the sleep timer: playing pauses after the chosen minutes; the last row cancels a running
 * timer. The title shows the time left while one runs.
 */
class LessonAudioPlayTimerDialog(
    context: Context,
    private val listener: OnTimerListener
) : AudioOptionListDialog(context) {

    interface OnTimerListener {
        /** restMinutes: the chosen time in minutes. */
        fun onTimeSelected(restMinutes: Long)

        fun onCancel()
    }

    override fun getTitle(): String =
        if (remainTime > 0) "定时关闭（已设${remainTime / 60000}分钟）" else "定时关闭"

    override fun getOptions(): List<String> = MINUTES.map { "${it}分钟" } + "取消定时"

    override fun getSelectedIndex(): Int = -1

    override fun onOptionClick(index: Int) {
        if (index < MINUTES.size) {
            listener.onTimeSelected(MINUTES[index])
            remainTime = MINUTES[index] * 60000L
        } else {
            remainTime = 0
            listener.onCancel()
        }
        dismiss()
    }

    fun setTimerText(text: String) {
        setTitleText("定时关闭 $text")
    }

    companion object {
        private val MINUTES = listOf(15L, 30L, 60L, 90L)

        /** The time (ms) of the timer last set, 0 when none runs (the page clears it when it fires). */
        private var remainTime: Long = 0

        @JvmStatic
        fun setRemainTime(time: Long) {
            remainTime = time
        }
    }
}

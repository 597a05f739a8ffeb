/*
 * Lists the labels of PlaySpeedOptions.SPEEDS and marks the index given by the caller. The title
 * shows the rate passed in. A tap reports that speed's value and index, then dismisses.
 */
package com.zaltenex.newclass.studycenter.audiolesson.setting

import android.content.Context
import com.lorlanex.android.playercontroller.PlaySpeedOptions

/** Chooses the play speed among the speed options; the current one (index) is marked. */
class PlaySpeedDialog(
    context: Context,
    private val rate: Float,
    private val index: Int,
    private val listener: OnSpeedSelectListener
) : AudioOptionListDialog(context) {

    interface OnSpeedSelectListener {
        fun onSpeedSelected(rate: Float, mode: Int)

        fun onClose()
    }

    init {
        // Runs on every dismissal, including the one after a selection, so onSpeedSelected always
        // comes before onClose.
        setOnDismissListener { listener.onClose() }
    }

    override fun getTitle(): String = "倍速播放（当前${rate}X）"

    override fun getOptions(): List<String> = PlaySpeedOptions.SPEEDS.map { it.second }

    override fun getSelectedIndex(): Int = index

    override fun onOptionClick(index: Int) {
        // The SPEEDS position is reported as the mode.
        listener.onSpeedSelected(PlaySpeedOptions.SPEEDS[index].first, index)
        dismiss()
    }
}

/*
 * Lists the play manager's items by name, with their count in the title, and switches playback to
 * the item tapped.
 */
package com.zaltenex.newclass.studycenter.audiolesson

import android.app.Activity
import com.zaltenex.newclass.studycenter.audiolesson.play.LessonAudioPlayManager
import com.zaltenex.newclass.studycenter.audiolesson.setting.AudioOptionListDialog

/** The audio lessons in play order; the one playing is marked and a tap plays another. */
class LessonAudioPlayListDialog(activity: Activity) : AudioOptionListDialog(activity) {
    private val manager = LessonAudioPlayManager.getInstance()

    override fun getTitle(): String = "播放列表（${manager.playList.size}）"

    override fun getOptions(): List<String> = manager.playList.map { it.name ?: "" }

    /**
     * indexOf gives -1 when the current item is not in the list.
     */
    override fun getSelectedIndex(): Int = manager.playList.indexOf(manager.currentItem)

    override fun onOptionClick(index: Int) {
        val item = manager.playList.getOrNull(index)
        // The identity check leaves the item already playing alone. An index out of range does
        // nothing, and the dialog closes in every case.
        if (item != null && item !== manager.currentItem) {
            manager.switchItem(item)
        }
        dismiss()
    }
}

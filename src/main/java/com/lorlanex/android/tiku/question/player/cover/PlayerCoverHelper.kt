/*
 * Provides one shared instance that builds a ReceiverGroup holding four covers (loading, gesture,
 * complete and controller), each under its own string key. obtain and getInstance return the same
 * object, and createReceiverGroup only forwards to buildReceiverGroup.
 */
package com.lorlanex.android.tiku.question.player.cover

import android.content.Context
import playerbase.receiver.GroupValue
import playerbase.receiver.ReceiverGroup

/** Builds the covers of a question's video: loading, gestures, completion and the controls (full screen). */
class PlayerCoverHelper private constructor() {

    fun buildReceiverGroup(context: Context?, groupValue: GroupValue?): ReceiverGroup {
        // A given GroupValue is passed to the group, and with null the group is made without one.
        // Each call creates new cover objects.
        val group = if (groupValue != null) ReceiverGroup(groupValue) else ReceiverGroup()
        group.addReceiver("loading_cover", VideoLoadingCover(context))
        group.addReceiver("gesture_cover", VideoGestureCover(context))
        group.addReceiver("complete_cover", VideoCompleteCover(context))
        group.addReceiver("controller_cover", VideoControllerCover(context))
        return group
    }

    fun createReceiverGroup(context: Context?, groupValue: GroupValue?): ReceiverGroup = buildReceiverGroup(context, groupValue)

    companion object {
        private val INSTANCE = PlayerCoverHelper()

        @JvmStatic
        fun obtain(): PlayerCoverHelper = INSTANCE

        @JvmStatic
        fun getInstance(): PlayerCoverHelper = INSTANCE
    }
}

/*
 * Calls the chat page makes on its presenter: sending and stopping answers, feedback on an answer,
 * audio upload and tagging, refreshing, new sessions and teardown. hasCurrentMessage lets a page
 * choose between sending and stopping.
 */
package com.lorlanex.android.ai.agent.chat

import com.lorlanex.android.ai.agent.data.entity.chat.AiStopChatRequest

/** What the agent chat's page asks of its presenter. */
interface ChatView {
    fun requestAudioAccessToken()

    fun hasCurrentMessage(): Boolean

    fun sendChatMessage(uuid: String?, chatByStreamParams: ChatByStreamParams)

    fun stopChat(request: AiStopChatRequest)

    fun stopCurrentAnswer()

    fun handleTreadMsg(isToTread: Boolean, msgId: String?, errorMessage: String?, errorType: String?)

    fun handleLikeMsg(isToLike: Boolean, msgId: String?)

    fun uploadAudioTag(msgId: String?, audioTag: String)

    fun uploadAudio(audioType: Int, audioPath: String?, msgId: String, voice_speech_tag: String?)

    fun refreshData()

    fun onNewSessionCreated()

    fun handleDestroy()
}

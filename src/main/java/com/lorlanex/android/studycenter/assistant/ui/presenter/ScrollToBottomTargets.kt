package com.lorlanex.android.studycenter.assistant.ui.presenter

import com.lorlanex.android.service.assistant.AssistantParams
import com.lorlanex.android.studycenter.assistant.free.FreeListPresenter
import com.lorlanex.android.studycenter.assistant.ui.widget.AssistantChatPresenter
import target.ScrollToBottomTarget

/**
 * The params the chat of this target runs with: the full assistant and its dialog give them by their
 * getAssistantParams(), a free assistant's list by its assistantParams.
 */
fun ScrollToBottomTarget.getAssistantParams(): AssistantParams = when (this) {
    is AssistantChatPresenter.ChatViewProvider -> getAssistantParams()
    is FreeListPresenter.FreeListView -> assistantParams
    else -> throw IllegalArgumentException("no assistant params in $this")
}

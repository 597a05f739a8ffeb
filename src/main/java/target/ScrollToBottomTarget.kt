package target

import com.lorlanex.android.service.assistant.AssistantParams

/** The assistant page whose chat scrolls to its newest message: it holds the params the chat runs with. */
interface ScrollToBottomTarget {
    fun getAssistantParams(): AssistantParams
}

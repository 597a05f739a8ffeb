package target

import android.widget.ImageView

/**
 * The assistant page or list whose chat scrolls to its newest message: the button that does it. The params the
 * chat runs with come from the page (AssistantChatPresenter.ChatViewProvider.getAssistantParams) or the free list
 * (FreeListPresenter.FreeListView.assistantParams); see ScrollToBottomTargets.kt beside AssistantPresenter.
 */
interface ScrollToBottomTarget {
    fun getScrollToBottomView(): ImageView
}

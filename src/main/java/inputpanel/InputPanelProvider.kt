package inputpanel

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.lorlanex.android.studycenter.assistant.speech.widgets.CustomTextNormalLayout
import com.lorlanex.android.studycenter.assistant.ui.widget.AssistantChatPresenter
import host.InputViewHost
import speech.SpeechView
import speechpanel.SpeechPanel

/**
 * The assistant dialog as the chat's input host and view provider: its text and speech panels,
 * the input field, the bar the "more" menu drops from and the actions anchor, by the dialog's names.
 */
interface InputPanelProvider : InputViewHost, AssistantChatPresenter.ChatViewProvider {
    fun getInputText(): TextView

    fun getLayoutText(): CustomTextNormalLayout

    fun getLayoutSpeech(): SpeechPanel

    /** The top bar shown now. */
    fun getBoardLayout(): View

    fun getBottomLayout(): View?

    override fun getTextLayout(): CustomTextNormalLayout {
        return getLayoutText()
    }

    override fun getInputEditText(): TextView {
        return getInputText()
    }

    override fun getSpeechLayout(): SpeechView {
        return getLayoutSpeech()
    }

    override fun showSoftInput(view: View?) {
        val target = view ?: return
        val manager = target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        manager.showSoftInput(target, 0)
    }

    override fun getActiveRootView(): View {
        return getBoardLayout()
    }

    override fun getAnchorView(): View? {
        return getBottomLayout()
    }
}

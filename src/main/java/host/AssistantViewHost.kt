package host

import com.lorlanex.android.studycenter.assistant.ui.presenter.InspirationContract

/** The page that shows the assistant: told when the keyboard comes and goes. */
interface AssistantViewHost {
    fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int)

    fun bindCallback(callback: InspirationContract.InspirationCallback)

    fun isActive(): Boolean
}

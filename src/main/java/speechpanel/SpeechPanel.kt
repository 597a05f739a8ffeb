package speechpanel

import android.content.Context
import android.util.AttributeSet
import speech.SpeechView

/** The assistant dialog's speech panel: the speech view, told of answers and scenes by the names the dialog uses. */
class SpeechPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SpeechView(context, attrs) {

    fun onStreamStart() {
        onAnswerStart()
    }

    fun onStreamFinish() {
        onAnswerEnd()
    }

    fun setSceneTitle(title: String?) {
        updateType(title)
    }
}

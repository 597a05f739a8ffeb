package questionview

import android.view.View
import com.lorlanex.android.tiku.question.model.RichText
import com.lorlanex.android.tiku.question.model.Topic

/** Taps inside a question's list: its title, a video in the analysis, a similar question, a locked part. */
interface QuestionEventListener {
    fun onQuestionTitleClick(v: View)

    /** True when the video may play. */
    fun onVideoUrlClick(richText: RichText?): Boolean

    fun onSimilarQuestionClick(model: Topic)

    fun onUnlock()
}

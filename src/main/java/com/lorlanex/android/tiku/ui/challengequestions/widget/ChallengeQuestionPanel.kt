/*
 * A QuestionPanel variant whose override hides the show-answer button with GONE, whatever the
 * button's index, selection or answered state, so challenge questions never show that button.
 */
package com.lorlanex.android.tiku.ui.challengequestions.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lorlanex.android.tiku.common.ui.question.QuestionPanel

class ChallengeQuestionPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : QuestionPanel(context, attrs, defStyleAttr) {

    override fun onHandleShowAnswerButton(
        showAnswerButton: View,
        index: Int,
        isSelected: Boolean,
        isAnswered: Boolean
    ) {
        showAnswerButton.visibility = GONE
    }
}

/*
 * Callback that receives the clicked view when the question stem is tapped.
 */
package callback

import android.view.View

/**
 * 题干（图片、文字）被点击
 */
interface QuestionTitleClickListener {
    fun onQuestionTitleClick(view: View)
}

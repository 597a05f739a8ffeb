package app.ui.fontsize

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

/**
 * The styling of an answer card: option backgrounds, the selected and theme colours, the button
 * look, the question-type tag colours and the video icon.
 */
interface AnswerCardThemeProvider {
    fun getSingleOptionBg(context: Context): Int
    fun getMultiOptionBg(context: Context): Int
    fun getAnswerCardSelectedColor(context: Context): Int
    fun getBtnTextSelector(context: Context): ColorStateList?
    fun getBtnSelector(context: Context): Drawable
    fun getThemeTextColor(context: Context): Int
    fun getQuestionTypeBgColor(context: Context): Int
    fun getQuestionTypeTextColor(context: Context): Int
    fun getVideoIconResId(context: Context): Int
}

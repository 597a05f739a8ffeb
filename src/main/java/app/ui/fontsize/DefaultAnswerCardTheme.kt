/*
 * Supplies the default answer-card look as fixed values: drawable resource ids for the option
 * backgrounds, button selector and video icon, the theme color, a button text color-state list,
 * and two hex-parsed colors for the question-type label. No state is kept between calls. Each
 * color or drawable getter reads resources through the given Context, while the id getters return
 * the id without touching the Context.
 */
package app.ui.fontsize

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

class DefaultAnswerCardTheme : AnswerCardThemeProvider {

    override fun getSingleOptionBg(context: Context): Int {
        return com.android.tiku.fireman.R.drawable.single_option_bg
    }

    override fun getMultiOptionBg(context: Context): Int {
        return com.android.tiku.fireman.R.drawable.multi_option_bg
    }

    /**
     * Uses the same color resource as getThemeTextColor, so the selected answer card and the theme
     * text always share one color.
     */
    override fun getAnswerCardSelectedColor(context: Context): Int {
        return context.getResources().getColor(com.android.tiku.fireman.R.color.themeColor)
    }

    override fun getBtnTextSelector(context: Context): ColorStateList? {
        return ContextCompat.getColorStateList(context, com.android.tiku.fireman.R.color.btn_text_selector)
    }

    override fun getBtnSelector(context: Context): Drawable {
        return context.getResources()
            .getDrawable(com.android.tiku.fireman.R.drawable.btn_selector, context.getTheme())
    }

    override fun getThemeTextColor(context: Context): Int {
        return context.getResources().getColor(com.android.tiku.fireman.R.color.themeColor)
    }

    override fun getQuestionTypeBgColor(context: Context): Int {
        return Color.parseColor("#F1F1F5");
    }

    override fun getQuestionTypeTextColor(context: Context): Int {
        return Color.parseColor("#2A2C34");
    }

    override fun getVideoIconResId(context: Context): Int {
        return com.android.tiku.fireman.R.drawable.video_icon
    }
}

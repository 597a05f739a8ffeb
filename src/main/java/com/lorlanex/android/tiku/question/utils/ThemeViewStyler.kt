/*
 * Applies themed backgrounds, images, compound drawables, text colors, and list, progress and seek
 * bar drawables to views. Each resource id is resolved through ThemeResolver against a theme held
 * in a process-wide singleton. The held theme starts as DAY, is replaced by the listener's current
 * theme when a listener is registered, and changes through setTheme, which also notifies that
 * listener. Most setters return the styler for chaining. The WithoutContext variants use the
 * view's own context, and the ById variants first find the view under a parent.
 */
package com.lorlanex.android.tiku.question.utils

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.lorlanex.android.tiku.theme.ThemePlugin
import widget.FillColorTarget

class ThemeViewStyler private constructor() {

    /**
     * Every setter resolves against this field, and this class never reads ThemePlugin's current
     * mode, so callers keep it in step through setTheme or registerThemeListener.
     */
    private var theme: ThemePlugin.ThemeMode
    /**
     * Only one listener is held; registering another replaces the previous one.
     */
    private var themeListener: ThemePlugin.ThemeChangeListener? = null

    companion object {
        @Volatile
        private var instance: ThemeViewStyler? = null
        fun getInstance() : ThemeViewStyler {
            // Double-checked locking: the volatile read skips the lock once an instance exists,
            // and the second check inside synchronized keeps two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: ThemeViewStyler().also { instance = it }
            }
        }
    }

    fun setCompoundDrawables(context: Context, textView: TextView, leftDrawResId: Int, topDrawResId: Int, rightDrawResId: Int, bottomDrawResId: Int): ThemeViewStyler? {
        // A side whose id is 0 or negative is passed as 0, which clears that side. For example,
        // setLeftDrawable(ctx, tv, id) resolves only the left id and removes any top, right or
        // bottom drawable already on the view.
        textView.setCompoundDrawablesWithIntrinsicBounds(
            if (leftDrawResId > 0) ThemeResolver.getDrawableResIdForTheme(context, theme, leftDrawResId) else 0, if (topDrawResId > 0) ThemeResolver.getDrawableResIdForTheme(context, theme, topDrawResId) else 0, if (rightDrawResId > 0) ThemeResolver.getDrawableResIdForTheme(context, theme, rightDrawResId) else 0, if (bottomDrawResId > 0) ThemeResolver.getDrawableResIdForTheme(context, theme, bottomDrawResId) else 0)
        return null
    }

    fun setCompoundDrawablesWithoutContext(textView: TextView, leftDrawResId: Int, topDrawResId: Int, rightDrawResId: Int, bottomDrawResId: Int): ThemeViewStyler? {
        return setCompoundDrawables(textView.context , textView, leftDrawResId, topDrawResId, rightDrawResId, bottomDrawResId)
    }

    fun setLeftDrawable(context: Context, textView: TextView, leftDrawResId: Int): ThemeViewStyler? {
        return setCompoundDrawables(context, textView, leftDrawResId, 0, 0, 0)
    }

    fun setLeftDrawableWithoutContext(textView: TextView, leftDrawResId: Int): ThemeViewStyler? {
        return setCompoundDrawablesWithoutContext(textView, leftDrawResId, 0, 0, 0)
    }

    fun setRightDrawableWithoutContext(textView: TextView, rightDrawResId: Int): ThemeViewStyler? {
        return setCompoundDrawablesWithoutContext(textView, 0, 0, rightDrawResId, 0)
    }

    fun setTopDrawable(context: Context, textView: TextView, topDrawResId: Int): ThemeViewStyler? {
        return setCompoundDrawables(context, textView, 0, topDrawResId, 0, 0)
    }

    fun setTopDrawableWithoutContext(textView: TextView, topDrawResId: Int): ThemeViewStyler? {
        return setCompoundDrawablesWithoutContext(textView, 0, topDrawResId, 0, 0)
    }

    fun setTheme(t: ThemePlugin.ThemeMode) {
        // The field is updated before the listener runs, so a listener that calls back into the
        // styler sees the new theme.
        theme = t
        themeListener?.onThemeChanged(t)
    }

    fun getCurrentTheme(): ThemePlugin.ThemeMode = getTheme()

    fun getTheme(): ThemePlugin.ThemeMode {
        return this.theme
    }

    fun registerThemeListener(onchangeThemeListener: ThemePlugin.ThemeChangeListener) {
        // The listener's theme overwrites any theme set earlier with setTheme.
        this.theme = onchangeThemeListener.getCurrentTheme()
        this.themeListener = onchangeThemeListener
    }

    init {
        // Default used until setTheme or registerThemeListener runs.
        this.theme = ThemePlugin.ThemeMode.DAY
    }

    fun setBackgroundColor(context: Context, view: View, colorResId: Int): ThemeViewStyler {
        // The resolved color id goes to setBackgroundResource, which replaces the whole
        // background, including any shape or padding drawable.
        view.setBackgroundResource(ThemeResolver.getColorResIdForTheme(context, theme, colorResId))
        return this
    }

    fun setBackgroundColorWithoutContext(view: View, colorResId: Int): ThemeViewStyler {
        return setBackgroundColor(view.context , view, colorResId)
    }

    fun setBackgroundColorById(parentView: View, viewId: Int, colorResId: Int): ThemeViewStyler {
        // viewId must exist under parentView; a null lookup fails as soon as its context is read.
        return setBackgroundColorWithoutContext(parentView.findViewById(viewId), colorResId)
    }

    fun setBackgroundDrawable(context: Context, view: View, resId: Int): ThemeViewStyler {
        view.setBackgroundResource(ThemeResolver.getDrawableResIdForTheme(context, theme, resId))
        return this
    }

    fun setBackgroundDrawableWithoutContext(view: View, resId: Int): ThemeViewStyler {
        return setBackgroundDrawable(view.context , view, resId)
    }

    fun setBackgroundDrawableById(view: View, viewId: Int, resId: Int): ThemeViewStyler {
        return setBackgroundDrawableWithoutContext(view.findViewById(viewId), resId)
    }

    fun setButtonTextColorById(btnView: View, viewId: Int, colorResId: Int): ThemeViewStyler {
        // The cast throws if the id is missing or the view is not a Button.
        val tv = btnView.findViewById<View>(viewId) as Button
        return setButtonTextColorWithoutContext(tv, colorResId)
    }

    fun setFillColor(context: Context, view: FillColorTarget<*>, colorResId: Int): ThemeViewStyler {
        view.setFillColor(ThemeResolver.getColorForTheme(context, theme, colorResId))
        // A FillColorTarget need not be a View; only real views are invalidated, so that they
        // redraw with the new color.
        if (view is View) {
            view.invalidate()
        }
        return this
    }

    fun setImageResource(context: Context, imageView: ImageView, resId: Int): ThemeViewStyler {
        imageView.setImageResource(ThemeResolver.getDrawableResIdForTheme(context, theme, resId))
        return this
    }

    fun setImageResourceById(view: View, viewId: Int, resId: Int): ThemeViewStyler {
        val imageView = view.findViewById<View>(viewId) as ImageView
        return setImageResourceWithoutContext(imageView, resId)
    }

    fun setImageResourceWithoutContext(imageView: ImageView, resId: Int) : ThemeViewStyler {
        return setImageResource(imageView.context , imageView, resId)
    }

    fun setDivider(context: Context, listView: ListView, resId: Int): ThemeViewStyler {
        listView.divider = ThemeResolver.getDrawableForTheme(context, theme, resId)
        return this
    }

    fun setDividerWithoutContext(listView: ListView, resId: Int): ThemeViewStyler {
        return setDivider(listView.context , listView, resId)
    }

    fun setSelector(context: Context, listView: ListView, resId: Int): ThemeViewStyler {
        listView.selector = ThemeResolver.getDrawableForTheme(context, theme, resId)
        return this
    }

    fun setSelectorWithoutContext(listView: ListView, resId: Int): ThemeViewStyler {
        return setSelector(listView.context , listView, resId)
    }

    fun setProgressDrawable(context: Context, progressBar: ProgressBar, resId: Int): ThemeViewStyler {
        // Precondition: the bar's current progress drawable must be a LayerDrawable, or the cast
        // throws before anything is changed.
        val drawable = progressBar.progressDrawable as LayerDrawable
        val newProgressDrawable = ThemeResolver.getDrawableForTheme(context, theme, resId)
        // Copying the old bounds gives the new drawable the same size as the one it replaces.
        newProgressDrawable?.bounds = drawable.bounds
        progressBar.progressDrawable = newProgressDrawable
        return this
    }

    fun setProgressDrawableWithoutContext(progressBar: ProgressBar, resId: Int): ThemeViewStyler {
        return setProgressDrawable(progressBar.context , progressBar, resId)
    }

    fun setThumb(context: Context, seekBar: SeekBar, resId: Int): ThemeViewStyler {
        val thumbDrawable = ThemeResolver.getDrawableForTheme(context, theme, resId)
        // The thumb is sized to its intrinsic width and height before it is set on the SeekBar.
        thumbDrawable?.setBounds(0, 0, thumbDrawable.intrinsicWidth, thumbDrawable.intrinsicHeight)
        seekBar.thumb = thumbDrawable
        return this
    }

    fun setThumbWithoutContext(seekBar: SeekBar, resId: Int): ThemeViewStyler {
        return setThumb(seekBar.context , seekBar, resId)
    }

    fun setButtonTextColor(context: Context, button: Button, colorResId: Int): ThemeViewStyler {
        // A ColorStateList is used rather than one color, so pressed or disabled colors defined in
        // a selector resource are kept.
        button.setTextColor(ThemeResolver.getColorStateListForTheme(context, theme, colorResId))
        return this
    }

    fun setTextViewTextColor(context: Context, textView: TextView, colorResId: Int): ThemeViewStyler {
        textView.setTextColor(ThemeResolver.getColorStateListForTheme(context, theme, colorResId))
        return this
    }

    fun setTextColorById(view : View , viewId: Int, colorResId: Int): ThemeViewStyler {
        // The cast throws if the id is missing or the view is not a TextView.
        val textView = view.findViewById<View>(viewId) as TextView
        return setTextViewTextColorWithoutContext(textView, colorResId)

    }

    fun setButtonTextColorWithoutContext(button: Button, colorResId: Int): ThemeViewStyler {
        return setButtonTextColor(button.context , button, colorResId)
    }

    fun setTextViewTextColorWithoutContext(textView: TextView, colorResId: Int): ThemeViewStyler {
        // The themed variant is chosen only if the text view's own context is theme-enabled.
        return setTextViewTextColor(textView.context , textView, colorResId)
    }

}

/*
 * Maps resource ids to their theme-specific variants and loads colors, color state lists and
 * drawables from the resolved ids. Every lookup goes through resolveResId. It asks the ThemeMode
 * to rename the resource entry and looks the new name up in the app package. It returns the
 * original id when the context is not a theme-enabled ThemeAware, the mode has no prefix, or no
 * such resource exists. The overloads without a mode read ThemePlugin's current mode on each call,
 * while the ForTheme overloads take the mode as an argument.
 */
package com.lorlanex.android.tiku.question.utils

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.lorlanex.android.tiku.theme.ThemeAware
import com.lorlanex.android.tiku.theme.ThemePlugin
import compat.ResourceCompat

object ThemeResolver {

    fun getFolderName(theme: ThemePlugin.ThemeMode, resName: String): String {
        return theme.formatFolderName(resName)
    }
    /**
     * resolveResId uses this to turn the original entry name into the themed entry name.
     */
    fun getResName(theme: ThemePlugin.ThemeMode, resName: String): String {
        return theme.formatResName(resName)
    }

    // Looks up the themed variant of the resource; falls back to the given id.
    private fun resolveResId(context: Context, theme: ThemePlugin.ThemeMode, resName: String, resId: Int): Int {
        // Both the mode and the context must opt in, so a context that is not ThemeAware always
        // gets the original id back.
        if (theme.hasResPrefix() && isThemeEnabled(context)) {
            val origResourceName = context.resources.getResourceEntryName(resId)
            val resType = context.resources.getResourceTypeName(resId)
            // The themed name keeps the original resource type and is searched only in the
            // context's own package, so a themed variant must be declared there.
            val themeIdResId = context.resources.getIdentifier(getResName(theme, origResourceName), resType, context.packageName)
            // getIdentifier returns 0 when no resource has that name, so a missing themed variant
            // falls back to the original id instead of failing.
            if (themeIdResId > 0) {
                return themeIdResId
            }
        }
        return resId
    }

    fun applyThemeToDialog(context: Context, dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            applyThemeToView(context, window.decorView)
        }
    }

    fun applyThemeToView(context: Context, view: View?) {
        // The context check is repeated at every level of recursion but gives the same answer each
        // time, so either the whole tree is visited or none of it.
        if (view == null || !isThemeEnabled(context)) {
            return
        }

        // A ThemeAware ViewGroup is themed itself first, then its children are visited depth-first
        // in index order.
        if (view is ThemeAware) {
            view.applyTheme()
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                applyThemeToView(context, view.getChildAt(i))
            }
        }
    }

    /**
     * Accepts Any so that a Context or any other object can be tested; anything not implementing
     * ThemeAware yields false.
     */
    fun isThemeEnabled(obj: Any): Boolean {
        return obj is ThemeAware && obj.isThemeEnable
    }

    /**
     * The current mode is read from ThemePlugin at call time, so results follow theme switches
     * without any caching here.
     */
    fun getColor(context: Context, colorResId: Int): Int {
        return getColorForTheme(
            context,
            ThemePlugin.getInstance().getCurrentTheme(),
            colorResId
        )
    }

    fun getColorForTheme(context: Context, theme: ThemePlugin.ThemeMode, colorResId: Int): Int {
        return context.resources.getColor(getColorResIdForTheme(context, theme, colorResId))
    }

    fun getColorStateList(context: Context, colorResId: Int): ColorStateList? {
        return getColorStateListForTheme(
            context,
            ThemePlugin.getInstance().getCurrentTheme(),
            colorResId
        )
    }

    fun getColorStateListForTheme(
        context: Context,
        theme: ThemePlugin.ThemeMode,
        colorResId: Int
    ): ColorStateList? {
        // ResourceCompat receives the already resolved id, so the state list comes from the themed
        // resource when one exists.
        return ResourceCompat.getColorStateList(context, getColorResIdForTheme(context, theme, colorResId))
    }

    fun getColorResId(context: Context, colorResId: Int): Int {
        return getColorResIdForTheme(
            context,
            ThemePlugin.getInstance().getCurrentTheme(),
            colorResId
        )
    }

    fun getColorResIdForTheme(context: Context, theme: ThemePlugin.ThemeMode, colorResId: Int): Int {
        return resolveResId(context, theme, "color", colorResId)
    }

    fun getDrawable(context: Context, resId: Int): Drawable? {
        return getDrawableForTheme(
            context,
            ThemePlugin.getInstance().getCurrentTheme(),
            resId
        )
    }

    fun getDrawableForTheme(context: Context, theme: ThemePlugin.ThemeMode, resId: Int): Drawable? {
        return ResourceCompat.getDrawable(context, getDrawableResIdForTheme(context, theme, resId))
    }

    fun getDrawableResId(context: Context, resId: Int): Int {
        return getDrawableResIdForTheme(
            context,
            ThemePlugin.getInstance().getCurrentTheme(),
            resId
        )
    }

    fun getDrawableResIdForTheme(context: Context, theme: ThemePlugin.ThemeMode, resId: Int): Int {
        return resolveResId(context, theme, "drawable", resId)
    }

    fun getMipmapResId(context: Context, resId: Int): Int {
        return resolveResId(context, ThemePlugin.getInstance().getCurrentTheme(), "mipmap-xhdpi", resId)
    }

    fun getStyleResId(context: Context, resId: Int): Int {
        return getStyleResIdForTheme(context, ThemePlugin.getInstance().getCurrentTheme(), resId)
    }

    fun getStyleResIdForTheme(context: Context, theme: ThemePlugin.ThemeMode, resId: Int): Int {
        return resolveResId(context, theme, "style", resId)
    }
}

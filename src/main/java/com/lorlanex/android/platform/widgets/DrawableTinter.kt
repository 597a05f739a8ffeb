/*
 * Tints the background of a View, the image of an ImageView or the indeterminate drawable of a
 * ProgressBar with a color resource, and tints a bare Drawable with a color or a ColorStateList.
 * The view helpers follow one path. They resolve the color and stop if it equals the system
 * transparent color. They take a fresh instance from the drawable's ConstantState when there is
 * one, then wrap and mutate it so the tint stays on that instance. They size it to the original's
 * intrinsic bounds, tint it and put it back on the view. Any exception on that path is printed and
 * the view keeps its old drawable.
 */
package com.lorlanex.android.platform.widgets

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.annotation.ColorRes
import androidx.core.graphics.drawable.DrawableCompat

import kotlin.jvm.JvmStatic

object DrawableTinter {

    /**
     * 给View的Background染色
     */
    @JvmStatic
    fun tintViewBackground(view: View?, @ColorRes colorRes: Int) {
        // A null view, or a view without a background, is left alone; the return statements below
        // leave the whole function because let is inline.
        view?.let {
            val background = it.background
            if (background != null) {
                // An unknown colorRes makes getColor throw Resources.NotFoundException; the catch
                // prints it and the background stays as it was.
                try {
                    val color = it.resources.getColor(colorRes)
                    val colorTransparent =
                        it.resources.getColor(android.R.color.transparent)
                    // A transparent color leaves the background unchanged instead of tinting it.
                    if (color == colorTransparent) {
                        return
                    }
                    // Without a ConstantState, the view's own background is wrapped and mutated
                    // instead of a new instance.
                    val constantState = background.constantState
                    var newDrawable = constantState?.newDrawable() ?: background
                    newDrawable = DrawableCompat.wrap(newDrawable).mutate()
                    // Bounds come from the original's intrinsic size; a drawable with no intrinsic
                    // size reports -1 for both.
                    newDrawable.setBounds(
                        0,
                        0,
                        background.intrinsicWidth,
                        background.intrinsicHeight
                    )
                    DrawableCompat.setTint(newDrawable, color)
                    it.background = newDrawable
                    it.invalidate()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Takes a resolved color int, not a resource id, and there is no mutate() call here; the
     * caller must use the returned drawable.
     */
    @JvmStatic
    fun Drawable.tintDrawable(color: Int): Drawable {
        var drawable = this
        drawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(drawable, color)
        return drawable
    }

    /**
     * 给ImageView的Drawable染色
     */
    @JvmStatic
    fun tintImageView(imageView: ImageView?, @ColorRes colorRes: Int) {
        // Same path as tintViewBackground, applied to the ImageView's current drawable and put
        // back with setImageDrawable.
        imageView?.let {
            val drawable = it.drawable
            if (drawable != null) {
                try {
                    val color = it.resources.getColor(colorRes)
                    val colorTransparent =
                        it.resources.getColor(android.R.color.transparent)
                    if (color == colorTransparent) {
                        return
                    }
                    val constantState = drawable.constantState
                    var newDrawable = constantState?.newDrawable() ?: drawable
                    newDrawable = DrawableCompat.wrap(newDrawable).mutate()
                    newDrawable.setBounds(
                        0,
                        0,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                    )
                    DrawableCompat.setTint(newDrawable, color)
                    it.setImageDrawable(newDrawable)
                    it.invalidate()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Like tintDrawable but with a ColorStateList, so the tint follows the drawable's state, for
     * example pressed or enabled.
     */
    @JvmStatic
    fun Drawable.tintDrawableWithStateList(
        colorStateList: ColorStateList
    ): Drawable {
        var drawable = this
        drawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTintList(drawable, colorStateList)
        return drawable
    }

    /**
     * 给ProgressBar的indeterminateDrawable染色
     */
    @JvmStatic
    fun tintProgressBar(progressBar: ProgressBar?, @ColorRes colorRes: Int) {
        // Only the indeterminate drawable is tinted; the determinate progress drawable is
        // untouched.
        progressBar?.let {
            val indeterminateDrawable = it.indeterminateDrawable
            if (indeterminateDrawable != null) {
                try {
                    val color = it.resources.getColor(colorRes)
                    val colorTransparent: Int = it.resources.getColor(android.R.color.transparent)
                    if (color == colorTransparent) {
                        return
                    }
                    val constantState: Drawable.ConstantState? =
                        indeterminateDrawable.constantState
                    var newDrawable: Drawable = constantState?.newDrawable() ?: indeterminateDrawable
                    newDrawable = DrawableCompat.wrap(newDrawable).mutate()
                    newDrawable.setBounds(
                        0,
                        0,
                        indeterminateDrawable.intrinsicWidth,
                        indeterminateDrawable.intrinsicHeight
                    )
                    DrawableCompat.setTint(newDrawable, color)
                    it.indeterminateDrawable = newDrawable
                    it.invalidate()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * 给ImageView的Drawable染色
     */
    fun tintImageCopy(imageView: ImageView?, @ColorRes colorRes: Int) {
        // Differs from tintImageView only in the fallback: without a ConstantState, it mutates the
        // current drawable before wrapping it. It has no @JvmStatic, so Java callers reach it
        // through DrawableTinter.INSTANCE.
        imageView?.let {

            val drawable = it.drawable

            if (drawable != null) {
                try {
                    val color = it.resources.getColor(colorRes)
                    val colorTransparent = it.resources.getColor(android.R.color.transparent)
                    if (color == colorTransparent) {
                        return
                    }
                    // 创建一个新的 Drawable
                    val constantState: Drawable.ConstantState? = drawable.constantState
                    val newDrawable: Drawable = constantState?.newDrawable() ?: drawable.mutate()

                    // 使用 mutate() 方法创建独立的 Drawable 实例
                    val mutableDrawable = DrawableCompat.wrap(newDrawable).mutate()
                    mutableDrawable.setBounds(
                        0,
                        0,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                    )
                    DrawableCompat.setTint(mutableDrawable, color)

                    // 设置着色后的 Drawable 到 ImageView
                    it.setImageDrawable(mutableDrawable)

                    // 刷新视图
                    it.invalidate()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }
}

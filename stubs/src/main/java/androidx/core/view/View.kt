/* Stand-in for AndroidX core-ktx's View extensions: visibility properties and updateLayoutParams. */
@file:JvmName("ViewKt")

package androidx.core.view

import android.view.View
import android.view.ViewGroup

/**
 * Maps isVisible to VISIBLE or GONE, and edits layoutParams in place before reassigning them.
 */
public inline var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

public inline fun View.updateLayoutParams(block: ViewGroup.LayoutParams.() -> Unit) {
    updateLayoutParams<ViewGroup.LayoutParams>(block)
}

@JvmName("updateLayoutParamsTyped")
public inline fun <reified T : ViewGroup.LayoutParams> View.updateLayoutParams(block: T.() -> Unit) {
    val params = layoutParams as T
    block(params)
    layoutParams = params
}

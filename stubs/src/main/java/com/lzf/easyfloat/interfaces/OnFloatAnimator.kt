/* Stand-in for EasyFloat's OnFloatAnimator: the animations of a float window coming in and going out. */
package com.lzf.easyfloat.interfaces

import android.animation.Animator
import android.view.View
import com.lzf.easyfloat.enums.SidePattern

interface OnFloatAnimator {
    fun enterAnim(view: View, sidePattern: SidePattern): Animator? = null
}

/*
 * Header view that inflates its layout binding directly into itself when constructed.
 * @JvmOverloads generates the constructors that XML inflation needs.
 */
package com.zaltenex.newclass.cspro.category

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.lorlanex.android.studycenter.databinding.LayoutStudyCenterCategoryHeaderBinding

class StudyCenterCategoryHeaderLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutStudyCenterCategoryHeaderBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Passing attachToParent as true makes the inflated views children of this
        // ConstraintLayout.
        binding = LayoutStudyCenterCategoryHeaderBinding.inflate(inflater, this, true)
    }
}

/*
 * A tab view that shows a text label and an indicator view, enlarging and bolding the label when
 * selected. setSelected shows the indicator only while indicatorEnabled is true.
 * setIndicatorEnabled and the nested Builder write that flag. Builder collects the text and the
 * flag, then creates the view and applies both to it.
 */
package com.zaltenex.newclass.studycenter.home.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lorlanex.android.base.module.widget.CustomSettingTabLayout
import com.lorlanex.android.base.module.widget.TabItemView
import com.lorlanex.android.studycenter.databinding.ItemStudyCenterGroupTabBinding

class StudyCenterGroupTabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle), TabItemView {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * FrameLayout itself.
     */
    private val binding = ItemStudyCenterGroupTabBinding.inflate(LayoutInflater.from(context), this, true)
    private var indicatorEnabled = true

    /**
     * Sets a starting color list so the label is colored before any tab layout calls
     * setTabTextColor. createColorStateList decides which states the two colors map to.
     */
    init {
        binding.tvText.setTextColor(
        CustomSettingTabLayout.createColorStateList(
            Color.parseColor("#CCFFFFFF"),
            Color.parseColor("#FFFFFF")
        )
    )
    }

    override fun setTabTextColor(currentTabTextColors: ColorStateList) {
        val text = binding.tvText.text
        binding.tvText.setTextColor(currentTabTextColors)
        binding.tvText.invalidate()
    }

    /**
     * Disabling hides the indicator at once. Enabling only sets the flag, so the indicator appears
     * again on the next setSelected(true).
     */
    fun setIndicatorEnabled(enabled: Boolean) {
        indicatorEnabled = enabled
        if (!enabled) {
            binding.viewIndicator.visibility = GONE
        }
    }

    /**
     * A selected tab gets fake-bold text at 20 sp and an unselected one gets regular text at 16
     * sp, because TextView's float textSize setter takes scaled pixels. Deselecting always hides
     * the indicator, whatever the flag says.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            if (indicatorEnabled) {
                binding.viewIndicator.visibility = VISIBLE
            }
            binding.tvText.paint.isFakeBoldText = true
            binding.tvText.textSize = 20f
        } else {
            binding.viewIndicator.visibility = GONE
            binding.tvText.paint.isFakeBoldText = false
            binding.tvText.textSize = 16f
        }
    }

    /**
     * Null becomes an empty label, which is what Builder passes when its setText was never called.
     */
    fun setText(sequence: CharSequence?) {
        binding.tvText.text = sequence ?: ""
    }

    class Builder(private val context: Context) {
        private var text: CharSequence? = null
        private var indicatorEnabled = true

        fun setText(text: CharSequence): Builder {
            this.text = text
            return this
        }

        fun setIndicatorEnabled(enabled: Boolean): Builder {
            this.indicatorEnabled = enabled
            return this
        }

        fun build(): StudyCenterGroupTabItemView {
            return StudyCenterGroupTabItemView(context).also { 
                it.setText(text)
                // only the flag is set here; the indicator visibility is left untouched
                it.indicatorEnabled = indicatorEnabled
            }
        }
    }

}

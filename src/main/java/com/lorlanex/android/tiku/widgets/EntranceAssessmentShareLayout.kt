/*
 * A share layout that restyles the inherited binding's background, icon and label for a light or
 * dark theme.
 */
package com.lorlanex.android.tiku.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.tanodxyz.itext722g.R

class EntranceAssessmentShareLayout(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShareLayout(context, attrs, defStyleAttr) {

    override fun handleChangeTheme(isLightTheme: Boolean) {
        // The light theme uses a fully transparent fill with a black icon and dark text. The dark
        // theme uses a translucent black fill with a white icon and white text.
        if (isLightTheme) {
            binding.ivShareBg.setFillColor(Color.parseColor("#00FFFFFF"))
            binding.ivShareIcon.setImageResource(R.mipmap.platform_share_ic_black)
            binding.tvShare.setTextColor(Color.parseColor("#010B16"))
        } else {
            binding.ivShareBg.setFillColor(Color.parseColor("#4D000000"))
            binding.ivShareIcon.setImageResource(R.mipmap.platform_share_ic_white)
            binding.tvShare.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

}

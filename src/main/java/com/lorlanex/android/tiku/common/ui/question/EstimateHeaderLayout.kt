/*
 * Header bar for the estimated-score page, with back, submit and answer-card buttons and a score
 * label. Each button click goes to the optional listener and is then reported to Sensors
 * analytics. updateHeaderScore formats the score with StringUtils before showing it. The
 * background uses the same question module color as the bottom bar.
 */
package com.lorlanex.android.tiku.common.ui.question

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.HeaderEstimateBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.utils.StringUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class EstimateHeaderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    private val binding: HeaderEstimateBinding

    /**
     * Each callback uses a safe call, so clicks made before a listener is set are only tracked.
     */
    var onPracticeHeaderItemClickListener: OnPracticeHeaderItemClickListener? = null

    init {
        binding = HeaderEstimateBinding.inflate(LayoutInflater.from(context), this)
        binding.ivHeaderBack.setOnClickListener { view ->
            onPracticeHeaderItemClickListener?.onPracticeHeaderLeftClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.tvHeaderSubmit.setOnClickListener { view ->
            onPracticeHeaderItemClickListener?.onPracticeHeaderSubmitClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.ivHeaderAnswerCard.setOnClickListener { view ->
            onPracticeHeaderItemClickListener?.onPracticeHeaderAnswerCardClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        setBackgroundColor(bgColor)
    }

    /**
     * Read again on each use; API 23 and above resolve the color through the context's theme.
     */
    private val bgColor: Int
        get() {
            val bgColor: Int
            bgColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                context.getColor(R.color.question_module_bg)
            } else {
                context.resources.getColor(R.color.question_module_bg)
            }
            return bgColor
        }

    /**
     * The formatted string replaces the label text on every call, so the page must call it again
     * each time the score changes.
     */
    fun updateHeaderScore(score: Double) {
        val scoreStr = StringUtils.getOptimizeShowDoubleString(score)
        binding.tvHeaderScore.text = scoreStr
    }

    interface OnPracticeHeaderItemClickListener {
        fun onPracticeHeaderLeftClick(view: View)
        fun onPracticeHeaderSubmitClick(view: View)
        fun onPracticeHeaderAnswerCardClick(view: View)
    }
}

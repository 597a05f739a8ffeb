/*
 * Bottom bar for one estimated-score topic that offers right, wrong and fewer choice buttons or a
 * single manual-score button. The page calls handleBottomLayoutStatus for each topic to store its
 * position and index, choose which buttons show, and restore the saved choice from the submit
 * info. A click on a choice button marks that button alone as selected, passes the stored position
 * and topic index to the optional listener, and then reports the click to Sensors analytics. Until
 * handleBottomLayoutStatus has run, clicks report position and topic index 0.
 */
package com.lorlanex.android.tiku.common.ui.question

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.BottomEstimateBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.estimatescore.data.entity.EstimateSubmitInfo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class EstimateBottomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Limits annotated Int parameters to these four values; with SOURCE retention this is only a
     * compile-time lint check, and INIT stands for no button selected.
     */
    @IntDef(
        CHOOSE_TYPE.INIT,
        CHOOSE_TYPE.RIGHT,
        CHOOSE_TYPE.WRONG,
        CHOOSE_TYPE.FEWER
    )
    @Retention(
        AnnotationRetention.SOURCE
    )
    annotation class CHOOSE_TYPE {
        companion object {
            const val INIT = 0
            const val RIGHT = 1
            const val WRONG = 2
            const val FEWER = 3
        }
    }

    private val binding: BottomEstimateBinding

    /**
     * When this is null, clicks still change the selection and are still tracked.
     */
    var onBottomLayoutItemClickListener: OnBottomLayoutItemClickListener? = null
    /**
     * These three values hold what the last handleBottomLayoutStatus call passed in.
     */
    private var topicIndex = 0
    private var position = 0
    private var topicSize = 0

    init {
        binding = BottomEstimateBinding.inflateInto(LayoutInflater.from(context), this)
        binding.layoutChooseFewer.setOnClickListener { view ->
            updateChooseButtonStatus(CHOOSE_TYPE.FEWER)
            if (onBottomLayoutItemClickListener != null) {
                onBottomLayoutItemClickListener!!.onFewerItemClick(position, topicIndex, view)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.layoutChooseRight.setOnClickListener { view ->
            updateChooseButtonStatus(CHOOSE_TYPE.RIGHT)
            if (onBottomLayoutItemClickListener != null) {
                onBottomLayoutItemClickListener!!.onRightItemClick(position, topicIndex, view)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.layoutChooseWrong.setOnClickListener { view ->
            updateChooseButtonStatus(CHOOSE_TYPE.WRONG)
            if (onBottomLayoutItemClickListener != null) {
                onBottomLayoutItemClickListener!!.onWrongItemClick(position, topicIndex, view)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // The manual-score button leaves the choice selection as it is.
        binding.layoutManualScore.setOnClickListener { view ->
            if (onBottomLayoutItemClickListener != null) {
                onBottomLayoutItemClickListener!!.onManualScoreItemClick(position, topicIndex, view)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        setBackgroundColor(bgColor)
    }

    /**
     * The color is looked up again on each read; API 23 and above resolve it through the context's
     * theme, and older versions use the Resources lookup.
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
     * Sets at most one button selected: for example WRONG selects only the wrong button, while
     * INIT clears all three.
     */
    private fun updateChooseButtonStatus(@CHOOSE_TYPE chooseType: Int) {
        binding.layoutChooseFewer.isSelected = chooseType == CHOOSE_TYPE.FEWER
        binding.layoutChooseWrong.isSelected = chooseType == CHOOSE_TYPE.WRONG
        binding.layoutChooseRight.isSelected = chooseType == CHOOSE_TYPE.RIGHT
    }

    fun handleBottomLayoutStatus(
        position: Int,
        topicIndex: Int,
        topicSize: Int,
        status: Int,
        submitTopicInfo: EstimateSubmitInfo.TopicInfo
    ) {
        this.position = position
        this.topicIndex = topicIndex
        this.topicSize = topicSize
        // Status 4 or 5 shows only manual scoring, 0 or 3 shows right and wrong without fewer, and
        // any other status shows all three choices.
        if (status == 4 || status == 5) {
            binding.layoutManualScore.visibility = VISIBLE
            binding.layoutChooseFewer.visibility = GONE
            binding.layoutChooseWrong.visibility = GONE
            binding.layoutChooseRight.visibility = GONE
        } else {
            binding.layoutManualScore.visibility = GONE
            // The selection is restored only in this branch; in the manual-score layout the hidden
            // buttons keep their old selected state.
            if (status == 0 || status == 3) {
                binding.layoutChooseFewer.visibility = GONE
                binding.layoutChooseWrong.visibility = VISIBLE
                binding.layoutChooseRight.visibility = VISIBLE
            } else {
                binding.layoutChooseFewer.visibility = VISIBLE
                binding.layoutChooseWrong.visibility = VISIBLE
                binding.layoutChooseRight.visibility = VISIBLE
            }

            if (submitTopicInfo.isFinish) {
                // A finishType other than these three strings matches no branch and leaves the
                // current selection unchanged.
                when (submitTopicInfo.finishType) {
                    "answerWrong" -> updateChooseButtonStatus(
                        CHOOSE_TYPE.WRONG
                    )
                    "answerRight" -> updateChooseButtonStatus(
                        CHOOSE_TYPE.RIGHT
                    )
                    "" -> if (submitTopicInfo.isFewerChoose) {
                        updateChooseButtonStatus(CHOOSE_TYPE.FEWER)
                    } else {
                        updateChooseButtonStatus(CHOOSE_TYPE.INIT)
                    }
                }

            } else {
                // An unfinished topic always starts with no choice selected.
                updateChooseButtonStatus(CHOOSE_TYPE.INIT)
            }
        }
    }

    /**
     * Every callback receives the position and topicIndex stored by the last
     * handleBottomLayoutStatus call, not values read from the clicked view.
     */
    interface OnBottomLayoutItemClickListener {
        fun onRightItemClick(position: Int, topicIndex: Int, view: View)
        fun onWrongItemClick(position: Int, topicIndex: Int, view: View)
        fun onFewerItemClick(position: Int, topicIndex: Int, view: View)
        fun onManualScoreItemClick(position: Int, topicIndex: Int, view: View)
    }
}

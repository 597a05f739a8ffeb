/*
 * Text view used as an exercise action button whose label, text colour, background and enabled
 * state come from an ExerciseButtonType. setType copies the type's name into the text and picks a
 * colour and drawable for each group of types. For the exercise, continue and redo groups it picks
 * a yellow variant when type equals STYLE_YELLOW. It then applies the type's enable flag. The init
 * block styles the view as TYPE_EXERCISE once at construction.
 */
package com.lorlanex.android.tiku.ui.monthly

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.android.tiku.fireman.R

class ExerciseTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {
    companion object {
        /**
         * The value of type that switches the exercise, continue and redo groups to their yellow
         * look; any other value gives the default look.
         */
        const val STYLE_YELLOW = 3
    }
    /**
     * This runs before the type property initializer, so type is still 0 here and the non-yellow
     * style is applied.
     */
    init {
        setType(ExerciseButtonType.TYPE_EXERCISE)
    }

    /**
     * Assigning this does not restyle the view; setType must be called afterwards for a new value
     * to take effect.
     */
    var type: Int = 0
    fun setType(exerciseType: ExerciseButtonType) {
        text = exerciseType.typeName
        when (exerciseType) {
            ExerciseButtonType.TYPE_EXERCISE_NOT_OPEN -> {
                setTextColor(Color.parseColor("#B5B9C3"))
                background = resources.getDrawable(R.drawable.exercise_tv_exercise_not_open_bg)
            }
            ExerciseButtonType.TYPE_ESTIMATE_START,
            ExerciseButtonType.TYPE_ESTIMATE_CONTINUE,
            ExerciseButtonType.TYPE_EXERCISE -> {
                if (type == STYLE_YELLOW) {
                    setTextColor(Color.parseColor("#FFFFFF"))
                    background = resources.getDrawable(R.drawable.exercise_tv_exercise_yellow_bg)
                } else {
                    setTextColor(Color.parseColor("#FFFFFF"))
                    background = resources.getDrawable(R.drawable.exercise_tv_exercise_bg)
                }
            }
            ExerciseButtonType.TYPE_CONTINUE,
            ExerciseButtonType.TYPE_ESTIMATE_FINISH -> {
                if (type == STYLE_YELLOW) {
                    setTextColor(Color.parseColor("#FFFFB740"))
                    background = resources.getDrawable(R.drawable.exercise_tv_continue_yellow_bg)
                } else {
                    setTextColor(resources.getColor(R.color.theme_primary_color))
                    background = resources.getDrawable(R.drawable.exercise_tv_continue_bg)
                }
            }
            // In this group both styles use the same redo background and differ only in text
            // colour.
            ExerciseButtonType.TYPE_ACTIVATION,
            ExerciseButtonType.TYPE_SEE,
            ExerciseButtonType.TYPE_REDO -> {
                if (type == STYLE_YELLOW) {
                    setTextColor(Color.parseColor("#FFFFB740"))
                    background = resources.getDrawable(R.drawable.exercise_tv_redo_bg)

                } else {
                    setTextColor(resources.getColor(R.color.theme_primary_color))
                    background = resources.getDrawable(R.drawable.exercise_tv_redo_bg)
                }
            }

            ExerciseButtonType.TYPE_EXERCISE_MONTHLY -> {
                setTextColor(Color.parseColor("#FFFFFF"))
                background = resources.getDrawable(R.drawable.exercise_tv_exercise_monthly_bg)
            }
            ExerciseButtonType.TYPE_EXERCISE_NOT_OPEN_MONTHLY -> {
                setTextColor(Color.parseColor("#B5B9C3"))
                background =
                    resources.getDrawable(R.drawable.exercise_tv_exercise_not_open_monthly_bg)
            }
            ExerciseButtonType.TYPE_REDO_MONTHLY -> {
                setTextColor(resources.getColor(R.color.theme_primary_color))
                background = resources.getDrawable(R.drawable.exercise_tv_redo_monthly_bg)
            }

            ExerciseButtonType.TYPE_CONTINUE_MONTHLY -> {
                setTextColor(resources.getColor(R.color.theme_primary_color))
                background = resources.getDrawable(R.drawable.exercise_tv_continue_monthly_bg)
            }
            else -> {

            }
        }
        // Runs for every type, including types that reach the empty else branch; those keep the
        // previous colour and background and only get new text and enabled state.
        isEnabled = exerciseType.isEnable
    }

}

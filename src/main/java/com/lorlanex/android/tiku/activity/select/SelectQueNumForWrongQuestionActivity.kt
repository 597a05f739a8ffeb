/*
 * Hosts a question-count picker fragment for wrong-question practice. It reads the box, tech,
 * object and question-type parameters from the launching intent. Once a count is picked it
 * forwards all of them to the wrong-question exercise screen and closes itself. The companion
 * start skips the picker and opens the exercise screen directly with a given count.
 */
package com.lorlanex.android.tiku.activity.select

import android.app.Activity
import androidx.fragment.app.Fragment
import com.lorlanex.android.tiku.activity.exercise.WrongQuestionExerciseActivity
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.dralelor.FragmentContainerActivity

/**
 * 选择错题练习的题目数量
 */
class SelectQueNumForWrongQuestionActivity : FragmentContainerActivity() {
    private var title: String? = null
    private var boxId: Int = 0
    private var boxIdLong: Long = 0L
    private var objId: Int = 0
    private var objType: Int = 0
    private var techId: Long = 0L
    /**
     * -1 when the intent has no question type; it is later passed on as the string "-1".
     */
    private var questionType: Int = -1
    /**
     * Handed to the fragment; -1 when the intent does not supply it.
     */
    private var questionNum: Int = -1
    private var savedNumber: Int = 0

    override fun onPreCreate() {
        super.onPreCreate()
        // The same key is read as both Int and Long. A Bundle returns the default for a type
        // mismatch, so whichever type the caller did not store stays 0.
        boxId = intent.getIntExtra("extra_box_id", 0)
        boxIdLong = intent.getLongExtra("extra_box_id", 0L)
        techId = intent.getLongExtra("extra_tech_id", 0L)
        objId = intent.getIntExtra("extra_obj_id", 0)
        objType = intent.getIntExtra("extra_obj_type", 0)
        title = intent.getStringExtra("extra_title")
        questionType = intent.getIntExtra("extra_question_type", -1)
        questionNum = intent.getIntExtra("extra_question_num", -1)

        savedNumber= SpStorage.getInstance().getSavedNumber(this)

    }

    override fun createFragment(): Fragment {
        return QuestionNumSelectFragment.newInstance(object: QuestionNumSelectFragment.OnQuestionNumSelectedListener{


            override fun onQuestionNumChanged(progress: Int) {

            }

            // Finishing after the launch keeps the picker off the back stack, so back from the
            // exercise returns to the caller.
            override fun onQuestionNumSelected(number: Int) {
                WrongQuestionExerciseActivity.start(
                    this@SelectQueNumForWrongQuestionActivity,
                    boxId,
                    boxIdLong,
                    techId,
                    objId,
                    objType,
                    questionType.toString(),
                    title,
                    number
                )
                finish()
            }
        },questionNum)
    }

    companion object{

        @JvmOverloads
        @JvmStatic
        fun start(
            act: Activity,
            boxId: Int,
            boxIdLong: Long,
            techId: Long,
            objId: Int,
            objType: Int,
            configId: Int,
            title: String?,
            eachTypeNum: Int,
            questionType: Int
        ) {
            // Goes straight to the exercise screen with eachTypeNum as the count, so the picker is
            // never shown on this path.
            WrongQuestionExerciseActivity.start(
                act,
                boxId,
                boxIdLong,
                techId,
                objId,
                objType,
                questionType.toString(),
                title,
                eachTypeNum
            )
        }

    }

}

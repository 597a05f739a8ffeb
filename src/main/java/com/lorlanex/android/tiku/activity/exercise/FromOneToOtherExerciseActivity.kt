/*
 * Screen for a practice session of related questions. launch packs the box, object, type, title
 * and question count into extras and starts the screen. The overrides then fix the session's test
 * source, mode, header title and exercise type. Loading data goes straight to loadData, which
 * passes the base activity's fields to the exercise presenter's chapter-practice request, and the
 * homework presenter is built on the shared JApi instance.
 */
package com.lorlanex.android.tiku.activity.exercise

import android.app.Activity
import android.content.Intent
import android.view.View
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.TikuApp
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.model.wrapper.SubmitHomework
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.IFixTransactionTooLarge
import homework.HomeworkContract
import homework.HomeworkPresenter

class FromOneToOtherExerciseActivity : BaseExerciseActivity(), IFixTransactionTooLarge {

    companion object {

        @JvmStatic
        fun launch(
            act: Activity,
            boxId: Long,
            objId: Int?,
            objIds: String?,
            objType: Int,
            title: String?,
            questionNum: Int
        ) {
            // objId, objIds and title are nullable and are put as given, so a null is stored under
            // its key rather than skipped.
            Intent(act, FromOneToOtherExerciseActivity::class.java).apply {
                putExtra("extra_box_id", boxId)
                putExtra("extra_obj_id", objId)
                putExtra("extra_obj_ids", objIds)
                putExtra("extra_obj_type", objType)
                putExtra("extra_title", title)
                putExtra("extra_question_num", questionNum)
            }.run {
                act.startActivity(this)
            }
        }
    }

    override val exerciseType: Int
        get() = if (TikuApp.getInstance().isActivityOpen("com.lorlanex.android.tiku.ui.wrong.WrongQuestionSetCategoryActivity")) {
            19
        } else {
            15
        }

    override val defaultFlag: Int
        get() = 11

    override fun loadExerciseData() {
        loadData()
    }

    override fun supportsThreeExerciseMode(): Boolean {
        return false
    }

    override fun readIntentExtras(intent: Intent?) {
        // Runs after super, so these two assignments replace any value the base class set while
        // reading the intent.
        super.readIntentExtras(intent)
        testSource = "举一反三"
        exerciseMode = 7
    }

    override fun setupPracticesHeader() {
        super.setupPracticesHeader()

        practicesHeader.initExercise(getString(R.string.from_one_to_other_exercise))
    }

    /**
     * questionTypeString must be set before this runs, because a null throws here. Nothing is
     * requested if exercisePresenter is null.
     */
    override fun loadData() {
        exercisePresenter?.loadChapterPractice(
            UserHelper.getAuthorization(),
            categoryId,
            techId,
            objIdAsLong,
            objIds,
            objType,
            questionTypeString!!,
            exerciseMode,
            paperId,
            questionNum
        )
    }


    /**
     * Overridden with an empty body, so tapping share in the header does nothing on this screen.
     */
    override fun onPracticeHeaderXHSShareClick(view: View?) {}

    override fun createHomeworkPresenter(): HomeworkContract.Presenter<HomeworkContract.View2> {
        val jApi = ApiFactory.getInstance().jApi
        return HomeworkPresenter(jApi)
    }

    override fun openReport(data: SubmitHomework) {
        super.openReport(data)
    }
}

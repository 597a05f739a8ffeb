/*
 * Runs a practice over the user's wrong questions. start() puts the launch values into extras, and
 * after the base class's readIntentExtras this class sets only the source label and exercise mode
 * 5. loadData then passes those, with the object, question-type and filter fields, to
 * HomeworkQuestionPresenter.loadChapterPractice.
 */
package com.lorlanex.android.tiku.activity.exercise;

import android.app.Activity;
import android.content.Intent;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.widgets.IFixTransactionTooLarge;

import homework.HomeworkContract;
import homework.HomeworkQuestionPresenter;

public class WrongQuestionExerciseActivity extends BaseExerciseActivity implements IFixTransactionTooLarge {

    /**
     * The extras share keys with the other exercise activities; this class's own readIntentExtras
     * reads none of them.
     */
    public static void start(Activity activity, int categoryId, long boxId, long techId, int objId, int objType, String questionType,String title, int questionNum) {
        Intent intent = new Intent(activity, WrongQuestionExerciseActivity.class);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("extra_box_id", boxId);
        intent.putExtra("extra_tech_id", techId);
        intent.putExtra("extra_obj_id", objId);
        intent.putExtra("extra_obj_type", objType);
        intent.putExtra("extra_question_type", questionType);
        intent.putExtra("extra_title",title);
        intent.putExtra("extra_question_num", questionNum);
        activity.startActivity(intent);
    }

    @Override
    protected int getExerciseType() {
        return 7;
    }

    @Override
    protected void loadExerciseData() {
        loadData();
    }

    @Override
    protected void readIntentExtras(Intent intent) {
        super.readIntentExtras(intent);
        testSource = "错题本";
        // loadData sends exerciseMode as the mode argument, so this value of 5 reaches the
        // presenter.
        exerciseMode = 5;
    }

    @Override
    protected boolean supportsThreeExerciseMode() {
        // Returning false turns off the base class's three-exercise-mode support for this screen.
        return false;
    }

    @Override
    protected void setupPracticesHeader() {
        super.setupPracticesHeader();
        practicesHeader.initExercise(getString(R.string.wrong_exercise));
    }

    @Override
    protected void loadData() {
        exercisePresenter.loadChapterPractice(UserHelper.getAuthorization(),
                categoryId, techId, getObjIdAsLong(), objIds, objType,getQuestionTypeString(), exerciseMode, questionFilter, questionNum);
    }

    @Override
    protected HomeworkContract.Presenter<HomeworkContract.View2> createHomeworkPresenter() {
        // Built with the JApi client only, unlike the daily presenter, which also takes the Tiku
        // API.
        return new HomeworkQuestionPresenter<>(ApiFactory.getInstance().getJApi());
    }

}

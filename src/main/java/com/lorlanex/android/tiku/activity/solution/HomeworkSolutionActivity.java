package com.lorlanex.android.tiku.activity.solution;

import android.app.Activity;
import android.content.Intent;

import com.lorlanex.android.tiku.activity.BaseQuestionActivity;

/**
 * The answers and analyses of a finished homework or exercise. Its log prefix names what the
 * solutions come from; 11 is the exercise of similar questions ("from one to other").
 */
public class HomeworkSolutionActivity extends BaseQuestionActivity {

    /** Opens the solutions the report left in the disk cache, for a result under requestCode. */
    public static void start(Activity activity, String title, int requestCode) {
        start(activity, title, requestCode, 0);
    }

    public static void start(Activity activity, String title, int requestCode, int logPrefix) {
        Intent intent = new Intent(activity, HomeworkSolutionActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_log_prefix", logPrefix);
        activity.startActivityForResult(intent, requestCode);
    }

    public int getLogPrefix() {
        return getIntent().getIntExtra("extra_log_prefix", 0);
    }

    @Override
    protected int getQuestionPosition2() {
        return practicesViewPager.getCurrentItem();
    }

    @Override
    protected long getPaperId() {
        return 0;
    }

    @Override
    protected void reloadData() {
        refreshAnswerCard();
    }

    @Override
    public void onBottomBarFirstClick() {
        int index = practicesViewPager.getCurrentItem();
        if (index > 0) {
            changeCurrentItem(index - 1, false);
        }
    }

    @Override
    public void onBottomBarThirdClick() {
        showAnswerFor(getCurrentWrapper());
    }

    @Override
    public void onBottomBarLastClick() {
        moveToNextPage(false);
    }
}

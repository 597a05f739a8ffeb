package com.lorlanex.android.tiku.activity.solution;

import com.lorlanex.android.tiku.activity.BaseQuestionActivity;

/**
 * The answers and analyses of a finished homework or exercise. Its log prefix names what the
 * solutions come from; 11 is the exercise of similar questions ("from one to other").
 */
public class HomeworkSolutionActivity extends BaseQuestionActivity {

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
}

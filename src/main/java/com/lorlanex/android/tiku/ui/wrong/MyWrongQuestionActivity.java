/*
 * Hosts the wrong-question book as category tabs, creating one WrongQuestionCategoryFragment per
 * QuestionBox from its id, category id and name. A submitted homework or a removed wrong or
 * eliminated question sets pendingRefresh, which onResume clears once a current fragment exists.
 * Destroying the screen clears the shared PrintSession.
 */
package com.lorlanex.android.tiku.ui.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment;
import com.lorlanex.android.tiku.common.base.BaseCategoryTabActivity;
import com.lorlanex.android.tiku.print.PrintSession;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.utils.LogUtils;

import event.HomeworkEvent;

/**
 * 错题本主页
 */
public class MyWrongQuestionActivity extends BaseCategoryTabActivity {

    /**
     * Stays set across resumes until getCurrentFragment returns a fragment, so an event is not
     * dropped before the tabs exist.
     */
    private boolean pendingRefresh = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyWrongQuestionActivity.class);
        context.startActivity(intent);
    }


    public boolean isPendingRefresh() {
        return pendingRefresh;
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    @Override
    protected AppScreenAutoBaseFragment createFragment(QuestionBox questionBox) {
        return WrongQuestionCategoryFragment.newInstance(
                questionBox.getId(),
                questionBox.getSafeCategoryId(),
                questionBox.getName());
    }

    @Override
    protected boolean useDpTabMargins() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.wrong_question_book));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared print session is emptied when this screen is destroyed, so its contents do
        // not carry over to a later visit.
        PrintSession.getInstance().clear();
    }

    @Override
    public void onEventMainThread(HomeworkEvent msg) {
        LogUtils.d(this, "onEventMainThread msg=" + msg.type);
        // The base class handles the event first; the three listed types then mark the tabs as
        // needing a refresh.
        super.onEventMainThread(msg);
        switch (msg.type) {
            case ON_HOMEWORK_SUBMIT_SUCCESSFUL:
            case ON_REMOVE_WRONG_QUESTION:
            case ON_REMOVE_DONE_WRONG_QUESTION:
                setPendingRefresh(true);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPendingRefresh() && getCurrentFragment() != null) {
            setPendingRefresh(false);
        }
    }

    @Override
    protected boolean useWhiteTabBackground() {
        return true;
    }
}

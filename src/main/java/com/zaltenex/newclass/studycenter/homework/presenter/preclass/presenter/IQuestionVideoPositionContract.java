/*
 * Pairs a presenter request for the positions of questions in a pre-class video, keyed by
 * category, stage and module ids, with a view callback that receives a set id and a TaskState.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.preclass.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import model.TaskState;

import org.jetbrains.annotations.NotNull;

public interface IQuestionVideoPositionContract {
    /**
     * Parameterised with the View declared below, tying this presenter to that callback.
     */
    interface Presenter extends MvpPresenter<View> {
        /**
         * 获取 预习视频中题目的位置
         */
        public void getPreClassQuestionVideoPositions(long categoryId, long stageId, long moduleId);
    }

    interface View extends MvpView {
        /**
         * 获取setID 【position次序】
         */
        public void onGetPreClassQuestionVideoPosition(long setId, @NotNull TaskState taskState);
    }
}

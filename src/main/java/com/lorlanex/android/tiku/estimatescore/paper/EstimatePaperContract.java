/*
 * Declares the view and presenter pair for a mock-scoring paper screen, built on the platform
 * MvpView and MvpPresenter types. The presenter is driven with a numeric paper id and string class
 * and user ids. The view is expected to receive either the question list together with its
 * answer-record manager, or the error from a failed load.
 */
package com.lorlanex.android.tiku.estimatescore.paper;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.estimatescore.record.EstimatePaperRecordManager;
import com.lorlanex.android.tiku.question.model.Question;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface EstimatePaperContract {

    interface View2 extends MvpView {

        /**
         * 显示问题
         * @param data
         *        试题列表
         * @param recordManager
         *        答题记录
         */
        void showQuestions(@NotNull List<Question> data, @NotNull EstimatePaperRecordManager recordManager);

        /**
         * 加载本地问题失败
         * @param error
         *        失败的错误信息
         */
        void showLoadError(@NotNull Throwable error);
    }


    interface Presenter<V extends View2> extends MvpPresenter<V> {

        /**
         * 显示试题
         * @param paperId
         *         试卷id
         * @param classId
         *        班级id
         * @param userId
         *         用户id
         */
        void submitPaper(long paperId,@NotNull String classId, @NotNull String userId);


    }
}

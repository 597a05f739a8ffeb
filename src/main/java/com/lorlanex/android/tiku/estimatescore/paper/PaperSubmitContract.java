/*
 * Declares the view and presenter pair for submitting answers to a paper. The presenter receives
 * string paper and class ids, the total answering time in seconds and the objective-question data
 * already encoded as one string. The view is then told of success through showSubmitSuccess, or of
 * failure with the error.
 */
package com.lorlanex.android.tiku.estimatescore.paper;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

public interface PaperSubmitContract {

    interface View2 extends MvpView {

        /**
         * 提交答题失败
         * @param error
         *        失败的错误
         */
        void showSubmitError(@NotNull Throwable error);

        /**
         * 提交答题成功
         */
        void showSubmitSuccess();
    }


    interface Presenter<V extends View2> extends MvpPresenter<V> {

        /**
         * 提交答题
         * @param paperId
         *        试卷id
         * @param classId
         *        班级id
         * @param seconds
         *        答题总用时
         *
         * @param judges
         *        客观题数据
         */
        void submitAnswers(@NotNull String paperId,
                           @NotNull String classId,
                           int seconds,
                           @NotNull String judges);
    }

}

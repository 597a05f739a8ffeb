/*
 * Declares the view and presenter pair that loads a paper's information. The presenter takes the
 * paper and class ids, both as strings, and the view gets either the information as one string or
 * the failure.
 */
package com.lorlanex.android.tiku.estimatescore.paper;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

public interface PaperInfoContract {

    interface View2 extends MvpView {

        void showInfo(@NotNull String info);
        /**
         * 加载试卷信息失败
         * @param error
         *        失败的错误
         */
        void showInfoError(@NotNull Throwable error);

    }


    interface Presenter<V extends View2> extends MvpPresenter<V> {

        /**
         * 加载试卷信息
         * @param paperId
         *        试卷id
         * @param classId
         *        班级id
         */
        void loadPaperInfo(@NotNull String paperId,
                           @NotNull String classId);

    }

}

package com.zaltenex.newclass.studycenter.homework.activity;

import android.util.SparseArray;

import com.velrono.data.models.LessonListModel;

import java.util.List;

public interface HomeworkCourseListContract {

    interface View {
        boolean isActive();

        void setPresenter(Presenter presenter);

        void onFailure(Throwable e);

        /**
         * list: key is the course id, value the chapters whose lessons have after-class questions.
         */
        void onSuccess(SparseArray<List<LessonListModel>> list);
    }

    interface Presenter {
        void start();

        void stop();

        void getHomeworkCourseList(List<Integer> courseIds, int goodsId);
    }
}

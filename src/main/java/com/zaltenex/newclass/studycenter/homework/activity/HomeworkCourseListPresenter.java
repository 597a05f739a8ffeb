/*
 * Fetches a study detail for every course id, keeps only lessons that have question ids, and hands
 * the view one SparseArray from course id to lesson groups. Each course's request becomes a
 * SparseArray with at most one entry; onNext merges these into a shared accumulator on the main
 * thread, and onComplete delivers it. Requests run on the io scheduler. An error from any request
 * ends the stream, and the view gets onFailure instead of partial results. The view is checked
 * with isActive before every callback.
 */
package com.zaltenex.newclass.studycenter.homework.activity;

import android.util.SparseArray;

import com.velrono.data.DataManager;
import com.velrono.data.db.entity.DBLesson;
import com.velrono.data.models.LessonListModel;
import com.velrono.data.models.StudyDetail;
import com.lorlanex.android.account.util.AccountUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

public class HomeworkCourseListPresenter implements HomeworkCourseListContract.Presenter {

    private final HomeworkCourseListContract.View mView;

    public HomeworkCourseListPresenter(HomeworkCourseListContract.View view) {
        this.mView = view;
        // Registers itself with the view as part of construction.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * 获取当前科目中有课后练的课程
     */
    private Observable<SparseArray<List<LessonListModel>>> getHomeworkCourse(List<Integer> courseIds, int goodsId) {
        // Token and user id are read once when the chain is built and shared by every per-course
        // request.
        final String token = AccountUtils.getToken();
        final long userId = AccountUtils.getUserId();

        // courseIds must be non-null; an empty list completes at once and yields an empty result.
        return Observable.fromIterable(courseIds)
            .flatMap(new Function<Integer, Observable<StudyDetail>>() {
                @Override
                public Observable<StudyDetail> apply(Integer courseId) throws Exception {
                    return DataManager.getInstance().getService()
                        .getStudyDetail(courseId, token, userId, 6, goodsId);
                }
            })
            .flatMap(new Function<StudyDetail, Observable<SparseArray<List<LessonListModel>>>>() {
                @Override
                public Observable<SparseArray<List<LessonListModel>>> apply(StudyDetail studyDetail) {
                    // Stays empty when the detail or its lessons are null or nothing qualifies;
                    // the subscriber skips empty ones.
                    SparseArray<List<LessonListModel>> result = new SparseArray<>(1); //key is course id, value is list
                    if (studyDetail != null
                        && studyDetail.lessons != null) {
                        List<LessonListModel> tempList = new ArrayList<>();
                        // Reused across groups and cleared for each; its contents are copied into
                        // the group's own list by addAll before the next clear.
                        List<DBLesson> listTemp = new ArrayList<>();
                        List<LessonListModel> list = studyDetail.lessons;
                        for (int i = 0; i < list.size(); i++) {
                            LessonListModel lessonListModel = list.get(i);
                            if (lessonListModel != null
                                && lessonListModel.getLessons().size() > 0) {
                                listTemp.clear();
                                for (int j = 0; j < lessonListModel.getLessons().size(); j++) {
                                    DBLesson DBLesson = lessonListModel.getLessons().get(j);
                                    List<Long> questionIds = DBLesson.questionIds;
                                    if (questionIds != null
                                        && questionIds.size() > 0) {
                                        listTemp.add(DBLesson);
                                    }
                                }
                                // Mutates the group in place so it holds only lessons with at
                                // least one question id.
                                lessonListModel.getLessons().clear();
                                lessonListModel.getLessons().addAll(listTemp);

                                // Example: a group whose three lessons have question lists of
                                // sizes 0, 2 and null keeps one lesson and is included; if all
                                // were empty the group is dropped.
                                if (listTemp.size() > 0) {
                                    tempList.add(lessonListModel);
                                }
                            }
                        }
                        // A course with no remaining groups gets no entry, so the activity never
                        // lists a course without exercises.
                        if (tempList.size() > 0) {
                            result.put(studyDetail.courseId, tempList);
                        }
                    }

                    return Observable.just(result);
                }
            });
    }

    @Override
    public void getHomeworkCourseList(List<Integer> courseIds, int goodsId) {
        // Captured by the observer; it is only touched in callbacks, which observeOn places on the
        // main thread.
        final SparseArray<List<LessonListModel>> sparseArray = new SparseArray<>();
        getHomeworkCourse(courseIds, goodsId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DisposableObserver<SparseArray<List<LessonListModel>>>() {
                @Override
                public void onError(Throwable e) {
                    if (mView.isActive()) {
                        mView.onFailure(e);
                    }
                }

                @Override
                public void onComplete() {
                    if (mView.isActive()) {
                        // Delivers the merged result, which may be empty and then shows the
                        // activity's empty view.
                        mView.onSuccess(sparseArray);
                    }
                }

                @Override
                public void onNext(SparseArray<List<LessonListModel>> value) {
                    if (value.size() > 0) {
                        // Takes the single entry; if a course id appears twice in the input, the
                        // later result overwrites the earlier one.
                        sparseArray.put(value.keyAt(0), value.valueAt(0));
                    }
                }
            });
    }
}

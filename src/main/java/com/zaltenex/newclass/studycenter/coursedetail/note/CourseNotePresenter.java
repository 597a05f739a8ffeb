/*
 * Sends a lesson note to the note API with the current account token and the note's goods, lesson,
 * resource, video position, category, product, source, content, tag and note id. The request runs
 * on the IO scheduler, its result is observed on the main thread, and the subscription is added to
 * the presenter's composite subscription. A successful response calls the view's success callback,
 * while an unsuccessful response or a thrown error passes its exception to the failure callback.
 */
package com.zaltenex.newclass.studycenter.coursedetail.note;

import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.platform.mvp.BasePresenter;
import com.lorlanex.android.studycenter.data.note.CourseNoteSubmit;
import com.lorlanex.android.studycenter.repo.StudyCenterNoteApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Adds the notes taken on a lesson video. */
public class CourseNotePresenter<V extends NoteContract.CourseNoteListener> extends BasePresenter<V>
        implements NoteContract.Presenter<V> {

    private final StudyCenterNoteApi noteApi;

    public CourseNotePresenter(StudyCenterNoteApi noteApi) {
        this.noteApi = noteApi;
    }

    @Override
    public void submitCourseNote(CourseNoteSubmit note) {
        getCompositeSubscription().add(noteApi.addCourseNote(AccountUtils.getToken(), note.getGoodsGroupId(), note.getLessonId(),
                        note.getResourceId(), note.getVideoPosition(), note.getCategoryId(), note.getGoodsId(), note.getProductId(),
                        note.getSource(), note.getContent(), note.getTag(), note.getNoteId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // When the presenter is not active the response is dropped and no callback
                    // runs, and the error path below does the same.
                    if (!isActive()) {
                        return;
                    }
                    if (res.isSuccessful()) {
                        getMvpView().onSubmitCourseNoteSuccess();
                    } else {
                        getMvpView().onSubmitCourseNoteFailed(res.getHqException());
                    }
                }, e -> {
                    if (isActive()) {
                        getMvpView().onSubmitCourseNoteFailed(e);
                    }
                }));
    }
}

package com.lorlanex.android.tiku.ui.dayexercise.presenter;

import com.lorlanex.android.platform.mvp.ListMvpView;
import com.lorlanex.android.platform.mvp.ListPresenter;
import com.lorlanex.android.tiku.data.mynote.ThumbUpRes;

/** The comments of a question: the paged list, adding a comment and thumbing one up. */
public interface QuestionCommentContract {

    interface View<T> extends ListMvpView<T> {

        void showError(Throwable throwable);

        void onAddCommentSuccess(String content);

        void onThumbUpSuccess(long commentId, ThumbUpRes.Data data, boolean isThumbedUp);

        void showThumbUpError(Throwable throwable);

        /** The comment posted through the comment endpoint (submitComment) was saved. */
        default void onSubmitCommentSuccess(String content) {
            onAddCommentSuccess(content);
        }

        default void onSubmitCommentFailure(Throwable throwable) {
            showError(throwable);
        }
    }

    interface Presenter<T> extends ListPresenter<View<T>> {

        void addComment(String passport, int commentType, long replyId, String content);

        void thumbUpComment(String passport, long commentId, boolean isThumbedUp);
    }
}

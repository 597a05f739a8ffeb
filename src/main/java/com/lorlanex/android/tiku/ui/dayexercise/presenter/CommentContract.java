/*
 * Maps the question comment callbacks onto the report page's own names. View2 implements the
 * posting and thumb-up methods of QuestionCommentContract.View by forwarding them to its own
 * methods. A page therefore implements the four methods declared here, showError and the list
 * callbacks.
 */
package com.lorlanex.android.tiku.ui.dayexercise.presenter;

import com.lorlanex.android.tiku.data.mynote.ThumbUpBean;
import com.lorlanex.android.tiku.data.mynote.ThumbUpRes;

/**
 * The comments under a report: the question comments' list, posting and thumb-ups, reported to
 * the page under its own names.
 */
public interface CommentContract {

    interface View2<T> extends QuestionCommentContract.View<T> {

        void onThumbUpResult(long commentId, ThumbUpBean thumbUpBean, boolean isLike);

        void onThumbUpError(Throwable throwable);

        void onCommentError(Throwable throwable);

        void onCommentPosted(String content);

        @Override
        default void onSubmitCommentFailure(Throwable throwable) {
            onCommentError(throwable);
        }

        @Override
        default void onAddCommentSuccess(String content) {
            onCommentPosted(content);
        }

        @Override
        default void onThumbUpSuccess(long commentId, ThumbUpRes.Data data, boolean isThumbedUp) {
            // The server's thumb-up data is not passed on; the page gets a newly constructed
            // ThumbUpBean together with the flag it asked for.
            onThumbUpResult(commentId, new ThumbUpBean(), isThumbedUp);
        }

        @Override
        default void showThumbUpError(Throwable throwable) {
            onThumbUpError(throwable);
        }
    }

    interface Presenter<T> extends QuestionCommentContract.Presenter<T> {
    }
}

/*
 * Declares the contract for deleting comments from the user's notes: the presenter's deleteComment
 * reports back through the view's success or failure callback, keyed by the comment id.
 */
package com.lorlanex.android.tiku.ui.mynote.presenter;

import com.lorlanex.android.platform.mvp.ListMvpView;
import com.lorlanex.android.platform.mvp.ListPresenter;

import org.jetbrains.annotations.NotNull;

public interface DeleteCommentContract {

    /**
     * 我的笔记删除评论
     */
    interface DeleteCommentView<T> extends ListMvpView<T>, ThumbUpContract.ThumbUpView {

        void onDeleteCommentSuccess(long commentId);

        void onDeleteCommentFailed(long commentId, @NotNull Throwable e);
    }

    /**
     * The bound view must also handle thumb-up results, because DeleteCommentView extends
     * ThumbUpView.
     */
    interface DeleteCommentPresenter<T, V extends DeleteCommentView<T>> extends ListPresenter<V> {

        void deleteComment(@NotNull String token, long commentId);
    }
}

/*
 * Declares the view and the presenter for a paged list of the user's note comments, adding
 * deletion of first-level comments to the shared thumb-up contract.
 */
package com.lorlanex.android.tiku.comment.notelist.presenter;

import com.lorlanex.android.platform.mvp.ListMvpView;
import com.lorlanex.android.platform.mvp.ListPresenter;
import com.lorlanex.android.tiku.model.QuestionComment;
import com.lorlanex.android.tiku.ui.mynote.presenter.ThumbUpContract;

import org.jetbrains.annotations.NotNull;

/**
 * 我的笔记列表协议
 */
public interface MyNoteListContract {

    interface View extends ListMvpView<QuestionComment>, ThumbUpContract.ThumbUpView {

        /**
         * 删除一级评论成功
         * @param id 删除评论 id
         */
        void onDeleteCommentSuccess(long id);

        /**
         * 删除一级评论失败
         * @param id 删除评论 id
         */
        void onDeleteCommentFailed(long id, @NotNull Throwable tr);
    }

    /**
     * deleteComment pairs with the view's success and failure callbacks, which carry the same
     * comment id back.
     */
    interface Presenter<V extends View> extends ListPresenter<V>, ThumbUpContract.ThumbUpPresenter<V> {

        /**
         * 删除一级评论
         * @param id 删除评论 id
         */
        void deleteComment(@NotNull String appSource, long id);
    }
}

/*
 * Declares view callbacks for comment errors, a total comment count and an empty state. It also
 * declares a presenter that submits and deletes comments by reply ID. The presenter's type
 * parameter is bounded by MvpView, not CommentView, so it accepts any MvpView.
 */
package com.lorlanex.android.tiku.ui.collection.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CommentContract {
    interface CommentView extends MvpView {
        void showError(@NotNull Throwable throwable);
        void showCommentCount(int totalCount);

        void showEmptyView();
    }

    interface CommentPresenter<V extends MvpView> extends MvpPresenter<V> {
        void submitComment(@NotNull String aiId, @Nullable String title, @NotNull String replyId);

        void deleteComment(@NotNull String commentId, @NotNull String replyId);
    }
}

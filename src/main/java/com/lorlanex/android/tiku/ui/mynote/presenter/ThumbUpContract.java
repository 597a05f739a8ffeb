/*
 * Declares the thumb-up contract for notes: the presenter's thumpUp sends a request with a token,
 * and the view learns the outcome through callbacks carrying the isReply flag and an id.
 */
package com.lorlanex.android.tiku.ui.mynote.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

public interface ThumbUpContract {

    /**
     * 我的笔记点赞
     */
    interface ThumbUpView extends MvpView {

        /**
         * 点赞成功
         */
        void onThumbUpSuccess(boolean isReply, long id);

        /**
         * 点赞失败
         */
        void onThumbUpFailed(boolean isReply, long id, @NotNull Throwable e);
    }

    interface ThumbUpPresenter<V extends ThumbUpView> extends MvpPresenter<V> {

        /**
         * Takes both parentId and replyId, while each view callback gets back one id together with
         * isReply.
         */
        void thumpUp(@NotNull String token, long parentId, long replyId, boolean isReply);
    }
}

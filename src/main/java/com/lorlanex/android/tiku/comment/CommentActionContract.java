package com.lorlanex.android.tiku.comment;

import com.lorlanex.android.tiku.ui.mynote.presenter.ThumbUpContract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 一级评论、二级评论接口
 */
public interface CommentActionContract {

    /**
     * Views must also handle the thumb-up callbacks, since the comment screens share them with the
     * note list.
     */
    interface View extends ThumbUpContract.ThumbUpView {

        /**
         * 添加一级评论成功回调
         */
        void onCommentQuestionSuccess(@Nullable String content, long parentCommentId, @Nullable Long questionId);

        /**
         * 添加一级评论失败回调
         */
        void onCommentQuestionFail(@NotNull Throwable tr, @Nullable Long questionId);
    }

    /**
     * V is bounded by this contract's View, so one presenter can call both the comment and
     * thumb-up callbacks on it. questionId is nullable in the callbacks, although both addComment
     * overloads take it as a primitive long.
     */
    interface Presenter<V extends View> extends ThumbUpContract.ThumbUpPresenter<V> {

        /**
         * 题目添加一级评论接口
         * @param content 评论内容
         * @param questionId 评论题目 id
         * @param articleId 评论文章 id
         * @param isCS 是否属于括展知识
         */
        void addComment(@Nullable String content, long questionId, @Nullable String articleId, boolean isCS);

        /**
         * 添加一级评论
         * @param content 一级评论内容
         * @param type 评论类型
         * @param questionId 一级评论所属试题 id
         * @param editId 编辑一级评论时，对应一级评论 id
         * @param noteId 编辑一级评论时，对应一级评论笔记 id
         * @param trackId 用户添加评论接口 trackId
         */
        void addComment(@Nullable String content, int type, long questionId, @Nullable Long editId, @Nullable Long noteId, @Nullable String trackId);

        /**
         * 题目添加二级评论接口
         * @param content 评论内容
         * @param questionId 评论题目 id
         * @param parentLastCommentId 父级评论 id
         * @param replyUserId 被回复者的 id
         * @param articleId 评论文章 id
         */
        void addSecondComment(@Nullable String content, long questionId, @Nullable Long parentLastCommentId, @Nullable Long replyUserId, @Nullable String articleId);
    }
}

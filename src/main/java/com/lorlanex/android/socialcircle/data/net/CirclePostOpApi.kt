/*
 * Sends the list actions on posts and comments as POST requests and suspends until each answer
 * arrives. Every function opens a coroutineScope, builds its request with Net's Post, attaches a
 * SocialConverter and awaits it. A failed request or a nonzero status code is thrown to the caller
 * instead of being returned. Yes/no choices go over the wire as 1 or 0.
 */
package com.lorlanex.android.socialcircle.data.net

import com.drake.net.Post
import com.lorlanex.android.socialcircle.data.entity.base.BaseResponseBeanRes
import com.lorlanex.android.socialcircle.data.net.converter.SocialConverter
import kotlinx.coroutines.coroutineScope

/** What a reader does to a post or comment in a circle's list: like, delete, pin. */
object CirclePostOpApi {

    /**
     * Likes the post when like is true and sends like=0 otherwise.
     */
    suspend fun likePost(articleId: Long, like: Boolean): BaseResponseBeanRes<Any> = coroutineScope {
        Post<BaseResponseBeanRes<Any>>("/circle/v1/post/like") {
            param("articleId", articleId)
            param("like", if (like) 1 else 0)
            // SocialConverter throws a ResponseException for any nonzero status code, so reaching
            // the returned value means the server answered with code 0.
            setConverter(SocialConverter())
        }.await()
    }

    /**
     * Deletes the post articleId; the circle id goes with it.
     */
    suspend fun deletePost(circleId: Int, articleId: Long): BaseResponseBeanRes<Any> = coroutineScope {
        Post<BaseResponseBeanRes<Any>>("/circle/v1/post/delete") {
            param("circleId", circleId)
            param("articleId", articleId)
            setConverter(SocialConverter())
        }.await()
    }

    /**
     * Deletes the comment commentId under the post articleId.
     */
    suspend fun deleteComment(articleId: Long, commentId: Long): BaseResponseBeanRes<Any> = coroutineScope {
        Post<BaseResponseBeanRes<Any>>("/circle/v1/comment/delete") {
            param("articleId", articleId)
            param("commentId", commentId)
            setConverter(SocialConverter())
        }.await()
    }

    /**
     * Pins the comment with top=1 or unpins it with top=0.
     */
    suspend fun setCommentTop(articleId: Long, commentId: Long, top: Boolean): BaseResponseBeanRes<Any> = coroutineScope {
        Post<BaseResponseBeanRes<Any>>("/circle/v1/comment/top") {
            param("articleId", articleId)
            param("commentId", commentId)
            param("top", if (top) 1 else 0)
            setConverter(SocialConverter())
        }.await()
    }

    /**
     * Collects the post with collect=1 or uncollects it with collect=0.
     */
    suspend fun collectPost(articleId: Long, collect: Boolean): BaseResponseBeanRes<Any> = coroutineScope {
        Post<BaseResponseBeanRes<Any>>("/circle/v1/post/collect") {
            param("articleId", articleId)
            param("collect", if (collect) 1 else 0)
            setConverter(SocialConverter())
        }.await()
    }
}

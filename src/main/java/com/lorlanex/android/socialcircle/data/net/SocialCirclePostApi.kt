package com.lorlanex.android.socialcircle.data.net

import com.drake.net.Get
import com.lorlanex.android.socialcircle.data.entity.ActiveRankModel
import com.lorlanex.android.socialcircle.data.entity.CircleInfoModel
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.entity.comment.PostCommentModel
import com.lorlanex.android.socialcircle.data.net.converter.SocialConverter
import com.lorlanex.android.socialcircle.model.SocialCircleRepository
import kotlinx.coroutines.coroutineScope

/** The post lists of the signed-in user's own pages. */
object SocialCirclePostApi {

    /** The questions the user asked in the circle, [limit] from [offset]. */
    suspend fun getMyQuestionPosts(circleId: Int, offset: Int, limit: Int): List<PostModel> = coroutineScope {
        Get<List<PostModel>>("/circle/v1/my/questionPostList") {
            param("circleId", circleId)
            param("offset", offset)
            param("limit", limit)
            setConverter(SocialConverter())
        }.await()
    }

    /** The posts the user collected (listType 0) or printed, [limit] from [offset]. */
    suspend fun getMyCollectPosts(circleId: Int, listType: Int, offset: Int, limit: Int): List<PostModel> = coroutineScope {
        Get<List<PostModel>>("/circle/v1/my/collectPostList") {
            param("circleId", circleId)
            param("listType", listType)
            param("offset", offset)
            param("limit", limit)
            setConverter(SocialConverter())
        }.await()
    }

    /** The circle's posts published from [startTime] to [endTime] (ms), newest first for order 0. */
    suspend fun searchPostsByDate(
        circleId: Int,
        startTime: Long,
        endTime: Long,
        order: Int,
        offset: Int,
        limit: Int
    ): List<PostModel> = coroutineScope {
        Get<List<PostModel>>("/circle/v1/search/postListByDate") {
            param("circleId", circleId)
            param("startTime", startTime)
            param("endTime", endTime)
            param("order", order)
            param("offset", offset)
            param("limit", limit)
            setConverter(SocialConverter())
        }.await()
    }

    /** The circle's posts filed under the tag [tagId]. */
    suspend fun getTagPosts(circleId: Int, tagId: Long, offset: Int, limit: Int): List<PostModel> = coroutineScope {
        Get<List<PostModel>>("/circle/tag/v1/postList") {
            param("circleId", circleId)
            param("tagId", tagId)
            param("offset", offset)
            param("limit", limit)
            setConverter(SocialConverter())
        }.await()
    }

    /** What a search of [keyword] finds in the circle, of the business type (SearchResultType). */
    suspend inline fun <reified T> search(circleId: Int, keyword: String, businessType: Long, offset: Int, limit: Int): List<T> =
        coroutineScope {
            Get<List<T>>("/circle/v1/search") {
                param("circleId", circleId)
                param("keyword", keyword)
                param("businessType", businessType)
                param("offset", offset)
                param("limit", limit)
                setConverter(SocialConverter())
            }.await()
        }

    /** The circle's [limit] most active members of the period [type] (ActiveRankType.type). */
    suspend fun getActiveRank(circleId: Int, type: Int, limit: Int): List<ActiveRankModel> = coroutineScope {
        Get<List<ActiveRankModel>>("/circle/v1/activeRank") {
            param("circleId", circleId)
            param("type", type)
            param("limit", limit)
            setConverter(SocialConverter())
        }.await()
    }

    /** The circle's posts, newest first, [limit] from [offset]. */
    suspend fun getCirclePosts(circleId: Int, offset: Int, limit: Int): List<PostModel> = coroutineScope {
        Get<List<PostModel>>("/circle/v1/postList") {
            param("circleId", circleId)
            param("offset", offset)
            param("limit", limit)
            setConverter(SocialConverter())
        }.await()
    }

    /** The circle as its introduce page shows it, with the goods it is sold with and the user's access. */
    suspend fun getCircleInfo(circleId: Int): CircleInfoModel = coroutineScope {
        Get<CircleInfoModel>("/circle/v1/circleInfo") {
            param("circleId", circleId)
            setConverter(SocialConverter())
        }.await().also { info -> info.userInfo?.let { SocialCircleRepository.getInstance().putUserInfo(circleId, it) } }
    }

    /** The comments (and replies) under the post [articleId], oldest first, [limit] from [offset]. */
    suspend fun getPostComments(articleId: Long, offset: Int, limit: Int): List<PostCommentModel> = coroutineScope {
        Get<List<PostCommentModel>>("/circle/v1/commentList") {
            param("articleId", articleId)
            param("offset", offset)
            param("limit", limit)
            setConverter(SocialConverter())
        }.await()
    }

    /** The circle's featured posts, newest first, [limit] from [offset]. */
    suspend fun getFeaturePosts(circleId: Int, offset: Int, limit: Int): List<PostModel> = coroutineScope {
        Get<List<PostModel>>("/circle/v1/featurePostList") {
            param("circleId", circleId)
            param("offset", offset)
            param("limit", limit)
            setConverter(SocialConverter())
        }.await()
    }

    /** The user's posts scheduled for later in the circle, soonest first. */
    suspend fun getSchedulePosts(circleId: Int, offset: Int, limit: Int): List<PostModel> = coroutineScope {
        Get<List<PostModel>>("/circle/v1/schedulePostList") {
            param("circleId", circleId)
            param("offset", offset)
            param("limit", limit)
            setConverter(SocialConverter())
        }.await()
    }

    /** The posts the user [uid] published in the circle, newest first. */
    suspend fun getUserPosts(circleId: Int, uid: Long, offset: Int, limit: Int): List<PostModel> = coroutineScope {
        Get<List<PostModel>>("/circle/v1/userPostList") {
            param("circleId", circleId)
            // "uid" is the signed-in user's, which the circle's interceptor adds to every request.
            param("userId", uid)
            param("offset", offset)
            param("limit", limit)
            setConverter(SocialConverter())
        }.await()
    }
}

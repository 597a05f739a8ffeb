package com.lorlanex.android.socialcircle.data.net

import com.drake.net.Get
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.data.entity.SocialCircleColumnModel
import com.lorlanex.android.socialcircle.data.net.converter.SocialConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope

/** The requests of a circle's columns page. */
object SocialCircleNet {

    /** The circle's columns; null when the circle has none set up. */
    suspend fun fetchColumnModel(circleId: Int): SocialCircleColumnModel? = coroutineScope {
        Get<SocialCircleColumnModel?>("/circle/v1/column/list") {
            param("circleId", circleId)
            setConverter(SocialConverter())
        }.await()
    }

    /** The articles of the column [columnId], [limit] from [offset]. */
    fun fetchColumnArticles(
        scope: CoroutineScope,
        circleId: Int,
        columnId: Long,
        offset: Int,
        limit: Int
    ): Deferred<List<PostModel>> = scope.Get("/circle/v1/column/articleList") {
        param("circleId", circleId)
        param("columnId", columnId)
        param("offset", offset)
        param("limit", limit)
        setConverter(SocialConverter())
    }
}

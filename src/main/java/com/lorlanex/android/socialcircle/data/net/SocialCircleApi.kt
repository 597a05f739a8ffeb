package com.lorlanex.android.socialcircle.data.net

import com.drake.net.Get
import com.drake.net.Post
import com.lorlanex.android.socialcircle.data.entity.PostDetailModel
import com.lorlanex.android.socialcircle.data.entity.base.BaseResponseBeanRes
import com.lorlanex.android.socialcircle.data.net.converter.SocialConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope

/** The social circle's requests that answer with a status and nothing the caller reads. */
object SocialCircleApi {

    /** Renames the entrance of a column. */
    suspend fun updateColumnName(columnId: Long, name: String): BaseResponseBeanRes<Any> = coroutineScope {
        Post<BaseResponseBeanRes<Any>>("/circle/v1/column/updateName") {
            param("columnId", columnId)
            param("name", name)
            setConverter(SocialConverter())
        }.await()
    }

    /** The post [articleId] with whether the user may see all of it. */
    fun getPostDetailAsync(scope: CoroutineScope, articleId: Long): Deferred<PostDetailModel> =
        scope.Get("/circle/v1/postDetail") {
            param("articleId", articleId)
            setConverter(SocialConverter())
        }
}

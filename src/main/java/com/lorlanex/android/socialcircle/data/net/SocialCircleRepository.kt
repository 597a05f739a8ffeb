package com.lorlanex.android.socialcircle.data.net

import com.drake.net.Get
import com.drake.net.Post
import com.lorlanex.android.socialcircle.data.entity.CircleInfoSimpleModel
import com.lorlanex.android.socialcircle.data.entity.CircleColumnModel
import com.lorlanex.android.socialcircle.data.entity.base.BaseResponseBeanRes
import com.lorlanex.android.socialcircle.data.net.converter.SocialConverter
import kotlinx.coroutines.coroutineScope

/** The circle's column requests. */
object SocialCircleRepository {

    /** Creates the column (id 0) or renames it; the answer's data is the column's id. */
    suspend fun saveColumn(model: CircleColumnModel): BaseResponseBeanRes<Long> = coroutineScope {
        Post<BaseResponseBeanRes<Long>>("/circle/v1/column/save") {
            param("id", model.id)
            param("name", model.name)
            param("circleId", model.circleId)
            setConverter(SocialConverter())
        }.await()
    }

    /** Deletes the column. */
    suspend fun deleteColumn(model: CircleColumnModel): BaseResponseBeanRes<Any> = coroutineScope {
        Post<BaseResponseBeanRes<Any>>("/circle/v1/column/delete") {
            param("id", model.id)
            param("circleId", model.circleId)
            setConverter(SocialConverter())
        }.await()
    }

    /** The circle [circleId] as a post's page names it; null when the server has none. */
    suspend fun getCircleInfo(circleId: Int): CircleInfoSimpleModel? = coroutineScope {
        Get<CircleInfoSimpleModel?>("/circle/v1/circleSimpleInfo") {
            param("circleId", circleId)
            setConverter(SocialConverter())
        }.await()
    }
}

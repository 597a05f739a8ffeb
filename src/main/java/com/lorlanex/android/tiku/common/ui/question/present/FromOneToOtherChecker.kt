/*
 * Reports through a boolean callback whether a practice question set exists for a course,
 * material, type, category and tag once the current question is removed. The material id comes
 * from local storage first, with a blocking network request as the fallback. The question list
 * comes from a per-instance cache, or else from a blocking chapter-practice request whose filtered
 * result is cached. The work runs inside an Observable handed to subscribeSafely, and any error
 * reaches the callback as false.
 */
package com.lorlanex.android.tiku.common.ui.question.present

import com.lorlanex.android.platform.kt.subscribeSafely
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.model.wrapper.Homework
import com.lorlanex.android.tiku.question.model.Question
import com.lorlanex.android.tiku.storage.MaterialStorage
import com.lorlanex.android.tiku.utils.UserHelper
import io.reactivex.Observable

class FromOneToOtherChecker {

    // 用于检测是否可以去练习
    private val checkCacheModel = hashMapOf<String, Homework>()

    fun checkHasQuestions(
        questionId: Long,
        courseId: Int,
        secondCategoryId: Int?,
        tag: String?,
        type: Int,
        pageNum: Int,
        callback: (Boolean) -> Unit
    ) {
        val observable = Observable.create<Boolean> { subscriber ->
            val materials = MaterialStorage.getInstance().queryMaterials(courseId.toString())
            // A material id of 0L means no material was found locally.
            var materiale = if (materials != null && materials.size > 0) materials[0].id else 0L
            if (materiale == 0L) {
                // The call uses execute(), so it blocks whichever thread subscribes to the
                // Observable.
                val materialListRes = ApiFactory.getInstance()
                    .jApi
                    .loadMaterialListSyn(UserHelper.getAuthorization(), courseId)
                    .execute()
                    .body()
                if (materialListRes != null && materialListRes.isSuccessful &&
                    !materialListRes.data.isNullOrEmpty()
                ) {
                    materiale = materialListRes.data[0].id
                }
            }
            // When no material is found, the callback gets false directly and the Observable emits
            // nothing.
            if (materiale == 0L) {
                callback.invoke(false)
                return@create
            }

            // For example, courseId 12, material 5, type 1 and a null category and tag give the
            // key "12-5-1-null-null".
            val memoryKey = "$courseId-$materiale-$type-$secondCategoryId-$tag"
            if (this.checkCacheModel.containsKey(memoryKey)) {
                val homwork = this.checkCacheModel[memoryKey]!!
                if (homwork.questionList?.isNotEmpty() == true) {
                    subscriber.onNext(true)
                } else {
                    subscriber.onNext(false)
                }
            } else {
                val homeInfoRes = ApiFactory.getInstance()
                    .jApi
                    .getChapterPracticeSyn(
                        UserHelper.getAuthorization(),
                        courseId,
                        materiale,
                        type, secondCategoryId?.toLong(),
                        tag,
                        null,
                        7,
                        pageNum
                    ).execute().body()

                if (homeInfoRes?.isSuccessful == true && homeInfoRes.data.questionList?.isNotEmpty() == true) {
                    val data = homeInfoRes.data.questionList
                    val cacheList = mutableListOf<Question>()
                    // This drops the current question by safeId. If the current question is the
                    // only one returned, the list ends up empty, so the result is false and
                    // nothing is cached.
                    data.forEach { q ->
                        if (q.safeId != questionId) {
                            cacheList.add(q)
                        }
                    }
                    if (cacheList.isNotEmpty()) {
                        // The response's own list is replaced with the filtered list before the
                        // response is stored in the cache.
                        homeInfoRes.data.questionList = cacheList
                        this.checkCacheModel[memoryKey] = homeInfoRes.data
                        subscriber.onNext(true)
                    } else {
                        subscriber.onNext(false)
                    }
                } else {
                    subscriber.onNext(false)
                }
                subscriber.onComplete()
            }
        }

        subscribeSafely(observable, { callback.invoke(it) }, { e -> callback.invoke(false) })
    }
}

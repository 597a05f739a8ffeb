/*
 * Keeps estimate category info in memory, grouped by category resource id and then by numeric
 * category id, and fills a group from the network when a lookup misses. getCategory2 checks the
 * cache first. If the entry is absent and no group exists for that resource id, it takes the
 * mutex, checks again and waits for fetchCategoryList. fetchCategoryList stores the whole group
 * through cacheCategories before it emits the list, so the final lookup reads the group it just
 * wrote.
 */
package com.lorlanex.android.tiku.estimatescore.categorylist

import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.estimatescore.data.entity.EstimateCategoryInfo
import com.lorlanex.android.tiku.estimatescore.data.response.EstimateCategoryListRes
import com.lorlanex.android.tiku.ui.home.task.network.HomeTaskApi
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap

/**
 * 预测分类缓存工具类（单例）
 * 用于缓存分类信息，避免重复网络请求
 */
object EstimateCategoryCache {
    // 并发安全的Map，避免在并发写入时抛出异常
    // 分类缓存：Map<categoryResId, Map<categoryId, EstimateCategoryInfo>>
    private val categoryCache: MutableMap<Int, Map<Int, EstimateCategoryInfo>> = ConcurrentHashMap()
    /**
     * Serializes fetches so that concurrent callers missing the same entry do not each start a
     * request, and the check inside the lock lets later waiters reuse the first caller's result.
     */
    private val mutex = Mutex()
    
    /**
     * 获取二级分类
     */
    suspend fun getCategory2(categoryResId: Int, categoryId: Int): EstimateCategoryInfo? {
        val category = getCachedCategory(categoryResId, categoryId)
        // When a group is already cached for this resource id but lacks categoryId, null is
        // returned without fetching again, so a fetched group is treated as complete.
        if (category != null || hasCategories(categoryResId)) {
            return category
        }
        mutex.withLock {
            val current = getCachedCategory(categoryResId, categoryId)
            if (current == null) {
                // Suspends until the Observable finishes. Errors resume as an empty list, so a
                // failed fetch leaves the cache unchanged and the lookup below returns null.
                HomeTaskApi.awaitResult(fetchCategoryList(categoryResId).observeOn(AndroidSchedulers.mainThread()))
            }
        }
        val result = getCachedCategory(categoryResId, categoryId)
        Logger.p(this, "keepon getCategory secondCategoryId=$categoryResId" + "  categoryId=${categoryId} ${result}")
        return result
    }
    
    /**
     * 获取分类列表，并写入缓存
     * @param categoryResId 分类ID
     */
    fun fetchCategoryList(categoryResId: Int): Observable<List<EstimateCategoryInfo>> {
        return ApiFactory.getInstance().retrofitKjApi.getCategoryListByExamId(
            UserHelper.getAuthorization(),
            categoryResId
        ).subscribeOn(Schedulers.io())
            .flatMap<List<EstimateCategoryInfo>> { res: EstimateCategoryListRes ->
                val categoryList = mutableListOf<EstimateCategoryInfo>()
                // Only a successful response writes to the cache. An unsuccessful one emits an
                // empty list and stores no group, so the next getCategory2 call fetches again.
                if (res.isSuccessful) {
                    val categoryInfos = hashMapOf<Int, EstimateCategoryInfo>()
                    res.data?.let {
                        if (it.isNotEmpty()) {
                            it.forEach { category ->
                                try {
                                    // An entry whose category conversion throws is skipped with a
                                    // stack trace while the other entries are still cached. A
                                    // later entry with the same key overwrites an earlier one.
                                    categoryInfos[category.category.toInt()] = category
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    // An empty or null data list still caches an empty map, so hasCategories
                    // becomes true and later misses return null without a request.
                    cacheCategories(categoryResId, categoryInfos)
                    categoryList.addAll(res.data)
                }
                Observable.just(categoryList)
            }
            .onErrorResumeNext(Observable.just(mutableListOf()))
    }
    
    /**
     * 获取缓存中的分类
     */
    private fun getCachedCategory(
        categoryResId: Int,
        categoryId: Int
    ): EstimateCategoryInfo? {
        return categoryCache[categoryResId]?.get(categoryId)
    }
    
    /**
     * 检查是否已缓存指定ID的分类列表
     */
    fun hasCategories(categoryResId: Int): Boolean {
        return categoryCache[categoryResId] != null
    }
    
    /**
     * 检查是否已缓存指定ID的分类
     */
    fun containsCategory(categoryResId: Int, categoryId: Int): Boolean {
        return categoryCache[categoryResId]?.containsKey(categoryId) ?: false
    }
    
    /**
     * 缓存分类列表
     */
    private fun cacheCategories(categoryResId: Int, categories: Map<Int, EstimateCategoryInfo>) {
        // Replaces any earlier group for this id as a whole instead of merging into it.
        categoryCache[categoryResId] = categories
    }
}

package com.zaltenex.newclass.studycenter.category.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrono.data.server.sc.entity.SCGoodsProductCategory
import com.yy.android.educommon.log.Logger
import com.zaltenex.newclass.storage.StorageFacade

/**
 * Cache keys, parsing, names and order of the study-centre tab categories.
 */
object CategoryUtils {

    private const val CACHE_KEY_PREFIX = "study_center_category_list_"

    /** What a tab shows for a category: its id, title and whether it is in the study plan. */
    class TabUpdate(val categoryId: Long, val title: String?, val inStudyPlan: Boolean)

    /** The disk-cache key of the categories of a category type. */
    @JvmStatic
    fun getCategoryCacheKey(categoryType: Int): String = CACHE_KEY_PREFIX + categoryType

    /** The categories in a cached JSON list; empty when the text is blank or unreadable. */
    @JvmStatic
    fun parseCategoryList(json: String?): List<SCGoodsProductCategory> {
        if (TextUtils.isEmpty(json)) {
            return emptyList()
        }
        return try {
            Gson().fromJson<List<SCGoodsProductCategory>>(json,
                    object : TypeToken<List<SCGoodsProductCategory>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            Logger.error(this, "keepon parseCategoryList ", e)
            emptyList()
        }
    }

    /** The stored name of a category id; null when none is stored. */
    @JvmStatic
    fun getCategoryName(categoryId: Int): String? =
            StorageFacade.getInstance().getCategoryStorage().getCategoryName(categoryId)

    /** The title of a category with no name of its own. */
    @JvmStatic
    fun getDefaultCategoryName(categoryId: Int): String = if (categoryId <= 0) "全部" else "其他"

    /**
     * The cached categories when there is a cache holding them; null otherwise.
     */
    @JvmStatic
    fun loadCachedCategories(hasCache: () -> Boolean, hasKey: () -> Boolean,
                             read: () -> String?): List<SCGoodsProductCategory>? {
        if (!hasCache() || !hasKey()) {
            return null
        }
        return parseCategoryList(read())
    }

    /** The categories in the study plan first, each group in its given order. */
    @JvmStatic
    fun sortCategories(categories: List<SCGoodsProductCategory>): List<SCGoodsProductCategory> =
            categories.sortedBy { if (it.isIsInStudyPlan) 0 else 1 }

    /** One tab update a category, in order, titled as the tab screen titles them. */
    @JvmStatic
    fun buildTabUpdates(categories: List<SCGoodsProductCategory>): List<TabUpdate> =
            categories.map { category ->
                val title = if (!TextUtils.isEmpty(category.categoryName)) category.categoryName
                else getCategoryName(category.category.toInt()) ?: getDefaultCategoryName(category.category.toInt())
                TabUpdate(category.category, title, category.isIsInStudyPlan)
            }
}

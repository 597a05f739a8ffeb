package com.lorlanex.android.tiku.dataconverter

import com.lorlanex.android.tiku.storage.bean.Categories

/**
 * Conversions of the exam-category beans.
 */
object CategoryConverter {

    /**
     * The ids of the given categories in list order, skipping categories without an id; an empty
     * list for null.
     */
    @JvmStatic
    fun toCategoryIds(categories: List<Categories>?): List<Long> {
        val ids = ArrayList<Long>()
        categories?.forEach { category ->
            category.id?.let { ids.add(it) }
        }
        return ids
    }
}

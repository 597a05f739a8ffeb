package com.lorlanex.android.socialcircle.search.cache

/** Keeps a keyword searched from the results page in the search history. */
object SearchKeywordCache {
    @JvmStatic
    fun saveKeyword(keyword: String) = SearchHistoryCache.save(keyword)
}

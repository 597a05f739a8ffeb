package com.lorlanex.android.socialcircle.search.model

/** The tabs of the search results, with their names and the business type the search is sent with. */
enum class SearchResultType(val text: String, val businessType: Long) {
    Summary("综合", 0),
    Post("帖子", 1),
    File("文件", 2),
    Tag("标签", 3)
}

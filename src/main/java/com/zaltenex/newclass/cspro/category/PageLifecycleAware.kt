package com.zaltenex.newclass.cspro.category

import com.velrono.data.server.cspro.response.CSProCategoryRes

/** A category-tab page that can tell the categories it has loaded. */
interface PageLifecycleAware {
    fun getCategoryList(): List<CSProCategoryRes.CSProCategory>?
}

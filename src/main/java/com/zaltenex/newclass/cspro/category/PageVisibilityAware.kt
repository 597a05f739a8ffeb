package com.zaltenex.newclass.cspro.category

import com.velrono.data.server.cspro.response.CSProCategoryRes

/** A category-tab page that can tell the category of the tab on screen. */
interface PageVisibilityAware {
    fun getCurrentCategory(): CSProCategoryRes.CSProCategory?
}

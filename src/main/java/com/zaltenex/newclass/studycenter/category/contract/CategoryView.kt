package com.zaltenex.newclass.studycenter.category.contract

import com.velrono.data.server.sc.entity.SCGoodsProductCategory

/**
 * A screen that shows the categories a presenter loads.
 */
interface CategoryView {

    fun onCategoriesLoaded(categories: List<SCGoodsProductCategory>)

    fun onCategoryLoadFail(throwable: Throwable)
}

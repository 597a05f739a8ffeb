package com.zaltenex.newclass.studycenter.category.contract

/**
 * Loads the categories of a study-centre tab screen for its view.
 */
interface CategoryPresenter<V : CategoryView> {

    fun onAttach(view: V)

    fun onDetach()

    fun getGoodsCategorySortList(categoryType: Int, subjectId: Int, categoryId: Long, sourceType: Int)
}

package com.zaltenex.newclass.utils

import com.zaltenex.newclass.studycenter.category.utils.CategoryUtils

/** Texts that the study-centre statistics report with a record. */
object TimeFormatUtils {

    /** The name of the category with the id; empty when it is not known. */
    @JvmStatic
    fun getCategoryName(categoryId: Int): String = CategoryUtils.getCategoryName(categoryId) ?: ""
}

package com.zaltenex.newclass.cspro.questionset.v7

import com.zaltenex.newclass.cspro.entity.CSProParams

/** Reads the question-set params, giving 0 or "" where the params are missing. */
object CSProParamsUtils {

    @JvmStatic
    fun getCategoryId(params: CSProParams?): Int = params?.categoryId ?: 0

    @JvmStatic
    fun getCategoryName(params: CSProParams?): String = params?.categoryName ?: ""

    @JvmStatic
    fun getSecondCategoryId(params: CSProParams?): Int = params?.secondCategoryId ?: 0

    @JvmStatic
    fun getSecondCategoryName(params: CSProParams?): String = params?.secondCategoryName ?: ""

    @JvmStatic
    fun getCourseId(params: CSProParams?): Int = params?.courseId ?: 0

    /** The course is the goods the params name. */
    @JvmStatic
    fun getCourseName(params: CSProParams?): String = params?.goodsName ?: ""
}

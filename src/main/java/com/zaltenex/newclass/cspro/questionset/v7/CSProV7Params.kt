package com.zaltenex.newclass.cspro.questionset.v7

import com.zaltenex.newclass.cspro.entity.CSProParams

/** The ids of the question-set screens' params, 0 where the screen was opened without them. */
object CSProV7Params {

    fun goodsId(params: CSProParams?): Int = params?.goodsId ?: 0

    fun categoryId(params: CSProParams?): Int = params?.categoryId ?: 0

    fun secondCategoryId(params: CSProParams?): Int = params?.secondCategoryId ?: 0
}

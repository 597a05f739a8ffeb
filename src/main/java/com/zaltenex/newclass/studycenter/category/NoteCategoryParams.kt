package com.zaltenex.newclass.studycenter.category

/** What the course-note pages need to know of the course they belong to; travels as JSON. */
class NoteCategoryParams(
    val goodsId: Int,
    val orderId: Long,
    val buyType: Int,
    val secondCategoryId: Int
)

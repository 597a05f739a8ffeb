package com.lorlanex.android.studycenter.model.product

/** A lesson of a product's catalogue: its lesson id and name. */
interface IProductLesson {
    val hqLessonIdForLesson: Long
    val nameForLesson: String?
}

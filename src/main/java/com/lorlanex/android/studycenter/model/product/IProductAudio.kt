package com.lorlanex.android.studycenter.model.product

/** An audio lesson of a product's catalogue: the lesson and its audio resource. */
interface IProductAudio : IProductLesson {
    val lessonIdForAudio: Long
    val resourceIdForAudio: Long
}

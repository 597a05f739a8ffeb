package com.zaltenex.newclass.studycenter.coursedetail.catelogue.base

/** A chapter group of a course catalogue: whether the user finished it, and how many questions it holds. */
interface CatalogueChapter {
    fun isFinished(): Boolean

    fun questionCount(): Int

    /** Hears a tap on a chapter row. */
    interface CatalogueChapterListener {
        fun onChapterClick(chapter: CatalogueChapter)
    }
}

package com.zaltenex.newclass.studycenter.homework.activity

/** Handles the bottom bar of a question page. */
interface QuestionBottomViewHandler {
    /** Brings the bar up to date with the page now shown. */
    fun refreshPageView()
}

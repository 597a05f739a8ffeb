package com.zaltenex.newclass.cspro.questionset.v7.wrong

/**
 * A screen that holds the wrong-question pages; asked to reload the page on show when a page is
 * selected or the questions change.
 */
interface WrongQuestionHost {
    fun refreshCurrentPage()
}

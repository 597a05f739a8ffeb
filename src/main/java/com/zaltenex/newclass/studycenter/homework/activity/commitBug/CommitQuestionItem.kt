package com.zaltenex.newclass.studycenter.homework.activity.commitBug

/**
 * One error-type option of the question bug report; index is its position in the option array.
 */
class CommitQuestionItem(val title: String, val index: Int) {
    var isSelected: Boolean = false
}

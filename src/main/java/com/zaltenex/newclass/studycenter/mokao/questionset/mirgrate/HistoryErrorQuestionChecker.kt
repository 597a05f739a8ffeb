package com.zaltenex.newclass.studycenter.mokao.questionset.mirgrate

/** The answer of the check whether the user has wrong questions from before in a course's categories. */
interface HistoryErrorQuestionChecker {
    interface Callback {
        /** hasRecord: some category has wrong questions; categoryId: the first such one, else the last checked. */
        fun onCheckHistorySuccess(hasRecord: Boolean, categoryId: Int)

        fun onCheckHistoryFailed(throwable: Throwable)
    }
}

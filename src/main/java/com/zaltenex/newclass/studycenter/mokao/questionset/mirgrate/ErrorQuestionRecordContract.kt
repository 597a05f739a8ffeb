package com.zaltenex.newclass.studycenter.mokao.questionset.mirgrate

/** The answer of the check whether a course has wrong-question records from before. */
interface ErrorQuestionRecordContract {
    interface Callback {
        fun onCheckErrorQuestionRecordSuccess(hasRecord: Boolean, totalCount: Int)

        fun onCheckErrorQuestionFailed(throwable: Throwable)
    }
}

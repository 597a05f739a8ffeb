/*
 * Mutable state for AI correction of one subjective answer, identified by question id and topic
 * id. @JvmOverloads lets Java callers omit the trailing defaulted answer fields and retry flag.
 */
package com.zaltenex.newclass.studycenter.homework.subjective

class SubjectiveQuestionCorrectBean @JvmOverloads constructor(
        /**
         * 问题id
         */
        var questionId: Long,
        /**
         * 注意这里是topicId，，也就是小题的id
         */
        var topicId: Long,
        var userAnswerId: Long = 0, var userAnswerString: String? = null,//用户提交的答案字符串
        public var triggerHandleSubjectQuestionCorrectTryAgain : Boolean = false){
    var hasCheckedResult: kotlin.Boolean = false
    var isCheckingConfig: kotlin.Boolean = false//是否正在检查AI批改配置
    var answerByStreamString: kotlin.String? = null
    var aiCorrectResultFinal: kotlin.String? = null//AI批改结果
}

package com.zaltenex.newclass.studycenter.mokao.questionset.bean

/**
 * What the analysis dialog opens once a homework's deadline has passed: the lesson's homework and
 * its questions. productType carries the category the questions are opened under.
 */
class AnalysisParams {
    var deadline: Long = 0
    var productId: Int = 0
    var lessonId: Int = 0
    var goodsId: Int = 0
    var questionIds: List<Long?>? = null
    var templateIds: Boolean = false
    var productType: Int = 0
}

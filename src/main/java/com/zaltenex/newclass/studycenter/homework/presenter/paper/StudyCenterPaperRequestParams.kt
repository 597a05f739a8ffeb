/*
 * Carries the paper, answer and product ids that are fixed at construction, and the mutable
 * question list, lesson id and loading flags.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.paper

import androidx.annotation.Keep

/**
 * 获取考中问试卷内容或者解析请求参数
 */
@Keep
data class StudyCenterPaperRequestParams @JvmOverloads constructor(
    val paperId: Int,
    val userAnswerId: String?,
    val openType: Int,
    var questionList: List<Long>? = null,
    var productId: Long,
    var categoryId: Int = 0,
    var goodsId: Int = 0,
) {
    var lessonId: Int = 0 // 课节id
    // 是否先加载题干，然后再加载解析
    var loadPaperContentFirst: Boolean = false
    var needToGetCompareInfo: Boolean = true

}

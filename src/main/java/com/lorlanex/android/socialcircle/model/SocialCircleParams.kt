package com.lorlanex.android.socialcircle.model

import kotlinx.parcelize.Parcelize
import params.ActivityParams

/**
 * The circle a social-circle page is opened for, with the goods and order it was bought through.
 */
@Parcelize
data class SocialCircleParams(
    var circleId: Int = 0,
    var socialCircleId: Int = 0,
    var classId: String? = null,
    var circleName: String? = null,
    var subtitle: String? = null,
    var topicId: Long = 0,
    var columnId: Long = 0,
    var goodsId: Int = 0,
    var goodsName: String? = null,
    var goodsCircleId: Long = 0,
    var buyOrderId: Long = 0,
    var buyType: Int = 0,
    @set:JvmName("setIsStudyPro")
    var isStudyPro: Int = 0,
    var isCircleEnterable: Boolean = false,
    var courseId: String? = null,
    var ruleType: Int = 0,
    var secondCategoryId: String? = null,
    var categoryId: Long = 0,
    var secondCategory: String? = null,
    var source: String? = null,
    var sourcePage: String? = null,
    var originPage: String? = null,
    var fromPage: String? = null,
    var hasSkipBasicAndTarget: Boolean = false,
    var secondCategoryName: String? = null,
    var goodsBusinessType: Int = 0,
    /** Whether the user has joined the circle. */
    var isMember: Boolean = false,
    /** The order the post is published under. */
    var orderId: Long = 0,
) : ActivityParams {

    fun setIsStudyPro(isStudyPro: Boolean) {
        this.isStudyPro = if (isStudyPro) 1 else 0
    }

    fun setSecondCategory(secondCategory: Int) {
        this.secondCategory = secondCategory.toString()
    }
}

/*
 * Caches the equity card info and user card for one second category and answers benefit queries
 * from the cached info. `register` seeds both values from the `EquityCardManager` singleton and
 * subscribes two listeners. Each listener ignores updates for other category ids, stores the
 * matching value and calls the callback once both values are non-null. `unregister` removes both
 * listeners.
 */
package com.lorlanex.android.tiku.ui.equitycard.utils

import android.content.Context

import com.lorlanex.android.tiku.data.equitycard.EquityCardInfoModel
import com.lorlanex.android.tiku.data.equitycard.UserEquityCardModel
import com.lorlanex.android.tiku.storage.sp.SpStorage

class EquityCardBenefitChecker(private val context: Context,
                               private val callback: OnEquityInfoListener,
                               private val categoryId: Int? = null) {
    /**
     * Null until `register` or a matching update, and every benefit check returns false while it
     * is null.
     */
    private var equityInfo: EquityCardInfoModel? = null
    private var userModel: UserEquityCardModel? = null

    private val userCardListener = object : EquityCardManager.UserEquityCardListener {
        override fun onUserCardChanged(secondCategoryId: String, userCard: UserEquityCardModel?) {
            // `secondCategoryId.toInt()` throws `NumberFormatException` if the id is not numeric.
            if (resolveCategoryId() != secondCategoryId.toInt()) {
                return
            }
            // A null card is stored as well, which blocks notifications until a non-null card
            // arrives.
            userModel = userCard
            checkAndNotify()
        }
    }

    private val equityInfoListener = object : EquityCardManager.EquityCardInfoListener {
        override fun onInfoChanged(secondCategoryId: String, info: EquityCardInfoModel?) {
            if (resolveCategoryId() != secondCategoryId.toInt()) {
                return
            }

            equityInfo = info
            checkAndNotify()
        }
    }

    /**
     * Runs after each matching update, so the callback can fire many times, once per update while
     * both values are set.
     */
    private fun checkAndNotify() {
        if (userModel != null && equityInfo != null) {
            callback.onGetEquityInfo()
        }
    }

    /**
     * 检查是否有助教权益
     */
    fun hasAssistantBenefits(): Boolean {
        // `== true` turns a null `equityInfo` into false.
        return equityInfo?.hasAssistantBenefits() == true
    }

    /**
     * 检查是否有高频题权益
     */
    fun hasFrequencyQuestionBenefits(): Boolean {
        return equityInfo?.hasFrequencyQuestionBenefits() == true
    }

    /**
     * 检查是否有举一反三权益
     */
    fun hasFromOneCaseToAnotherBenefits(): Boolean {
        return equityInfo?.hasFromOneCaseToAnotherBenefits() == true
    }

    /**
     *是否有题包周边权益
     */
    fun isGoodsQuestionBenefits(): Boolean {
        return equityInfo?.isGoodsQuestionBenefits() == true
    }

    /**
     * 检测是否有模考大赛权益
     */
    fun hasDraleLorBenefits(): Boolean {
        return equityInfo?.hasDraleLorBenefits() == true
    }

    /**
     * 检测是否有月考直播解析权益
     */
    fun hasMonthlyExamLiveAnalysisBenefits(): Boolean {
        return equityInfo?.hasMonthlyExamLiveAnalysisBenefits() == true
    }

    /**
     * 检查是否有视频解析权益
     */
    fun hasVideoAnalysisBenefits(): Boolean {
        return equityInfo?.hasVideoAnalysisBenefits() == true
    }

    /**
     * 检查是否有错题打印权益
     */
    fun hasWrongQuestionPrintingBenefits(): Boolean {
        return equityInfo?.hasWrongQuestionPrintingBenefits() == true
    }

    /**
     * 检查是否有月考直播解析权益
     */
    fun isMonthExamHasLiveAnalysisBenefits(): Boolean {
        return equityInfo?.isMonthExamHasLiveAnalysisBenefits() == true
    }

    /**
     * 根据权益类型判断是否拥有某项权益
     */
    fun hasBenefitByType(productId: Long, equityCategoryType: Int): Boolean {
       // Maps a type code to one check, for example 3 goes to wrong-question printing. Codes not
       // listed, such as 7, 9 or 10, return false.
       return when (equityCategoryType) {
            4 -> isMonthExamHasLiveAnalysisBenefits()
            3 -> {
                hasWrongQuestionPrintingBenefits()
            }
            2 -> {
                hasFromOneCaseToAnotherBenefits()
            }
            1 -> hasVideoAnalysisBenefits()
            8 -> isGoodsQuestionBenefits()
            11 -> {
                hasFrequencyQuestionBenefits()
            }
            6 -> hasAssistantBenefits()
            5 -> hasDraleLorBenefits()
            else -> false
        }
    }

    fun register() {
        // Seeding does not call the callback; only later listener events do.
        equityInfo = EquityCardManager.getInstance().equityCardInfo
        userModel = EquityCardManager.getInstance().userEquityCard
        EquityCardManager.getInstance().registerUserCardListener(userCardListener)
        EquityCardManager.getInstance().registerInfoListener(equityInfoListener)
    }

    fun unregister() {
        EquityCardManager.getInstance().removeUserCardListener(userCardListener)
        EquityCardManager.getInstance().removeInfoListener(equityInfoListener)
    }

    interface OnEquityInfoListener {
        fun onGetEquityInfo()
    }

    /**
     * The constructor's `categoryId` wins. Otherwise the value is read from `SpStorage` on every
     * call, so a stored change affects later updates.
     */
    private fun resolveCategoryId(): Int {
        if (categoryId != null) {
            return categoryId
        }
        val categoryId = SpStorage.getInstance().getSecondCategoryId(context)
        return categoryId.toInt()
    }
}

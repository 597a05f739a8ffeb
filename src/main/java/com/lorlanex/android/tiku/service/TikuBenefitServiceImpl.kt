/*
 * Implements HomeworkNavigator as a DRouter service and answers each call from two shared sources:
 * the equity-card state in EquityCardManager (equityCardInfo for benefits, userEquityCard for the
 * user's card) and the values stored in SpStorage. The class keeps no state of its own, so every
 * call reads the current values again. Most boolean methods check one benefit on equityCardInfo
 * and return false when it is null. The other methods open screens, record a tracking event or
 * show OpenEquityCardDialog. hasStoragePermission can show a dialog or toast as a side effect.
 */
package com.lorlanex.android.tiku.service

import android.app.Activity
import android.content.Context
import com.didi.drouter.annotation.Service
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.tiku.TikuApp
import com.lorlanex.android.tiku.activity.CollectionActivityV2
import com.lorlanex.android.tiku.activity.exercise.HomeworkQuestionExerciseActivity
import com.lorlanex.android.tiku.model.Banner
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.equitycard.dialog.OpenEquityCardDialog
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.tiku.ui.home.HomeActivity
import com.lorlanex.android.tiku.utils.TkBannerUtils
import com.yy.android.educommon.log.Logger
import tracker.EquityCardTracker
import app.homework.HomeworkNavigator
import app.ui.style.AnswerIdParser

@Service(function = [HomeworkNavigator::class], cache = 2)
class TikuBenefitServiceImpl : HomeworkNavigator {
    override fun isReviewMode(): Boolean = true

    override fun refresh() {

    }

    override fun getCourseId(): Int {
        return SpStorage.getInstance().getCourseId(TikuApp.getInstance())
    }

    override fun getStatus(): Int {
        return SpStorage.getInstance().getFirstCategoryId(TikuApp.getInstance()).toInt()
    }

    override fun hasFlag(flag: Int): Boolean {
        val benefitsInfo = EquityCardManager.getInstance().equityCardInfo
        // Flag 1 selects the wrong-question benefit, and every other value, including 0 or
        // negative ones, selects the printing benefit; a null info gives false either way.
        return when (flag) {
            1 -> benefitsInfo?.hasWrongQuestionBenefits() == true
            else -> benefitsInfo?.hasWrongQuestionPrintingBenefits() == true
        }
    }

    override fun isDebug(): Boolean {
        val benefitsInfo = EquityCardManager.getInstance().equityCardInfo
        return benefitsInfo?.hasAiAnalysisBenefits() == true
    }

    override fun shareContent(
        context: Context?,
        url: String?,
        urlAim: String?,
        path: String?,
        pageName: String?,
        positionId: String?,
        positionName: String?,
        elementId: String?
    ) {
        // A null context logs a warning and returns before any Banner is built, so no jump
        // happens.
        if (context == null) {
            Logger.w(this, "param context is null")
            return
        }
        // Only url, urlAim and path go into the Banner; TkBannerUtils.jumpByBanner gets fixed page
        // and position labels.
        val model = Banner()
        model.url = url
        model.urlAim = urlAim
        model.path = path
        TkBannerUtils.jumpByBanner(
            context, model,
            "答案解析页",
            "答案解析页推荐位",
            null
        )
    }

    override fun hasStoragePermission(context: Context): Boolean {
        val benefitsInfo = EquityCardManager.getInstance().equityCardInfo
        // There are three outcomes: no assistant benefit shows a toast and returns false; the
        // benefit plus a card that needs opening returns false after the dialog; the benefit with
        // a null card or an already opened one returns true.
        if (benefitsInfo != null && benefitsInfo.isAssistantBenefits) {
            val card = EquityCardManager.getInstance().userEquityCard
            if (card != null && card.isNeedOpenEquityCard) {
                // 需要打开权益卡
                if (context is Activity && !context.isFinishing && !context.isDestroyed) {
                    OpenEquityCardDialog.show(context)
                }
                // False is returned even when no dialog could be shown, for example when the
                // context is not an Activity.
                return false
            }
            return true
        }
        // 没有权益，吐司提示
        ToastUtils2.show(TikuApp.getInstance(), "沒有智能答疑权益")
        return false
    }

    override fun setTheme(theme: Int) {
        SpStorage.getInstance().setTheme(TikuApp.getInstance(), theme)
    }

    override fun openUrl(
        context: Context?,
        belongPage: String,
        belongSeat: String
    ) {
        if (context == null) {
            Logger.w(this, "param context is null")
            return
        }

        // The second-category id and name are the course values sent to tracking; a null card is
        // reported as not opened.
        val courseId = SpStorage.getInstance().getSecondCategoryId(context)
        val courseName = SpStorage.getInstance().getSecondCategoryName(context)
        val model = EquityCardManager.getInstance().userEquityCard
        EquityCardTracker.track(
            context, belongPage, belongSeat,
            courseId, courseName,
            model?.isOpenedEquityCard == true
        )
    }

    override fun getProgress(): Int {
        // 获取做题个数
        val model = EquityCardManager.getInstance().userEquityCard
        // A null card or a null answerNum gives 0.
        return model?.answerNum?.toInt() ?: 0
    }

    override fun openHomeworkAnswerActivity(
        context: Context,
        courseId: Int,
        list: java.util.ArrayList<Long>?,
        index: Int,
        removedId: Int?
    ) {
        // Course id 2 opens the collection screen with type 2 and ignores index and removedId; any
        // other id opens the exercise screen with all arguments. A null list becomes an empty
        // array in both branches.
        when (courseId) {
            2 -> {
                CollectionActivityV2.startWithType(
                    context,
                    list?.toLongArray() ?: longArrayOf(),
                    2,
                )
            }
            else -> {
                HomeworkQuestionExerciseActivity.launch(context, list?.toLongArray() ?: longArrayOf(), index, removedId)
            }
        }
    }

    override fun openLoginPage(context: Context) {
        // Opens HomeActivity on tab index 3.
        HomeActivity.launchWithTab(context, 3)
    }

    override fun isVip(): Boolean {
        val benefitsInfo = EquityCardManager.getInstance().equityCardInfo
        return benefitsInfo?.isAssistantBenefits == true
    }

    override fun isLoggedIn(): Boolean {
        val benefitsInfo = EquityCardManager.getInstance().equityCardInfo
        return benefitsInfo?.hasVideoAnalysisBenefits() == true
    }

    override fun isTablet(): Boolean {
        val benefitsInfo = EquityCardManager.getInstance().equityCardInfo
        // True only when the AI-analysis benefit exists and isPlaying is also true, meaning a card
        // is present and not opened.
        return benefitsInfo?.hasAiAnalysisBenefits() == true && isPlaying()
    }

    override fun isPlaying(): Boolean {
        val card = EquityCardManager.getInstance().userEquityCard
        // A null card gives false, because null == false is false in Kotlin; only a non-null card
        // whose flag is false yields true.
        return card?.isOpenedEquityCard == false
    }

    override fun isNetworkAvailable(): Boolean {
        val benefitsInfo = EquityCardManager.getInstance().equityCardInfo
        return benefitsInfo?.hasFromOneCaseToAnotherBenefits() == true
    }

    override fun checkAppInstalled(context: Context?): Boolean {
        // Missing or non-numeric ids parse to the default 0 instead of throwing.
        val appId = AnswerIdParser.parseInt(SpStorage.getInstance().getFirstCategoryId(context), 0)
        val categoryId = AnswerIdParser.parseInt(SpStorage.getInstance().getSecondCategoryId(context), 0)
        val benefitsInfo = EquityCardManager.getInstance().equityCardInfo
        val hasQuestionCategory = EquityCardManager.getInstance().isIntelligentQaCategory(appId, categoryId)

        // A null info gives false; otherwise the assistant benefit counts only when the app and
        // category pair is an intelligent-QA category.
        return benefitsInfo?.let {
            if (hasQuestionCategory) {
                it.hasAssistantBenefits()
            } else {
                false
            }
        } ?: false
    }

    override fun clearCache(context: Context) {
        // Uses the same live-Activity guard as hasStoragePermission before showing the dialog.
        if (context is Activity && !context.isFinishing && !context.isDestroyed) {
            OpenEquityCardDialog.show(context)
        }
    }
}

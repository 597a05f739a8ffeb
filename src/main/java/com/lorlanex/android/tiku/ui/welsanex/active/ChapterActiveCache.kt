/*
 * Decides, before chapter practice starts, whether the user must still go through an activation
 * step, and remembers in memory when no activation is needed. Flags live in one map keyed by the
 * current user id and a second category id, held by a single lazily created instance in the
 * companion. requestChapterActive reads the stored category and stops early if it is already
 * flagged. Otherwise it collects that category's question-box ids on an io thread and checks the
 * practice count, falling back to a stored finished flag. Only when the active questions are
 * finished does it call checkNeedActive, and the Boolean reaches the callback on the main thread.
 */
package com.lorlanex.android.tiku.ui.welsanex.active

import android.content.Context
import android.text.TextUtils

import com.velrono.data.DataManager
import com.velrono.data.server.response.BooleanRes
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.tiku.common.base.AbsApp
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.storage.QuestionBoxCache
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.tiku.utils.Manifest
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.Logger

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

import account.AccountManager

/**
 * 类说明：做章节练习之前激活服务  只用于激活，用于激活用户的已购商品
 */
class ChapterActiveCache private constructor() {
    //用于记录做章节练习前是否已经激活某个章节的商品  key userId_secondCategoryId
    private val activeFlags = HashMap<String, Boolean>()

    /**
     * The key joins the current user id and the category, so an absent key, including one after a
     * user switch, reads as not active.
     */
    fun isChapterActive(secondCategoryId: Int): Boolean {
        return activeFlags["${UserHelper.getUserId()}_$secondCategoryId"] ?: false
    }

    /**
     * The key is built from whichever user is current at call time, so the flag never carries over
     * to another user.
     */
    fun setChapterActive(secondCategoryId: Int, isActive: Boolean) {
        activeFlags["${UserHelper.getUserId()}_$secondCategoryId"] = isActive
    }

    /**
     * Drops the flags of every user and category at once.
     */
    fun clearCache() {
        activeFlags.clear()
    }

    companion object {
        /**
         * SYNCHRONIZED mode builds the instance only once, even if several threads touch it first
         * at the same moment.
         */
        private val instanceLazy: Lazy<ChapterActiveCache> =
            lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ChapterActiveCache() }

        val activeCache: ChapterActiveCache
            get() = instanceLazy.value

        /**
         * Returns the same instance as activeCache, for callers that prefer a getter.
         */
        fun getInstance(): ChapterActiveCache = activeCache

        /**
         * 当前考试分类是否已缓存为激活
         */
        fun isActiveCached(): Boolean {
            // An empty stored category returns false before any parsing; unlike the other methods,
            // this one does not fall back to 5583.
            val tagIdStr = SpStorage.getInstance().getSecondCategory(AbsApp.getContext())
            return !TextUtils.isEmpty(tagIdStr) && activeCache.isChapterActive(tagIdStr.toInt())
        }

        /**
         * 判断某知识点测试是是否需要激活
         */
        @JvmStatic
        fun checkNeedActive(ids: String? = null): Boolean {
            //获取tag id 用于获取权益卡数据
            val tagIdStr = SpStorage.getInstance().getSecondCategory(AbsApp.getContext())
            //默认5583
            val videoTagId = if (TextUtils.isEmpty(tagIdStr)) {
                // Fallback category 5583 is also used by requestChapterActive and the presenter,
                // so every method reads and writes the same key.
                5583
            } else {
                tagIdStr.toInt()
            }

            //更新权益卡数据
            EquityCardManager.getInstance().updateEquityCardDatas()
            // This is a blocking call on the caller's thread. A null body or null data leaves
            // isOpenedEquityCard not true, so needActive starts as true.
            val equitycardRes = ApiFactory.getInstance().jApi.getUserEquityCardSyn(
                UserHelper.getAuthorization(),
                videoTagId.toString()
            ).execute().body()
            //未开通权益卡，true
            var needActive = equitycardRes?.data?.isOpenedEquityCard != true
            //权益卡没开通
            if (needActive) {
                //权益卡没开通，再判断是否购买了知识点测试
                val chapterIds = ids ?: QuestionBoxCache.getInstance().getQuestionBoxList()?.let {
                    // When ids is null, this builds a comma list of cached box ids in this
                    // category; boxes 11 and 12 in 5583 plus box 13 elsewhere give "11,12".
                    val idBuilder = StringBuffer()
                    it.forEach { box ->
                        if (box.second_category.toInt() == videoTagId) {
                            idBuilder.append(box.id.toLong())
                            idBuilder.append(",")
                        }
                    }
                    // Strips the trailing comma; with no matching box the string stays empty.
                    if (idBuilder.isNotEmpty()) {
                        idBuilder.deleteCharAt(idBuilder.length - 1)
                    }
                    idBuilder.toString()
                }
                // A null box list or no matching box skips the purchase call and leaves needActive
                // true.
                if (!chapterIds.isNullOrEmpty()) {
                    //调用是否购买知识点测试
                    val res = ApiFactory.getInstance().jApi.isBuyBoxProductSyn(
                        AccountManager.getInstance().getToken(),
                        chapterIds
                    ).execute().body()
                    // A successful purchase response clears the need to activate.
                    if (res != null && res.isSuccessful) {
                        needActive = false
                    }
                }
            }
            // The CRM check runs only when neither the equity card nor a box purchase cleared
            // needActive.
            if (needActive) {
                //权益卡没开通， 知识点测试没开通，再判断是否购买了商品
                val isTiku = TextUtils.equals(Manifest.getAppId(AbsApp.getContext()), "tikuapp")
                // The app id picks the commodity id and open-system value: "tikuapp" gives "50"
                // and 2, any other id gives "39" and 3.
                val commodityId = if (isTiku) "50" else "39"
                val openSystem = if (isTiku) 2 else 3
                // Reset first, so a null body, null data or an exception ends as false. Only data
                // with addFlag other than 1 sets it back to true.
                needActive = false
                try {
                    val res = DataManager.getInstance().getCrmApi()
                        .getCrmSaleCodeSyn(
                            AccountManager.getInstance().getToken(),
                            4,
                            commodityId,
                            2,
                            openSystem,
                            commodityId,
                            videoTagId,
                            null,
                            null
                        )
                        .execute().body()
                    // For example, addFlag 1 keeps false, addFlag 0 gives true, and null data
                    // keeps false.
                    if (res?.data != null && res.data.addFlag != 1) {
                        needActive = true
                    }
                } catch (e: Exception) {
                    // The exception is logged and needActive stays false, so the category is then
                    // cached as active below.
                    Logger.e(this, "CategoryWelsaNexPresenter  checkChapterPracticeNeedActive ", e)
                }
            }
            //无需激活，缓存结果，避免重复调用
            if (!needActive) {
                // Once this is cached, later requestChapterActive calls for the category return
                // false at once with no network calls.
                activeCache.setChapterActive(videoTagId, true);
            }
            // True means activation is still required.
            return needActive
        }


        /**
         * The callback receives true only when activation is needed; every other path reports
         * false.
         */
        @JvmStatic
        fun requestChapterActive(
            context: Context,
            isShowLoading: Boolean,
            callback: WelsaNexResultCallback?
        ) {
            val tagIdStr = SpStorage.getInstance().getSecondCategory(context)
            // An already flagged category calls back false on the caller's thread, with no loading
            // indicator and no request.
            if (!activeCache.isChapterActive(if (TextUtils.isEmpty(tagIdStr)) 5583 else tagIdStr.toInt())) {
                // Written inside the emitter on the io thread and read there for onNext; it stays
                // false unless checkNeedActive runs.
                var needToActive = false
                // All blocking calls run inside the emitter, so an exception from execute or toInt
                // goes to the error handler.
                val observable = Observable.create<Boolean> { subscriber ->
                    //默认5583
                    val videoTagId = if (TextUtils.isEmpty(tagIdStr)) {
                        5583
                    } else {
                        tagIdStr.toInt()
                    }

                    //获取本地的题包缓存
                    val questionBoxList = QuestionBoxCache.getInstance().getQuestionBoxList()
                    Logger.info(this, "handleCheckChapterPracticeActive questionBoxList $questionBoxList ")
                    // A null box list skips every check and emits false.
                    questionBoxList?.let {
                        var isFinishedActiveQuestions = false
                        val idBuilder = StringBuffer()
                        questionBoxList.forEach { box ->
                            if (box.second_category.toInt() == videoTagId) {
                                idBuilder.append(box.id.toLong())
                                idBuilder.append(",")
                            }
                        }
                        if (idBuilder.isNotEmpty()) {
                            idBuilder.deleteCharAt(idBuilder.length - 1)
                        }
                        val jApi = ApiFactory.getInstance().jApi
                        val checkResponse: BooleanRes? =
                            jApi.checkPracticeCountSyn(
                                AccountManager.getInstance().getToken(), 5, idBuilder.toString()
                            ).execute().body()
                        // If the server check does not report plain success, this falls back to
                        // the locally stored finished flag for the category.
                        isFinishedActiveQuestions = checkResponse != null && checkResponse.isSuccessfulOnly
                        if (!isFinishedActiveQuestions) {
                            isFinishedActiveQuestions = SpStorage.getInstance().isActiveQuestionsFinished(videoTagId)
                        }
                        //结果成功 调用是否需要激活
                        if (isFinishedActiveQuestions) {
                            // Passing the built ids spares checkNeedActive a rebuild; an empty
                            // string makes it skip the box purchase check.
                            needToActive = checkNeedActive(idBuilder.toString())
                        }
                        Logger.info(
                            "WelsaNexActive",
                            "isFinishedActiveQuestions = $isFinishedActiveQuestions needToActive = $needToActive"
                        )
                    }
                    // Emits exactly one value, then completes.
                    subscriber.onNext(needToActive)
                    subscriber.onComplete()
                }
                if (isShowLoading) {
                    // The first subscribeOn runs the emitter on io. The later subscribeOn(main)
                    // makes doOnSubscribe, and so showLoading, run on the main thread.
                    observable.subscribeOn(Schedulers.io())
                        .doOnSubscribe { LoadingUtils.showLoading(context) }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            LoadingUtils.hideLoading()
                            // observeOn puts the result and hideLoading on the main thread.
                            callback?.onResult(result)
                        }, {
                            // On failure this hides loading, reports false and marks the stored
                            // category active, so later calls skip the checks.
                            LoadingUtils.hideLoading()
                            callback?.onResult(false)
                            //请求失败默认不处理
                            activeCache.setChapterActive(tagIdStr.toInt(), true)
                        })
                } else {
                    // Same pipeline without a loading indicator; the doOnSubscribe does nothing.
                    observable.subscribeOn(Schedulers.io())
                        .doOnSubscribe { /* ignore disposable */ }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            callback?.onResult(result)
                        }, {
                            // Failure is handled the same way: report false and mark the category
                            // active.
                            callback?.onResult(false)
                            //请求失败默认不处理
                            activeCache.setChapterActive(tagIdStr.toInt(), true)
                        })
                }
            } else {
                // Already active, so no activation is needed.
                callback?.onResult(false)
            }
        }
    }
}

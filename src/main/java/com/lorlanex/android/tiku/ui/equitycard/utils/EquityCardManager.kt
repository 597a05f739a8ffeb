/*
 * Keeps one process-wide, lazily created manager that caches the current exam category's card
 * info, the user's card status and a question-category list, and pushes changes to registered
 * listeners. A refresh runs the info request on an IO thread, where blocking course and
 * goods-detail calls enrich the response, then stores the info and notifies listeners on the main
 * thread. For non-null info it starts the user-card and category loads in parallel; for null info
 * it clears both. All Rx subscriptions go into one CompositeDisposable that dispose clears while
 * the manager stays usable. Separate coroutine helpers claim or check a free card and fetch sale
 * data, showing a loading UI around blocking IO calls.
 */
package com.lorlanex.android.tiku.ui.equitycard.utils

import android.content.Context
import android.text.TextUtils
import com.velrono.data.DataManager
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.lorlanex.android.platform.utils.CollectionUtils
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.tiku.common.base.AbsApp
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.entity.QuestionCategoryBean
import com.lorlanex.android.tiku.data.equitycard.EquityCardInfoModel
import com.lorlanex.android.tiku.data.equitycard.UserEquityCardModel
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.welsanex.active.ChapterActiveCache
import com.lorlanex.android.tiku.utils.Manifest
import com.lorlanex.android.tiku.utils.ToastUtils
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import account.AccountManager
import launcher.ChapterUnlockLauncher

/**
 * 特权卡管理类（单例）
 *
 * 负责管理用户的全局特权卡状态，支持共享和刷新
 */
class EquityCardManager private constructor() {

    /**
     * 特权卡信息监听器
     */
    interface EquityCardInfoListener {
        /**
         * The id arrives as a string; info is null when the request failed or the server returned
         * no data.
         */
        fun onInfoChanged(secondCategoryId: String, info: EquityCardInfoModel?)
    }

    /**
     * 用户特权卡监听器
     */
    interface UserEquityCardListener {
        /**
         * userCard is null when the request failed, when the info load returned no data, or when
         * the server returned no card.
         */
        fun onUserCardChanged(secondCategoryId: String, userCard: UserEquityCardModel?)
    }

    companion object {
        /**
         * The JvmName gives the property getter a distinct JVM name so it does not clash with the
         * explicit getInstance() below; both return the same object.
         */
        @get:JvmName("lazyInstance")
        val instance: EquityCardManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Built once, under a lock, on first access from any thread.
            EquityCardManager()
        }

        /**
         * Lets callers use getInstance() instead of the renamed property getter.
         */
        fun getInstance(): EquityCardManager = instance
    }

    // 全局特权卡信息
    var equityCardInfo: EquityCardInfoModel? = null

    // 用户特权卡信息
    var userEquityCard: UserEquityCardModel? = null

    // 题库分类列表
    var questionCategories: List<QuestionCategoryBean>? = null

    // 特权卡信息监听器列表
    private val infoListeners = CopyOnWriteArrayList<EquityCardInfoListener>()

    // 用户特权卡监听器列表
    private val userCardListeners = CopyOnWriteArrayList<UserEquityCardListener>()

    /**
     * Created on demand by getCompositeDisposable so every load has a container; dispose only
     * clears it, so later loads reuse the same instance.
     */
    private var compositeDisposable: CompositeDisposable? = null

    private fun getCompositeDisposable(): CompositeDisposable {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        return compositeDisposable!!
    }

    /**
     * 添加特权卡信息监听器
     */
    fun addInfoListener(listener: EquityCardInfoListener) {
        // CopyOnWriteArrayList makes the notify loops iterate over a snapshot, so a listener can
        // remove itself inside a callback without a ConcurrentModificationException. Duplicates
        // are not filtered, so adding a listener twice gives two callbacks per notification.
        infoListeners.add(listener)
    }

    /**
     * 添加并立即回调当前特权卡信息
     */
    fun registerInfoListener(listener: EquityCardInfoListener) {
        addInfoListener(listener)
        // Replays the cached info only if one has loaded; the id comes from the info, which
        // refreshEquityCardWithListeners stamps with the requested id.
        equityCardInfo?.let { info ->
            listener.onInfoChanged(info.secondCategoryId.toString(), info)
        }
    }

    /**
     * 添加用户特权卡监听器
     */
    fun addUserCardListener(listener: UserEquityCardListener) {
        userCardListeners.add(listener)
    }

    /**
     * 添加并立即回调当前用户特权卡信息
     */
    fun registerUserCardListener(listener: UserEquityCardListener) {
        addUserCardListener(listener)
        // The replayed id comes from the card model as the server returned it; this class never
        // sets it.
        userEquityCard?.let { card ->
            listener.onUserCardChanged(card.secondCategoryId.toString(), card)
        }
    }

    /**
     * 移除特权卡信息监听器
     */
    fun removeInfoListener(listener: EquityCardInfoListener) {
        // Removes only one occurrence if the listener was added more than once.
        infoListeners.remove(listener)
    }

    /**
     * 移除用户特权卡监听器
     */
    fun removeUserCardListener(listener: UserEquityCardListener) {
        userCardListeners.remove(listener)
    }

    /**
     * 判断指定分类是否在题库分类列表（AI答疑）中
     */
    fun isIntelligentQaCategory(category: Int, secondCategory: Int): Boolean {
        // A null or empty list gives false; the list fills only after a non-null info load
        // followed by a successful category load.
        if (!CollectionUtils.isEmpty(questionCategories)) {
            for (bean in questionCategories!!) {
                // Both ids must match; for example category 5 with secondCategory 12 matches only
                // a bean holding exactly 5 and 12.
                if (bean.secondCategory == secondCategory && bean.category == category) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 用户是否需要开通特权卡
     */
    fun isNeedOpenEquityCard(): Boolean {
        // A null card gives false, and so does isOpenedEquityCard, so before the first load both
        // report false.
        return userEquityCard?.isNeedOpenEquityCard == true
    }

    /**
     * 用户是否已开通特权卡
     */
    fun isOpenedEquityCard(): Boolean {
        return userEquityCard?.isOpenedEquityCard == true
    }

    /**
     * Property form of isOpenedEquityCard for callers that read a boolean property.
     */
    val isEquityCardOpened: Boolean
        get() = isOpenedEquityCard()

    /**
     * 加载核心特权卡信息并触发监听器回调
     */
    private fun loadEquityCardInfo(
        secondCategoryId: String,
        callback: (EquityCardInfoModel?) -> Unit,
        externalInfoListener: EquityCardInfoListener?,
        externalUserCardListener: UserEquityCardListener?
    ) {
        // subscribeOn(Schedulers.io()) makes the flatMap body, with its blocking execute() calls,
        // run on an IO thread.
        val disposable = ApiFactory.getInstance().jApi
            .getEquityCardInfo(UserHelper.getAuthorization(), secondCategoryId)
            .flatMap { response ->
                val data = response.data
                var courseId = 0L
                // Only the first course counts; a missing list or a null first entry leaves 0 and
                // skips the course request.
                if (data != null && !data.courseList.isNullOrEmpty()) {
                    courseId = data.courseList[0]?.courseId ?: 0
                }
                if (courseId > 0) {
                    DataManager.getInstance().eduServerApi
                        .getCommonCourseByIdsWithPreview(
                            courseId.toString(),
                            AccountManager.getInstance().passport,
                            1
                        )
                        .execute()
                        .body()
                }

                // Goods lookups run one by one inside a single try, so an exception logs and ends
                // the loop; items already filled keep their goodsDetails and the response is still
                // emitted.
                try {
                    val res = response.data
                    if (res?.plusBenefitsConfigList != null) {
                        for (plusBenefitsConfigListItem in res.plusBenefitsConfigList) {
                            // A null item or null id becomes an empty string and is skipped.
                            val gid = plusBenefitsConfigListItem?.id ?: ""
                            if (!TextUtils.isEmpty(gid)) {
                                val resp = DataManager.getInstance().goodsApi.getGoodsDetail(gid).execute()
                                if (resp.isSuccessful) {
                                    val goodsDetailsRes = resp.body()
                                    // Details are attached only when both the HTTP call and the
                                    // body's own success flag succeed.
                                    if (goodsDetailsRes != null && goodsDetailsRes.isSuccessful && plusBenefitsConfigListItem != null) {
                                        plusBenefitsConfigListItem.goodsDetails = goodsDetailsRes.data
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Logger.e(this@EquityCardManager, "getGoodsDetailsByGid", e)
                }
                // Emits the same response, now carrying the goodsDetails written into its items.
                Observable.just(response)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                callback.invoke(res.data)
                // The internal callback runs first, storing equityCardInfo and notifying
                // registered listeners, so the external listener sees the manager already updated.
                externalInfoListener?.onInfoChanged(secondCategoryId, res.data)

                // With no data, the user card and categories are cleared and user-card listeners
                // get null; neither follow-up request is made.
                if (res.data == null) {
                    userEquityCard = null
                    questionCategories = null
                    notifyUserCardListeners(secondCategoryId, null)
                } else {
                    // The user-card and category requests start together, and their completion
                    // order is not fixed.
                    loadUserEquityCard(secondCategoryId, { userCard ->
                        userEquityCard = userCard
                        if (userCard?.isOpenedEquityCard == true) {
                            // toInt() needs a numeric id; a non-numeric one throws
                            // NumberFormatException here.
                            ChapterActiveCache.getInstance()
                                .setChapterActive(secondCategoryId.toInt(), true)
                        }
                        // Registered listeners are told first; loadUserEquityCard then calls the
                        // external listener.
                        notifyUserCardListeners(secondCategoryId, userCard)
                    }, externalUserCardListener)
                    loadQuestionCategories { list ->
                        questionCategories = list
                    }
                }
            }, { e ->
                Logger.error(this, e)
                // On error the callback stores null info and notifies listeners, but
                // userEquityCard and questionCategories keep their previous values.
                callback.invoke(null)
                externalInfoListener?.onInfoChanged(secondCategoryId, null)
            })

        getCompositeDisposable().add(disposable)
    }

    /**
     * 加载题库分类列表（用于AI答疑）
     */
    private fun loadQuestionCategories(callback: (List<QuestionCategoryBean>?) -> Unit) {
        // The fixed key selects which category list the server returns; an error passes null,
        // which clears the cached list.
        val disposable = ApiFactory.getInstance().jApi
            .getQuestionCategorys("TKIntelligentQA")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                callback.invoke(res.data)
            }, { e ->
                Logger.error(this, e)
                callback.invoke(null)
            })

        getCompositeDisposable().add(disposable)
    }

    /**
     * 加载用户特权卡详情并触发监听器回调
     */
    private fun loadUserEquityCard(
        secondCategoryId: String,
        callback: (UserEquityCardModel?) -> Unit,
        externalUserCardListener: UserEquityCardListener?
    ) {
        // Runs independently of the category load started next to it; both are added to the same
        // CompositeDisposable.
        val disposable = ApiFactory.getInstance().jApi
            .getUserEquityCard(UserHelper.getAuthorization(), secondCategoryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                callback.invoke(res.data)
                // The external listener runs after the callback has stored the card and notified
                // registered listeners.
                externalUserCardListener?.onUserCardChanged(secondCategoryId, res.data)
            }, { e ->
                Logger.error(this, e)
                // A failure stores a null card, so both open/need checks then report false.
                callback.invoke(null)
                externalUserCardListener?.onUserCardChanged(secondCategoryId, null)
            })

        getCompositeDisposable().add(disposable)
    }

    /**
     * 通知所有特权卡信息监听器
     */
    private fun notifyInfoListeners(secondCategoryId: String, info: EquityCardInfoModel?) {
        // Iterates a snapshot, so listeners added or removed during the loop do not affect this
        // pass.
        for (listener in infoListeners) {
            listener.onInfoChanged(secondCategoryId, info)
        }
    }

    /**
     * 通知所有用户特权卡监听器
     */
    private fun notifyUserCardListeners(secondCategoryId: String, userCard: UserEquityCardModel?) {
        for (listener in userCardListeners) {
            listener.onUserCardChanged(secondCategoryId, userCard)
        }
    }

    /**
     * 刷新特权卡信息
     * 领取免费卡成功后调用
     */
    fun refreshEquityCard(secondCategoryId: String) {
        // Registered listeners are still notified; only the per-call external ones are absent.
        refreshEquityCardWithListeners(secondCategoryId, null, null)
    }

    /**
     * 刷新特权卡信息并回调指定监听器
     */
    fun refreshEquityCardWithListeners(
        secondCategoryId: String,
        externalInfoListener: EquityCardInfoListener?,
        externalUserCardListener: UserEquityCardListener?
    ) {
        loadEquityCardInfo(secondCategoryId, { info ->
            if (info != null) {
                // Stamps the requested id onto the info so later replays in registerInfoListener
                // report it; a non-numeric id throws here.
                info.secondCategoryId = secondCategoryId.toInt()
            }
            // Stored even when null, which clears the previous category's info.
            equityCardInfo = info
            notifyInfoListeners(secondCategoryId, info)
        }, externalInfoListener, externalUserCardListener)
    }

    /**
     * 更新当前考试分类的特权卡数据
     */
    fun updateEquityCardDatas() {
        // Refreshes for the category id saved in SpStorage.
        refreshEquityCard(SpStorage.getInstance().getSecondCategoryId(AbsApp.getContext()))
    }

    /**
     * 释放资源
     */
    fun dispose() {
        // Cancels the running loads; the manager stays usable for the next home screen.
        compositeDisposable?.clear()
    }

    /**
     * 打开入学测评
     */
    fun openEntranceTest(context: Context) {
        // One app-id check drives both values: "tikuapp" gives from "91" and level 2, any other id
        // gives "92" and 3; from is passed in two positions.
        val from = if (TextUtils.equals(Manifest.getAppId(context), "tikuapp")) "91" else "92"
        val chuTikuLevel = if (TextUtils.equals(Manifest.getAppId(context), "tikuapp")) 2 else 3
        val categoryId = SpStorage.getInstance().getSecondCategoryId(context)
        ChapterUnlockLauncher.launch(context, categoryId.toInt(), 4, from, 2, chuTikuLevel, from, "入学测评")
    }

    /**
     * 获取免费特权卡
     */
    fun receiveFreeGoods(
        context: Context,
        successListener: () -> Unit,
        failListener: (String) -> Unit
    ) {
        // This scope is tied to no lifecycle, and dispose does not cancel it; Main makes the
        // loading UI and listeners run on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            LoadingUtils.show(context)
            try {
                // The blocking execute() runs on the IO dispatcher, and the coroutine resumes on
                // Main with the response.
                val response = withContext(Dispatchers.IO) {
                    ApiFactory.getInstance().jApi.receiveFreeGoods(
                        AccountManager.getInstance().passport,
                        SpStorage.getInstance().getSecondCategoryId(context)
                    ).execute()
                }
                // Hidden before branching so that every non-exception outcome removes the loading
                // UI; the catch hides it separately.
                LoadingUtils.hide()
                if (response.isSuccessful) {
                    val res = response.body()
                    if (res != null && res.isSuccessful) {
                        // The refresh is asynchronous, so successListener runs before the
                        // refreshed card data arrives.
                        getInstance().refreshEquityCard(SpStorage.getInstance().getSecondCategoryId(context))
                        successListener()
                    } else {
                        // A missing body or message gives an empty string.
                        failListener(res?.message ?: "")
                        Logger.warn(
                            this,
                            "免费特权卡领取失败receiveFreeGoods：",
                            res?.message.toString()
                        )
                    }
                } else {
                    // An HTTP failure passes the prefix plus the status code, for example 500
                    // gives "领取失败500".
                    failListener("领取失败" + response.code())
                    Logger.warn(
                        this,
                        "免费特权卡领取失败receiveFreeGoods：",
                        response.code().toString()
                    )
                }
            } catch (e: Exception) {
                // Exceptions never reach failListener; the user sees a toast instead.
                LoadingUtils.hide()
                ToastUtils.showShort(context, "领取失败" + e.message)
                Logger.e(this, "免费特权卡领取失败receiveFreeGoods：", e)
            }
        }
    }

    /**
     * 检查是否能获取免费卡
     */
    fun fetchFreeGoods(
        context: Context,
        successListener: () -> Unit,
        failListener: (String) -> Unit
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            LoadingUtils.show(context)
            try {
                val response = withContext(Dispatchers.IO) {
                    ApiFactory.getInstance().jApi.getUserFreeGoods(
                        AccountManager.getInstance().passport,
                        SpStorage.getInstance().getSecondCategoryId(context)
                    ).execute()
                }
                LoadingUtils.hide()
                if (response.isSuccessful) {
                    val res = response.body()
                    // A data value of 0 counts as failure; otherwise the cached info is marked as
                    // received with status 1, but only if an info is already loaded.
                    if (res != null && res.isSuccessful && res.data != 0) {
                        equityCardInfo?.freeGoodsGetStatus = 1
                        successListener()
                    } else {
                        failListener(res?.message ?: "")
                        Logger.warn(
                            this,
                            "判断免费特权卡是否已经领取 失败receiveFreeGoods：",
                            res?.message.toString()
                        )
                    }
                } else {
                    // Only the raw status code is passed, for example "404".
                    failListener(response.code().toString())
                    Logger.warn(
                        this,
                        "判断免费特权卡是否已经领取 失败receiveFreeGoods：",
                        response.code().toString()
                    )
                }
            } catch (e: Exception) {
                // An exception calls neither listener and shows no toast; it is only logged.
                LoadingUtils.hide()
                Logger.e(
                    this,
                    "判断免费特权卡是否已经领取   失败receiveFreeGoods：",
                    e
                )
            }
        }
    }

    /**
     * 获取加微信息
     */
    fun fetchSaleCode(
        context: Context,
        successListener: (ISaleBean) -> Unit,
        failListener: (String) -> Unit
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            LoadingUtils.show(context)
            try {
                val secondCategoryId = SpStorage.getInstance().getSecondCategoryId(context)
                val appId: Int
                val from: String
                // appId and from are chosen together: "tikuapp" gives 2 and "91", any other app id
                // gives 3 and "92".
                if (TextUtils.equals(Manifest.getAppId(context), "tikuapp")) {
                    appId = 2
                    from = "91"
                } else {
                    appId = 3
                    from = "92"
                }
                val response = withContext(Dispatchers.IO) {
                    // toInt() runs inside the try, so a non-numeric category id ends in
                    // failListener through the catch.
                    DataManager.getInstance().eduServerApi.getWechatQrWithMarketing(
                        AccountManager.getInstance().passport,
                        4,
                        from,
                        2,
                        appId,
                        from,
                        secondCategoryId.toInt(),
                        null,
                        null
                    ).execute()
                }
                LoadingUtils.hide()
                if (response.isSuccessful) {
                    val res = response.body()
                    val saleBean = res?.data
                    // Success needs a body, its success flag and non-null data; anything else
                    // passes the server message or an empty string.
                    if (res != null && res.isSuccessful && saleBean != null) {
                        successListener(saleBean)
                    } else {
                        failListener(res?.message ?: "")
                    }
                } else {
                    failListener(response.code().toString())
                }
            } catch (e: Exception) {
                LoadingUtils.hide()
                // Unlike the other two helpers, exceptions here reach failListener, always with
                // the same fixed message.
                failListener("获取加微   失败getWechatCode")
                Logger.e(this, "获取加微   失败getWechatCode：", e)
            }
        }
    }

    /**
     * 构建训练页 URL
     */
    fun buildTrainingUrl(context: Context?): String {
        val baseUrl = "https://m.learning-portal.example/micropage/training?"
        val sb = StringBuilder()
        // A null context throws here, and the query values are appended without URL encoding.
        sb.append("secondCategoryId=").append(SpStorage.getInstance().getSecondCategoryId(context!!))
        sb.append("&_appid=").append(AccountManager.getAppInfo().appId)
        sb.append("&hquid=").append(AccountManager.getInstance().uid)
        sb.append("&passport=").append(AccountManager.getInstance().passport)
        // The query string follows the "?" that already ends the base address.
        return baseUrl + sb.toString()
    }
}

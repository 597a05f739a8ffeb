/*
 * Wraps home-screen network requests as suspend functions, mostly turning RxJava Observables into
 * one awaited value through the await extension. Two calls chain steps with a fallback. The gift
 * entrance request fetches new-gift data only after a successful first response and yields an
 * empty GiftEntranceInfoRes on any error. The activation check maps user info to a TaskState and
 * yields Idle on any error. checkEquityCard instead bridges EquityCardManager listener callbacks
 * into a suspended Boolean.
 */
package com.lorlanex.android.tiku.ui.home.task.network

import account.AccountManager
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.velrono.data.DataManager
import com.velrono.data.server.msgcenter.MessageListRes
import com.velrono.data.server.newgift.response.GiftEntranceInfoRes
import com.velrono.data.server.response.GoodsGroupRes
import com.velrono.data.server.wechatsale.response.BindWechatSaleRes
import com.lorlanex.android.account.repo.AccountRepository
import com.lorlanex.android.account.response.UserInfoBeanResponse
import com.lorlanex.android.platform.server.BaseRes
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.equitycard.EquityCardInfoModel
import com.lorlanex.android.tiku.data.equitycard.UserEquityCardModel
import com.lorlanex.android.tiku.data.migration.NeedMigrationRes
import com.lorlanex.android.tiku.data.response.TikuBannerRes
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.welsanex.active.ChapterActiveCache
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.tiku.ui.home.task.impl.TaskState
import com.lorlanex.android.tiku.utils.UserHelper
import exception.ApiException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.observers.DisposableObserver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@StabilityInferred(parameters = 1)
object HomeTaskApi {

    /**
     * Like the banner, message, trial goods and sync requests, this has no fallback value, so a
     * failed request surfaces as an exception from await.
     */
    suspend fun bindCourseAssist(
        token: String,
        secondCategory: Int,
        module: String,
    ): BindWechatSaleRes = DataManager.getInstance().jApi.bindCourseAssist(
        token, secondCategory, module
    ).await()

    suspend fun getTikuBanner(secondCategoryId: Int): TikuBannerRes {
        return ApiFactory.getInstance().jApi.getTikuBanner(secondCategoryId, 4).await()
    }

    /**
     * Errors from either step, including a non-successful first response, are replaced by an empty
     * response, so callers get a value instead of an exception.
     */
    suspend fun getGiftEntranceInfo() = DataManager.getInstance().jApi.getGiftEntranceInfo(
        UserHelper.getAuthorization()
    ).flatMap {
        checkNewGift(it)
    }.onErrorResumeNext(
        Function<Throwable, Observable<GiftEntranceInfoRes>> {
            emptyOnError(it)
        }
    )
        .await()

    // 任一权益卡回调触发后返回 true
    suspend fun checkEquityCard(context: Context): Boolean {
        return suspendCoroutine { continuation ->
            val department = SpStorage.getInstance().getSecondCategoryId(context)
            val infoListener =
                EquityCardDismissListener(continuation)
            val cardListener =
                UserEquityCardListener(continuation)
            val inst: EquityCardManager = EquityCardManager.getInstance()
            // Both listeners resume the same continuation. The info listener resumes only on a
            // null model, while the user-card listener resumes on any change, so the coroutine
            // stays suspended until one of those cases occurs.
            inst.refreshEquityCardWithListeners(department, infoListener, cardListener)
        }
    }

    /**
     * A successful response with data yields Running when ChapterActiveCache reports a cached
     * activation, and Finished otherwise. A failed response, missing data or a request error
     * becomes Idle. For example, successful user info with no cached activation resolves to
     * Finished, which TikuActiveTask then passes to a CheckActiveTaskListener.
     */
    suspend fun checkActiveStatus(token: String): TaskState {
        return AccountRepository.getInstance().userApi
            .getUserInfo(token, AccountManager.getInstance().getUid(), 0).flatMap {
                checkTikuActive(it)
            }.onErrorResumeNext(
                Observable.just(TaskState.Idle)
            ).await()
    }

    suspend fun getPopMsgList(
        level1Id: String,
        uid: Long,
    ): MessageListRes {
        return DataManager.getInstance().msgApi
            .getPopMsgList(uid, level1Id)
            .await()
    }

    suspend fun getHomeTrialGoodsGroupList(
        token: String,
        isLogin: Int,
        level1Id: Int,
    ): GoodsGroupRes {
        return DataManager.getInstance().jApi.getHomeTrialGoodsGroupList(
            token, isLogin, 0, level1Id
        ).await()
    }

    suspend fun needSyncData(token: String): NeedMigrationRes {
        return ApiFactory.getInstance().jApi.needSyncData(token).await()
    }


    private class EquityCardDismissListener(private val continuation: Continuation<Boolean>) :
        EquityCardManager.EquityCardInfoListener {
        override fun onInfoChanged(
            secondCategoryId: String,
            equityCardInfoModel: EquityCardInfoModel?,
        ) {
            // A non-null info update leaves the coroutine waiting, either for a later null update
            // or for the user-card callback.
            if (equityCardInfoModel == null) {
                continuation.resume(true)
            }
        }
    }

    private class UserEquityCardListener(private val continuation: Continuation<Boolean>) :
        EquityCardManager.UserEquityCardListener {
        override fun onUserCardChanged(
            secondCategoryId: String,
            userEquityCardModel: UserEquityCardModel?,
        ) {
            // Resumes whether or not the model is null.
            continuation.resume(true)
        }
    }

    fun isEnabled(secondId: String?): Boolean {
        return true
    }

    private suspend fun <T> Call<T>.awaitCall(): T = suspendCoroutine {
        val callback = RetrofitCallResumer<T>(it)
        enqueue(callback)
    }

    private class RetrofitCallResumer<T>(private val continuation: Continuation<T>) :
        Callback<T> {
        override fun onFailure(call: Call<T?>, t: Throwable) {
            continuation.resumeWithException(t)
        }

        override fun onResponse(call: Call<T?>, response: Response<T?>) {
            response.body()?.let {
                continuation.resume(it)
            } ?: continuation.resumeWithException(RuntimeException("response body is null"))
        }
    }

    /**
     * 接口异常时直接放过
     */
    private fun emptyOnError(it: Throwable): Observable<GiftEntranceInfoRes> {
        // Ignores the throwable and emits a default-constructed response, so the gift chain
        // completes normally.
        return Observable.just(GiftEntranceInfoRes())
    }

    private fun checkNewGift(baseRes: BaseRes): Observable<GiftEntranceInfoRes> {
        // Only a successful first response leads to the new-gift request. Otherwise an
        // ApiException goes on to the error fallback.
        return if (baseRes.isSuccessful) {
            DataManager.getInstance().jApi
                .newGift
        } else {
            Observable.error(ApiException("checkNewGift failed"))
        }
    }

    private fun checkTikuActive(userInfoRes: UserInfoBeanResponse): ObservableSource<TaskState> {
        // Both a successful flag and non-null data are required. Anything else raises an
        // ApiException, which checkActiveStatus turns into Idle.
        return if (userInfoRes.isSuccessful && userInfoRes.data != null) {
            if (ChapterActiveCache.isActiveCached()) {
                Observable.just(TaskState.Running)
            } else {
                Observable.just(TaskState.Finished)
            }
        } else {
            Observable.error(ApiException("checkTikuActive failed"))
        }
    }

    /** Waits for the observable's first value, or throws its error. */
    suspend fun <T> awaitResult(observable: Observable<T>): T = observable.await()

    /**
     * The caller is resumed with the first emitted value or with the error. Completion does
     * nothing, so an Observable that completes without emitting leaves the caller suspended.
     */
    suspend fun <T> Observable<T>.await(): T =
        suspendCoroutine {
            subscribe(RxObserverResumer(it))
        }

    /**
     * Observer that forwards an Observable's value or error into a coroutine continuation.
     */
    private class RxObserverResumer<T>(private val continuation: Continuation<T>) :
        DisposableObserver<T>() {
        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            continuation.resumeWithException(e)
        }

        /**
         * Hands the emitted value to the suspended caller as its result.
         */
        override fun onNext(t: T & Any) {
            continuation.resume(t)
        }
    }

}

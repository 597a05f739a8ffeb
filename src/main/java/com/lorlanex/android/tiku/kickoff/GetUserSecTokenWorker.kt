/*
 * Fetches the user's sec token from the account API and, when that succeeds, stores it on the
 * saved user and starts both kick-out checks. enqueueWork schedules one network-bound run under a
 * unique name. doWork makes the request and passes a shared result holder to SecTokenCallback,
 * which can switch it to failure. doWork returns whatever the holder contains once subscribe
 * returns.
 */
package com.lorlanex.android.tiku.kickoff

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.lorlanex.android.account.repo.AccountRepository
import com.lorlanex.android.account.response.UserResponseRes
import com.lorlanex.android.did.DeviceIdHelper
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.workers.CheckKickoffWorker
import com.yy.android.educommon.log.Logger
import io.reactivex.observers.DisposableObserver
import kotlin.jvm.internal.Ref

class GetUserSecTokenWorker(
    var context: Context,
    workerParameters: WorkerParameters,
) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        Logger.info("GetUserSecTokenWorker", "GetUserSecTokenWorker start ")
        // 开始异步调用接口获取用户 secToken
        val result: Ref.ObjectRef<Result> = Ref.ObjectRef()
        // Starts as success. Only onError or an unsuccessful response overwrite it.
        result.element = Result.success()
        AccountRepository.getInstance()
            .accountApi
            .getUserSecToken(
                UserHelper.getUserId().toInt(),
                DeviceIdHelper.getInstance().getDeviceId(context),
                UserHelper.getUserSecInfo(),
            )
            .subscribe(
                GetUserSecTokenWorker.SecTokenCallback(
                    result,
                    this
                )
            )
        return result.element
    }

    /**
     * Shares the result holder with doWork and uses the worker only for its application context.
     */
    class SecTokenCallback(
        private val result: Ref.ObjectRef<Result>,
        private val worker: GetUserSecTokenWorker
    ) : DisposableObserver<UserResponseRes>() {
        override fun onError(e: Throwable) {
            result.element = Result.failure()
        }

        override fun onNext(userResponseRes: UserResponseRes) {
            // On a successful response, the token is written into the stored user and saved before
            // the checks start, so the checker can read it through UserHelper.
            if (userResponseRes.isSuccessful) {
                val user = UserHelper.getUser()
                user.secToken = userResponseRes.data.secToken
                UserHelper.saveUser(worker.applicationContext, user)

                // 开始多登互踢监测
                KickOffChecker.getInstance().start(worker.applicationContext)
                CheckKickoffWorker.start(worker.applicationContext)
            } else {
                // An unsuccessful response leaves the stored token unchanged and starts no checks.
                result.element = Result.failure()
            }
        }

        override fun onComplete() {
        }
    }

    companion object {
        @JvmStatic
        fun enqueueWork(context: Context) {
            // Requiring a connected network means WorkManager holds the run until connectivity
            // exists.
            val constraints: Constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val getUserSecTokenWorkRequest = OneTimeWorkRequest.Builder(GetUserSecTokenWorker::class.java)
                .setConstraints(constraints)
                .build()
            // REPLACE cancels any pending or running request with the same unique name, so
            // repeated calls leave a single run.
            WorkManager.getInstance(context)
                .enqueueUniqueWork("GetUserSecTokenWorker", ExistingWorkPolicy.REPLACE, getUserSecTokenWorkRequest)
        }
    }
}

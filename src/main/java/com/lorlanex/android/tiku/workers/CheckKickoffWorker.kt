/*
 * Periodically asks the account service whether this device's login should be dropped, and if so
 * broadcasts a kick-out intent inside the app. start enqueues a unique 15-minute periodic job that
 * runs only with a network connection, and stop cancels the job under that same unique name. Each
 * run of doWork needs a device id and a session token, calls checkLoginedDevice with them and the
 * user id, and on a kick sends the broadcast carrying the server's message info as JSON.
 */
package com.lorlanex.android.tiku.workers

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.lorlanex.android.account.repo.AccountRepository
import com.lorlanex.android.did.DeviceIdHelper
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.Logger
import java.util.concurrent.TimeUnit

/**
 * Check the current terminal device, if it is not logged in, it will exit otherwise
 */
class CheckKickoffWorker(
    var context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {


    override fun doWork(): Result {
        Log.d("CheckKickoffWorker", "CheckKickoffWorker start")
        val did = DeviceIdHelper.getDeviceHelper().getDeviceId(context)

        val userSesToken = UserHelper.getUserSecToken()
        // Without either value the server cannot be asked, so this run ends as failure before any
        // network call.
        if (did.isNullOrEmpty() || userSesToken.isNullOrEmpty()) {
            return Result.failure()
        }
        // Stays retry unless the success callback sees a kick and sets success before the return
        // below; retry asks WorkManager to run this work again.
        var result = Result.retry()
        AccountRepository.getInstance().defaultService()
                .checkLoginedDevice(UserHelper.getUserId(context).toInt(), did, userSesToken)
                .subscribe({
                    // Kick only when the call succeeded and doKick is exactly 1; any other value
                    // leaves the result as retry and sends nothing.
                    if (it.isSuccessful && it.data.doKick == 1) {
                        val intent = Intent("zaltenex.intent.action_KICK_OUT")
                        // The app's own package: a manifest receiver gets no implicit broadcast (Android 8 on).
                        intent.setPackage(context.packageName)
                        if (it.data != null) {
                            // msginfo is sent as a JSON string under the extra kick_out_msg, so
                            // the receiver has to parse it back with Gson.
                            intent.putExtra("kick_out_msg", Gson().toJson(it.data.msginfo))
                        }
                        context.sendBroadcast(intent)
                        result = Result.success()
                    }

                }, {
                    // Request errors are only logged, and the result stays retry.
                    Logger.d(this, it.message)
                })

        return result
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            val request: PeriodicWorkRequest =
                    PeriodicWorkRequest.Builder(CheckKickoffWorker::class.java as Class<out CheckKickoffWorker>, 15, TimeUnit.MINUTES)
                            .setConstraints(constraints)
                            .build()
            // With KEEP, calling start again while the job is already enqueued leaves the existing
            // job and its 15-minute schedule unchanged.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                    "check_kick_off_worker",
                    ExistingPeriodicWorkPolicy.KEEP,
                    request)
        }

        /**
         * 取消后台定时任务
         */
        @JvmStatic
        fun stop(context: Context) {
            WorkManager.getInstance(context)
                    .cancelUniqueWork("check_kick_off_worker")
        }
    }
}

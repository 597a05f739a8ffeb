/*
 * Runs as a TaskState that, when handled, sends the user's apply place and apply year to the
 * account API's updateUserInfo. The values come from the constructor, and the user id and
 * authorization come from UserHelper at call time.
 */
package com.lorlanex.android.tiku.service.task

import android.content.Context
import android.content.Intent
import com.lorlanex.android.account.repo.AccountRepository
import com.lorlanex.android.account.response.UserResponseRes
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.Logger
import dispatchCutTask.TaskState
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class ApplyInfoIntentService constructor(
    val applyPlace: String,
    val applyYear: String
) : TaskState() {
    override fun handleIntent(context: Context, intent: Intent) {
        Logger.i(this, "keepon onHandleIntent ------ " + this.getTaskName() + " ")

        // The two keys are the field names sent to updateUserInfo, and both values are passed as
        // strings.
        val params: MutableMap<String, Any> = HashMap()
        params["applyPlace"] = applyPlace //所在地区id
        params["applyYear"] = applyYear // 报考时间年份. 如2021
        AccountRepository.getInstance()
            .getAccountApi()
            .updateUserInfo(
                UserHelper.getUserId().toInt(),
                UserHelper.getAuthorization(),
                params
            )
            .subscribeOn(Schedulers.io())
            .subscribe(UserResponseObserver())
    }

    /**
     * All three callbacks are empty, so the task does not read the response.
     */
    private class UserResponseObserver : DisposableObserver<UserResponseRes>() {
        override fun onNext(userResponseRes: UserResponseRes) {
        }

        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }
    }
}

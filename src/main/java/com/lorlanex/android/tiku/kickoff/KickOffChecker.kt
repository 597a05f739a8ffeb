/*
 * Polls the server every three minutes on a background HandlerThread to check whether this login
 * was kicked by another device. start creates the thread and a handler whose messages run
 * checkKickOff and then requeue themselves. cancel clears the queue and quits the thread. When the
 * server reports a kick, the user is logged out and a broadcast carrying the message info is sent
 * to KickOffReceiver.
 */
package com.lorlanex.android.tiku.kickoff

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.SystemClock
import com.google.gson.Gson
import com.lorlanex.android.account.repo.AccountRepository
import com.lorlanex.android.account.response.UserResponseRes
import com.lorlanex.android.did.DeviceIdHelper
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.Logger

/**
 * @description: 每3分钟轮询服务器检测登录状态是否失效
 */
class KickOffChecker private constructor() {
    companion object {
        /**
         * The lazy value plus holder object give one shared instance, so start and cancel act on
         * the same thread and state.
         */
        private val lazyInstance by lazy {
            SingletonHolder.instance
        }

        @JvmStatic
        fun getInstance(): KickOffChecker {
            return lazyInstance
        }
    }

    private object SingletonHolder {
        val instance = KickOffChecker()
    }

    private var handlerThread: HandlerThread? = null
    /**
     * Elapsed realtime of the last request actually sent. It stays 0 until a check passes its
     * device id and token checks.
     */
    private var lastCheckTime: Long = 0L
    /**
     * Stored by start and read with !! by checkKickOff and handleKickOffResponse, so those must
     * only run after start.
     */
    private var context: Context? = null
    private var handler: Handler? = null

    // 1-检测中, 2-销毁
    private var checkState: Int = 2

    fun cancel() {
        Logger.info("KickOffChecker", "cancel")
        checkState = 2
        handler?.removeCallbacksAndMessages(null)
        handlerThread?.quitSafely()
    }

    fun start(context: Context) {
        // A second start while checking is ignored, which keeps one thread and one loop. cancel
        // resets the state so start can create a fresh thread.
        if (checkState == 1) return
        checkState = 1

        Logger.info("KickOffChecker", "start")
        this.context = context

        handlerThread = HandlerThread("KickOffChecker")
        handlerThread!!.start()
        // Each handled message runs a check and then queues the next one three minutes later. Only
        // removeCallbacksAndMessages in cancel stops the loop.
        handler = object : Handler(handlerThread!!.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                checkKickOff()

                // 循环
                handler!!.sendMessageDelayed(Message.obtain(), 3 * 60 * 1000)
            }
        }

        handler!!.removeCallbacksAndMessages(null)
        val now: Long = SystemClock.elapsedRealtime()
        // Example: if the last check was 60 000 ms ago, the first message waits 180 000 − 60 000 =
        // 120 000 ms. While lastCheckTime is still 0, it fires at once whenever the device has
        // been up for three minutes or more.
        if (now - lastCheckTime >= 3 * 60 * 1000) {
            // 直接发送消息
            handler!!.sendMessage(Message.obtain())
        } else {
            // 计算 3 分钟时间差
            handler!!.sendMessageDelayed(Message.obtain(), 3 * 60 * 1000 - (now - lastCheckTime))
        }
    }

    private fun checkKickOff() {
        Logger.info("KickOffChecker", "checkKickOff start")
        val did = DeviceIdHelper.getInstance().getDeviceId(context!!)
        val secToken = UserHelper.getUserSecToken()
        // A missing device id or token skips the request without updating lastCheckTime, but the
        // handler still requeues the next check.
        if (did.isEmpty() || secToken == null || secToken.isEmpty()) {
            return
        }

        lastCheckTime = SystemClock.elapsedRealtime()
        AccountRepository.getInstance()
            .accountApi
            .isKickout(UserHelper.getUserId().toInt(), did, secToken)
            .subscribe(
                { t: UserResponseRes -> handleKickOffResponse(t) },
                { t: Throwable -> handleKickOffError(t) }
            )
    }

    /**
     * 处理是否被踢实体数据
     *
     * @param response UserResponseRes
     */
    private fun handleKickOffResponse(response: UserResponseRes) {
        val data = response.data
        // Only a successful response whose data has doKick equal to 1 counts as a kick. Anything
        // else is just logged.
        if (response.isSuccessful && data != null && data.doKick == 1) {
            val json = Gson().toJson(response.data.msginfo)
            Logger.warn(this, "checkKickOff: 多登互踢了, msginfo: $json")

            // 多登互踢
            logoutUser(context!!)

            // 发送被踢广播
            val intent = Intent("zaltenex.intent.action_KICK_OUT")
            // The explicit component limits delivery to KickOffReceiver. Logout has already run
            // before the broadcast is sent.
            intent.component = ComponentName(context!!, KickOffReceiver::class.java)
            intent.putExtra("kick_out_msg", json)
            context!!.sendBroadcast(intent)
        } else {
            Logger.warn(this, "checkKickOff: ${response.message}")
        }
    }

    /**
     * 处理网络请求是否踢出错误信息
     *
     * @param t Throwable
     */
    private fun handleKickOffError(t: Throwable) {
        Logger.error(this, t.message)
    }

    private fun logoutUser(context: Context) {
        UserHelper.logout(context)
    }
}

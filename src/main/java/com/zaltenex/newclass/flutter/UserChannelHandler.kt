/*
 * Hands Flutter the current authorization token and user id on request, reading both from
 * UserHelper at call time so each call reflects the current login state. The handler registers
 * itself on its channel when built, and unknown methods get notImplemented.
 */
package com.zaltenex.newclass.flutter

import com.lorlanex.android.tiku.utils.UserHelper
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Flutter获取用户信息
 */
class UserChannelHandler(
        flutterEngine: BinaryMessenger

) : MethodChannel.MethodCallHandler {

    private val channelName = "com.lorlanex.flutter/user"

    private val channel = MethodChannel(flutterEngine, channelName)

    init {
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        when (methodCall.method) {

            // 获取令牌
            "getToken" -> {
                result.success(UserHelper.getAuthorization())
            }

            // 获取用户ID
            "getUserId" -> {
                result.success(UserHelper.getUserId())
            }

            else -> result.notImplemented()
        }
    }
}

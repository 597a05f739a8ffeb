/*
 * Receives navigation requests from Flutter over a named method channel and turns each one into a
 * native screen launch, a browser page or an invitation callback. The handler registers itself on
 * the channel as soon as it is constructed, so creating an instance is enough to start receiving
 * calls. Each call is dispatched on its method name, its arguments are read from the call by key,
 * and the matching activity or router is started with the handler's context. Method names it does
 * not recognise are answered with notImplemented.
 */
package com.zaltenex.newclass.flutter

import android.content.Context
import com.zaltenex.newclass.coupon.ThirdCouponDetailActivity
import com.zaltenex.newclass.coupon.detail.CouponDetailActivity
import com.zaltenex.newclass.integration.IntegrationCouponDetailActivity
import com.zaltenex.newclass.integration.IntegrationMallActivity
import com.zaltenex.newclass.integration.MyIntegrationTaskActivity
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity
import com.lorlanex.android.tiku.ui.browse.BrowseActivity
import com.lorlanex.android.tiku.ui.home.index.AppVariantChecker
import com.lorlanex.android.tiku.utils.AppRedirecter
import com.yy.android.educommon.log.Logger
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import router.IntegrationRouter

/**
 * Flutter页面跳转相关处理
 */
class NavigationChannelHandler(
        private val context: Context,
        flutterEngine: BinaryMessenger,
        private val callback: InvitationCallback? = null
) : MethodChannel.MethodCallHandler {

    /**
     * Lets the host screen handle the two invitation actions; when no callback is passed to the
     * constructor, those methods do nothing.
     */
    interface InvitationCallback {

        fun shareInvitationMiniProgram()

        fun showInvitationPosts(couponValue: Int)
    }

    /**
     * Must match the name the Dart side uses for its channel, otherwise its calls never reach this
     * handler.
     */
    private val channelName = "com.lorlanex.flutter/navigation"

    /**
     * Reads channelName, so it has to stay below it, because class initialisers run in declaration
     * order.
     */
    private val channel = MethodChannel(flutterEngine, channelName)

    init {
        // Placed after the channel property for the same reason: init blocks and property
        // initialisers run in the order written.
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        when (methodCall.method) {
            // 通用跳转
            "appRedirect" -> {
                // url is required, and the cast to String throws if Flutter omits it; belongPage,
                // belongSeat and seatNum may be null and are passed on as they are, with null as
                // the fifth argument.
                val url = methodCall.argument<String>("url") as String
                val belongPage = methodCall.argument<String>("belongPage")
                val belongSeat = methodCall.argument<String>("belongSeat")
                val seatNum = methodCall.argument<String>("seatNum")
                AppRedirecter.redirect(context, url, belongPage, belongSeat, null, seatNum)
            }

            // 跳转至积分商城详情页
            "toIntegrationCouponDetailPage" -> {
                // The cast to Int throws if id is missing, so Flutter must always send it.
                val id = methodCall.argument<Int>("id") as Int
                IntegrationCouponDetailActivity.start(context, id)
            }

            // 跳转至积分页
            "toIntegrationDetailPage" -> {
                val credit = methodCall.argument<Int>("credit") as Int
                IntegrationRouter.startIntegrationDetail(context, credit)
            }

            // 跳转至优惠券详情页
            "toCouponDetailPage" -> {
                val couponId = methodCall.argument<Int>("couponId") as Int
                CouponDetailActivity.start(context, couponId)
            }

            // 跳转至积分HTML5规则页面
            "toIntegrationRulePage" -> {
                // The rule page address depends on the app variant: the first URL when isMbaApp
                // returns true, the plain HTTP one otherwise.
                BrowseActivity.openBrowser(
                        context,
                        if (AppVariantChecker.isMbaApp(context)) {
                            "https://m.variant.example/jifen"
                        } else {
                            "http://mapp.main.example/statics/m/jifen/jifen.html"
                        },
                        "积分规则"
                )
            }

            // 跳转至任务列表页
            "toTaskListPage" -> {
                MyIntegrationTaskActivity.start(context)
            }

            // 跳转至全部商品列表页
            "toAllIntegrationGoodsListPage" -> {
                IntegrationMallActivity.start(context)
            }

            // 跳转至积分商品详情页
            "toCreditGoodsDetailPage" -> {
                // All three arguments are required; a missing one makes its cast throw before
                // anything is logged or opened.
                val id = methodCall.argument<Int>("id") as Int
                val rewardId = methodCall.argument<Int>("rewardId") as Int
                val targetUser = methodCall.argument<Boolean>("targetUser") as Boolean
                Logger.info(this, "keepon onMethodCall targetUser=" + targetUser)
                IntegrationRouter.startCreditGoodsDetail(
                        context,
                        id,
                        rewardId = rewardId,
                        targetUser = targetUser,
                )
            }

            // 跳转至商品详情页
            "toGoodsDetailPage" -> {
                val id = methodCall.argument<Int>("id") as Int
                // Only the id comes from Flutter; the last two arguments are always null from this
                // entry point.
                GoodsDetailActivity.start(context, id, null, null)
            }

            // 跳转至第三方优惠券详情页
            "toThirdCouponDetailPage" -> {
                val couponId = methodCall.argument<Int>("couponId") as Int
                ThirdCouponDetailActivity.start(context, couponId)
            }

            // 邀请有礼，跳转小程序
            "toInvitationMiniProgramShare" -> {
                // With no callback, this branch does nothing.
                callback?.shareInvitationMiniProgram()
            }

            // 邀请有礼，跳转活动页面
            "toInvitationPostsPage" -> {
                // The argument is cast before the callback is checked, so a missing couponValue
                // throws even when no callback is set.
                val couponValue = methodCall.argument<Int>("couponValue") as Int
                callback?.showInvitationPosts(couponValue)
            }

            else -> result.notImplemented()
        }
    }
}

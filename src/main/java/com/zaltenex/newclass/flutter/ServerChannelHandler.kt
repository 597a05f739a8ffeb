/*
 * Answers Flutter's request for invite mini program data by building an InviteMiniProgramModel,
 * working out which user id to report, and sending it back as a JSON string. onMethodCall wraps
 * the build in an Observable, so its outcome reaches Flutter through either the success or the
 * error callback. The builder makes blocking account and edu server requests before it emits one
 * model. The handler registers itself on its channel when constructed.
 */
package com.zaltenex.newclass.flutter

import com.velrono.data.DataManager
import com.velrono.data.server.invite.entity.InviteMiniProgramModel
import com.google.gson.Gson
import com.lorlanex.android.account.repo.AccountRepository
import com.lorlanex.android.platform.kt.subscribeWithCallbacks
import com.lorlanex.android.tiku.utils.UserHelper
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * Flutter相关接口处理
 */
class ServerChannelHandler(binaryMessenger: BinaryMessenger) : MethodChannel.MethodCallHandler {

    private val channelName = "com.lorlanex.flutter/server"

    private val channel = MethodChannel(binaryMessenger, channelName)

    init {
        channel.setMethodCallHandler(this)
    }

    /**
     * First treats the logged-in id as a cuid: if the marketing bind lookup returns a buid above
     * zero, that id becomes cuid. Otherwise the id is stored as hUid and mapped through the
     * teacher id lookup and a second bind lookup. For example, a teacher id of 42 that is bound to
     * cuid 7 yields hUid set to the user id and cuid set to 7.
     */
    private fun buildInviteMiniProgramModel(emitter: ObservableEmitter<InviteMiniProgramModel>) {
        val studyId = UserHelper.getUserId()
        val token = UserHelper.getAuthorization()
        val cuid = studyId.toLong()
        val result = InviteMiniProgramModel()
        result.type = 3
        // 查询营销用户绑定信息
        val repo = AccountRepository.getInstance().getAccountApi()
        // An exception from this first lookup is not caught here; Observable.create turns it into
        // onError, so Flutter gets replyError.
        val res = repo.getMarketingUserBindInfo(token, cuid, 0)
        if (res != null && res.isSuccessful && res.data != null && res.data.buid > 0) {
            //如果能正常获取到数据，则认为cuid来源于cuid
            result.cuid = cuid
        } else {
            //如果不能正常获取到数据，认为cuid来源于h.uid，需要将h.uid转换为c.uid
            val service = DataManager.getInstance().getEduServerApi()
            result.sethUid(cuid)
            // Failures in the fallback are only printed, so the model is still emitted, with hUid
            // set and cuid left unset.
            try {
                val response = service.getTeacherIdByStudyId(token, studyId.toLong()).execute().body()
                if (response != null && response.isSuccessful && response.data > 0) {
                    val replace = repo.getMarketingUserBindInfo(token, 0, response.data)
                    if (replace != null && replace.isSuccessful && replace.data != null && replace.data.cuid > 0) {
                        result.cuid = replace.data.cuid
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Emits one value and then completes, so the Flutter result is answered once.
        emitter.onNext(result)
        emitter.onComplete()
    }

    private fun replySuccess(result: MethodChannel.Result, model: InviteMiniProgramModel) {
        // Flutter receives the model as a JSON string, not as a map, and has to decode it.
        result.success(Gson().toJson(model))
    }

    private fun replyError(result: MethodChannel.Result, throwable: Throwable) {
        // Every failure is reported with code "-1"; the message may be null.
        result.error("-1", throwable.message, null)
    }

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        val method = methodCall.method
        when (method) {
            "getInviteMiniProgramModel" -> {
                val observable = Observable.create { emitter: ObservableEmitter<InviteMiniProgramModel> ->
                    buildInviteMiniProgramModel(
                        emitter
                    )
                }
                subscribeWithCallbacks(observable, { model: InviteMiniProgramModel -> replySuccess(result, model) }
                ) { e: Throwable -> replyError(result, e) }
            }

            else -> {}
        }
    }
}

/*
 * Performs automatic login at startup from the stored user. Exactly one login route is chosen, in
 * fixed priority: name plus stored sec, then the saved token, then a stored WeChat token. The
 * first route whose inputs are non-empty wins, and later routes are not tried even if its request
 * fails. A missing user, an empty passport or no usable credential sends onLoginFailed at once. On
 * success the returned user is converted, saved through UserHelper and reported with
 * onLoginSuccess, while every other outcome, including stream errors, ends in onLoginFailed.
 */
package com.lorlanex.android.tiku.activity.splash

import android.content.Context
import android.text.TextUtils
import account.AccountManager
import com.lorlanex.android.account.entity.User
import com.lorlanex.android.account.response.UserResponseRes
import com.lorlanex.android.account.repo.AccountRepository
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.account.util.LoginUtils
import com.lorlanex.android.platform.kt.subscribeToView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable
import stat.StatReporter

/**
 *  启动页 presenter
 */
class SplashMvpPresenterImpl<V : SplashContract.View>
constructor(private val context: Context) : BasePresenter<V>(), SplashContract.Presenter<V> {

    override fun autoLogin() {
        val user = UserHelper.getUser()
        // The passport must be non-empty even though none of the routes below passes it.
        if (user != null && !TextUtils.isEmpty(user.passport)) {
            var ob: Observable<UserResponseRes>? = null
            // 尝试账号密码登录
            val loginRepository = AccountRepository.getInstance().getLoginRepository()
            val sec = user.sec
            val userName = user.name
            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(sec)) {
                ob = loginRepository.loginWithPassword(userName, sec)
                Logger.i(this, "autoLogin: 自动登陆方式为账号密码登录")
            }
            // 尝试Token登录
            if (ob == null) {
                val token = LoginUtils.getToken(context)
                if (!TextUtils.isEmpty(token)) {
                    ob = loginRepository.loginWithToken(user.id, token)
                    Logger.i(this, "autoLogin: 自动登陆方式为Token登录")
                }
            }
            // 尝试第三方登录
            if (ob == null) {
                val wechatToken = LoginUtils.getWechatToken(context, user.id)
                if (!TextUtils.isEmpty(wechatToken)) {
                    // The WeChat route also sends AccountManager's login parameters, and its
                    // constant arguments are passed as they stand.
                    ob = loginRepository.loginWithThirdParty(
                        8,
                        "wechat",
                        wechatToken,
                        AccountManager.getInstance().getLoginParam(context)
                    )
                    Logger.i(this, "autoLogin: 自动登陆方式为第三方登录")
                }
            }
            // 登录条件都不满足
            if (ob == null) {
                Logger.i(this, "autoLogin: 自动登陆方式为空 user:${user.id}")
                // When no credential is usable, the case is also reported to StatReporter with the
                // user id before the view is told of the failure.
                StatReporter.report("autologin", -1, "自动登陆方式为空 user:${user.id}")
                mvpView.onLoginFailed()
                return
            }
            ob.subscribeToView(compositeSubscription, mvpView,
                { userResponseRes ->
                    val msgInfo: UserResponseRes.UserResponseData? = userResponseRes?.data
                    // Success requires all three of these: a successful response, non-null data
                    // and a null msginfo. A non-null msginfo counts as failure even when the
                    // response itself is successful.
                    if (userResponseRes != null && userResponseRes.isSuccessful && msgInfo != null && msgInfo.msginfo == null) {
                        val loginUser: User = AccountUtils.toUser(msgInfo)
                        // 用户信息持久化处理
                        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(sec)) {
                            // 账号密码登录，持久化密码
                            loginUser.sec = sec
                        }
                        UserHelper.saveUser(context, loginUser)
                        mvpView.onLoginSuccess()
                    } else {
                        mvpView.onLoginFailed()
                    }
                },
                { mvpView.onLoginFailed() })
        } else { // 没有用户信息或 passport 为空
            mvpView.onLoginFailed()
        }
    }
}

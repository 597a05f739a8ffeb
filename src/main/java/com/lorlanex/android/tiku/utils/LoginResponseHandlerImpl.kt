/*
 * Intercepts login responses and records their loginReg flag in a static field, then returns the
 * response unchanged. isLoginRegister reads the last recorded value, which is false until a
 * response with data arrives.
 */
package com.lorlanex.android.tiku.utils

import com.lorlanex.android.account.repo.LoginResponseHandler
import com.lorlanex.android.account.response.UserResponseRes
import com.yy.android.educommon.log.Logger

class LoginResponseHandlerImpl : LoginResponseHandler {
    companion object {
        private var loginReg: Boolean = false

        @JvmStatic
        fun isLoginRegister() = loginReg
    }
    override fun handleUserResponseRes(userResponseRes: UserResponseRes): UserResponseRes {
        Logger.info(this, "keepon GetSubAccountPresenter handleUserResponseRes 登录结果拦截 ")
        // A response with null data leaves the previously recorded value in place.
        userResponseRes.data?.let {
            loginReg = it.loginReg
            Logger.debug(this, "handleUserResponseRes: isLoginReg:$loginReg" )
        }
        return userResponseRes
    }
}

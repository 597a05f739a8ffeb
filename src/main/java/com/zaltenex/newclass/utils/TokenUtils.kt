package com.zaltenex.newclass.utils

import com.lorlanex.android.account.util.AccountUtils

/** The signed-in user's token that the study centre's requests carry. */
object TokenUtils {

    @JvmStatic
    fun getToken(): String? = AccountUtils.getToken()
}

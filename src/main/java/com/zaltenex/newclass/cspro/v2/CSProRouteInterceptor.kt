package com.zaltenex.newclass.cspro.v2

import com.lorlanex.android.service.account.LoginInterceptor

/** CSPro pages are the signed-in user's courses: anyone else is asked to sign in first. */
class CSProRouteInterceptor : LoginInterceptor()

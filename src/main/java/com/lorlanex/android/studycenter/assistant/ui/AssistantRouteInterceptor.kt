package com.lorlanex.android.studycenter.assistant.ui

import android.app.Activity
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.lorlanex.android.service.account.LoginInterceptor
import com.lorlanex.android.service.assistant.AssistantHelper
import com.lorlanex.android.service.assistant.AssistantParams

/**
 * The assistant page's route: only for a signed-in user (as every sign-in route), and a question
 * asked without its exam gets the user's current one first.
 */
open class AssistantRouteInterceptor : LoginInterceptor() {
    override fun handle(request: Request, result: Result) {
        val params = request.getExtra()?.getParcelable<AssistantParams>("extra_assistant_params")
        val context = request.getContext()
        if (params != null && context is Activity) {
            AssistantHelper.prepare(context, params)
        }
        super.handle(request, result)
    }
}

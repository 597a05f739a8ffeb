package com.lorlanex.android.studycenter.assistant.ui

import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.IRouterInterceptor
import com.lorlanex.android.service.assistant.AssistantParams
import account.AccountManager

/**
 * The free assistant's route: a link opens it with no params of its own, so they are made from the link's
 * values (category_id the subject to open on, title), for the user's current exam.
 */
class AssistantUiInterceptor : IRouterInterceptor {
    override fun handle(request: Request, result: Result) {
        val extra = request.getExtra()
        if (extra.getParcelable<AssistantParams>("extra_assistant_params") == null) {
            val params = AssistantParams.createAssistantParamsForFree(extra.getInt("category_id"), 0L, null)
            params.secondCategoryId = AccountManager.getInstance().getCmClassId()
            params.setTitle(extra.getString("title") ?: "免费智能教辅")
            params.assistantType = 3
            request.putExtra("extra_assistant_params", params)
        }
        request.getInterceptor().onContinue()
    }
}

package com.lorlanex.android.studycenter.assistant.ui

/** The assistant dialog's route: the same checks as the assistant page's ([AssistantRouteInterceptor]). */
class AssistantRouterInterceptor : AssistantRouteInterceptor()

package com.zaltenex.newclass.integration

import android.content.Context

/**
 * The user's points tasks: what earns points and what is done; the points mall's Flutter page at its task route.
 */
class MyIntegrationTaskActivity : IntegrationMallActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            IntegrationMallActivity.start(context, MyIntegrationTaskActivity::class.java, "/integration_task")
        }
    }
}

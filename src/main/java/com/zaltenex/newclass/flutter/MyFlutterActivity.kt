package com.zaltenex.newclass.flutter

import android.app.Activity
import android.content.Context
import android.content.Intent
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

/**
 * A full-screen Flutter page (the points page) run by an engine of the group that TikuApp caches;
 * it talks to the app through the navigation, server and user channels, like the live-practice tab.
 */
class MyFlutterActivity : FlutterActivity() {

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val messenger = flutterEngine.dartExecutor.binaryMessenger
        NavigationChannelHandler(this, messenger)
        ServerChannelHandler(messenger)
        UserChannelHandler(messenger)
    }

    companion object {
        /** The engine group TikuApp puts in the cache at start-up. */
        private const val ENGINE_GROUP_ID = "hqwx_flutter_engine_id"
        private const val INTEGRATION_ROUTE = "/integration"

        private fun integrationIntent(context: Context): Intent {
            return NewEngineInGroupIntentBuilder(MyFlutterActivity::class.java, ENGINE_GROUP_ID)
                .initialRoute(INTEGRATION_ROUTE)
                .build(context)
        }

        /** Opens the user's points page. */
        @JvmStatic
        fun startIntegrationPage(context: Context) {
            val intent = integrationIntent(context)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /** Opens the user's points page from a screen of the app. */
        @JvmStatic
        fun openIntegrationPage(activity: Activity) {
            activity.startActivity(integrationIntent(activity))
        }
    }
}

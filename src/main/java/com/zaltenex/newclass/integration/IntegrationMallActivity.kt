package com.zaltenex.newclass.integration

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zaltenex.newclass.flutter.NavigationChannelHandler
import com.zaltenex.newclass.flutter.ServerChannelHandler
import com.zaltenex.newclass.flutter.UserChannelHandler
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

/**
 * The points mall: every goods the user's points can buy, a Flutter page run by an engine of the group that TikuApp caches; it talks to
 * the app through the navigation, server and user channels. The other points pages are this page at their own routes.
 */
open class IntegrationMallActivity : FlutterActivity() {

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val messenger = flutterEngine.dartExecutor.binaryMessenger
        NavigationChannelHandler(this, messenger)
        ServerChannelHandler(messenger)
        UserChannelHandler(messenger)
    }

    companion object {
        private const val ENGINE_GROUP_ID = "hqwx_flutter_engine_id"

        @JvmStatic
        fun start(context: Context) {
            start(context, IntegrationMallActivity::class.java, "/integration_mall")
        }

        /** Opens a points page at its Flutter route. */
        internal fun start(context: Context, page: Class<out IntegrationMallActivity>, route: String) {
            val intent = NewEngineInGroupIntentBuilder(page, ENGINE_GROUP_ID)
                .initialRoute(route)
                .build(context)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}

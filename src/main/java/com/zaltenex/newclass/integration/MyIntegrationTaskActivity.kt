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
 * The user's points tasks: what earns points and what is done, a Flutter page run by an engine of the group that TikuApp caches; it talks to
 * the app through the navigation, server and user channels.
 */
class MyIntegrationTaskActivity : FlutterActivity() {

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
            val intent = NewEngineInGroupIntentBuilder(MyIntegrationTaskActivity::class.java, ENGINE_GROUP_ID)
                .initialRoute("/integration_task")
                .build(context)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}

package com.lorlanex.android.tiku.kickoff

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.google.gson.JsonParser
import com.lorlanex.android.tiku.utils.UserHelper

/**
 * Told by KickOffChecker or CheckKickoffWorker that the account signed in on another device: signs
 * the user out (the checker already has), says so and opens the sign-in page in place of the app's
 * screens.
 */
class KickOffReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION_KICK_OUT) {
            return
        }
        UserHelper.logout(context)
        Toast.makeText(context, message(intent.getStringExtra("kick_out_msg")), Toast.LENGTH_LONG).show()
        val login = Intent().setClassName(context, "com.lorlanex.android.account.ui.activity.PhoneLoginActivity")
        login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(login)
    }

    /** The server's own words when it sent any (a text, or an object with msg/content). */
    private fun message(json: String?): String {
        try {
            val element = if (json.isNullOrEmpty()) null else JsonParser.parseString(json)
            when {
                element == null || element.isJsonNull -> {}
                element.isJsonPrimitive -> return element.asString
                element.isJsonObject -> {
                    val obj = element.asJsonObject
                    for (key in arrayOf("msg", "content", "message")) {
                        if (obj.has(key) && obj.get(key).isJsonPrimitive) {
                            return obj.get(key).asString
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Not JSON: the default text is shown.
        }
        return DEFAULT_MESSAGE
    }

    companion object {
        const val ACTION_KICK_OUT = "zaltenex.intent.action_KICK_OUT"
        private const val DEFAULT_MESSAGE = "您的账号已在其他设备登录，请重新登录"
    }
}

package com.zaltenex.newclass.cspro.activity

import android.content.Context
import android.net.Uri
import urlhandler.UrlHandler

/**
 * A link to the CSPro course home's route ("/csproHome?extra_goods_id=…", as a message or banner
 * carries it): a link's values are text, and the page reads numbers, so they are read here and the
 * route is opened through Launcher.start with each value in the type the page reads.
 */
class CSProHomeUrlHandler : UrlHandler() {

    override fun handleUrl(context: Context, url: String): Boolean {
        val uri = Uri.parse(url)
        if (uri.scheme != null || uri.path != "/csproHome") {
            return false
        }
        fun int(key: String, fallback: Int) = uri.getQueryParameter(key)?.trim()?.toIntOrNull() ?: fallback
        fun long(key: String) = uri.getQueryParameter(key)?.trim()?.toLongOrNull() ?: 0L
        CSProNewHomeActivity.start(
            context, int("extra_goods_id", -1), uri.getQueryParameter("extra_goods_name"),
            int("extra_second_category_id", -1), long("extra_end_time"), long("extra_buy_order_id"),
            int("extra_buy_type", 0), int("extra_goods_type", 0),
            uri.getQueryParameter("extra_second_category_name"), int("extra_scheduleType", 1)
        )
        return true
    }
}

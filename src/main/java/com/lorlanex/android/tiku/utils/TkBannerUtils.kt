/*
 * Routes a banner click to the system browser, a specific in-app activity or the app router,
 * chosen by a numeric redirect type and by the URL's prefix and path. jumpByBanner passes a
 * Banner's url and redirectType into jump, then records a click statistic. getRedirectType turns
 * "outside", "inside" and "native" strings into the codes 1, 2 and 3 that jump checks.
 */
package com.lorlanex.android.tiku.utils

import android.content.Context
import com.lorlanex.android.platform.stat.LiveEnterStat
import com.lorlanex.android.tiku.activity.CouponBrowseActivity
import com.lorlanex.android.tiku.activity.RecommendCourseBrowseActivity
import com.lorlanex.android.tiku.model.Banner
import com.yy.android.educommon.log.Logger
import java.util.Locale

object TkBannerUtils {

    @JvmStatic
    fun jump(
        context: Context?,
        url: String?,
        redirectType: Int?,
        title: String?,
        belongPage: String?,
        belongSeat: String?,
        bannerType: String?
    ) {
        // With a null context the call is only logged and nothing opens.
        if (context == null) {
            Logger.warn(this, "param context is null")
            return
        }
        try {
            // A null or empty url returns without logging or opening anything.
            if (url.isNullOrEmpty()) {
                return
            }
            // Only type 1 goes to the system browser, and only for URLs starting with http in any
            // letter case; the URL is passed through handleAdUrl first.
            if (redirectType != null && redirectType == 1) {
                // 跳转到系统浏览器
                if (!url.lowercase(Locale.ROOT).startsWith("http") && !url.lowercase(Locale.ROOT).startsWith("https")){
                    // 非 http 地址交给应用内路由处理
                    AppRedirecter.redirect(context, url, title, belongPage, belongSeat, bannerType)
                    return
                }
                ActUtils.toSystemBrowerApp(context, StringUtils.handleAdUrl(context, url))
            } else if (redirectType != null && redirectType == 2 || redirectType != null && redirectType == 3) {
                // 跳转到应用内
                if (!url.lowercase(Locale.ROOT).startsWith("http") && !url.lowercase(Locale.ROOT).startsWith("https")){
                    // 非 http 地址交给应用内路由处理
                    AppRedirecter.redirect(context, url, title, belongPage, belongSeat, bannerType)
                    return
                }
                // Types 2 and 3 share this path and differ from type 1 only in what handles http
                // URLs. Any other value, including null or the -1 from getRedirectType, falls
                // through and does nothing.
                var newUrl: String?
                if (url.contains("/qbox/active/promotion") || url.contains("/qbox/active/new_promotion")) { //  新版中的活动
                    // banner跳转新的活动中心
                    newUrl = StringUtils.handleAdUrl(context, url)
                    RecommendCourseBrowseActivity.start(context, newUrl)
                } else if (url.contains("/qbox/active/get_coupons")) {
                    newUrl = StringUtils.handleAdUrl(context, url)
                    CouponBrowseActivity.openBrowser(context, title, newUrl)
                } else {
                    newUrl = StringUtils.handleAdUrl(context, url)
                    LogUtils.d("banner url:\nold: $url\nnew: $newUrl")
                    AppRedirecter.redirect(context, newUrl, title, belongPage, belongSeat, bannerType)
                }
            }
        } catch (e: Exception) {
            // Exceptions from URL handling or from starting activities are logged here and not
            // rethrown to the caller.
            LogUtils.e(context, "Banner url parse exception", e)
        }
    }

    /**
     * Always passes a null title to jump. The click statistic is recorded after jump even when
     * jump returned early, for example on an empty url.
     */
    @JvmStatic
    fun jumpByBanner(context: Context, banner: Banner, belongPage: String, belongSeat: String, bannerType: String?) {
        // 普通点击统计
        jump(context, banner.url, banner.redirectType, null, belongPage, belongSeat, bannerType)
        LiveEnterStat.onClickBanner(context, belongPage, belongSeat, banner.description, banner.url, bannerType)
    }

    /**
     * Matching ignores case, so "Inside" gives 2. Null or unknown strings give -1.
     */
    fun getRedirectType(type: String?): Int {
        return when (type?.lowercase(Locale.ROOT)) {
            "outside" -> 1
            "inside" -> 2
            "native" -> 3  // App内功能
            else -> -1
        }
    }

}

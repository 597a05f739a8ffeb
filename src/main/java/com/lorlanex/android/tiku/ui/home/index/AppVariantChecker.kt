package com.lorlanex.android.tiku.ui.home.index

import android.content.Context
import android.text.TextUtils

/**
 * 根据包名判断当前 App 变体
 */
object AppVariantChecker {

    /**
     * Exact package match only; any other package name, even with a suffix, returns false.
     */
    fun isMbaApp(context: Context): Boolean =
        TextUtils.equals("com.android.tiku.mba", context.packageName)

    fun isEconomistApp(context: Context): Boolean =
        TextUtils.equals("com.android.tiku.economist", context.packageName)

    /** The MBA variant has no photo search of questions (拍题答疑). */
    fun isSearchQuestionHidden(context: Context): Boolean = isMbaApp(context)

}

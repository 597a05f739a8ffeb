/*
 * Provides helpers for JSON parsing, number-to-text formatting, safe string parsing, and finishing
 * the refresh and load-more states of a CustomSmartRefreshLayout.
 */
package com.lorlanex.android.tiku.utils

import com.google.gson.Gson
import com.lorlanex.android.platform.widgets.pullrefresh.CustomSmartRefreshLayout
import com.lorlanex.android.tiku.msgcenter.model.MsgCenterItem
import kotlin.math.floor

fun <T> getJson(json : String?, classOfT: Class<T>): T? {
    var t : T? = null
    try {
        // Null or empty input and any parse exception both yield null.
        t = if (json.isNullOrEmpty()) null else Gson().fromJson(json, classOfT)
    } catch (e: Exception) {}
    return t
}

/**
 * 整数值去掉小数部分输出，否则原样输出
 */
fun getNeatString(data: Double): String {
    // For example, 3.0 prints as "3" while 3.5 stays "3.5".
    return if (data == floor(data)) {
        "${data.toLong()}"
    } else "$data"
}

/**
 * Without a distinct JVM name, this extension would compile to the same static signature as the
 * top-level getNeatString(Double).
 */
@JvmName("getNeatStringOf")
fun Double.getNeatString(): String {
    return getNeatString(this)
}

fun String.getNeatString(): String {
    return try {
        // A non-numeric string such as "abc" is returned unchanged.
        getNeatString(this.toDouble())
    } catch (e: Exception) {
        e.printStackTrace()
        this
    }
}

/**
 * 安全地String 转 Double
 */
fun String.getSafeDouble(): Double {
    return try {
        this.toDouble()
    } catch (e: Exception) {
        e.printStackTrace()
        // Unparseable input maps to 0.0, which callers cannot tell apart from a real zero.
        0.0
    }
}

/**
 * 是否是估分类型的消息，当前总是返回 false
 */
fun MsgCenterItem.handleIsEstimateScoreType(): Boolean {
    return false
}

fun CustomSmartRefreshLayout.handleFinishLoadMoreData(isFinish: Boolean) {
    if (isFinish) {
        this.finishLoadMore() //结束加载动画
    } else {
        this.finishLoadMoreWithNoMoreData() //结束加载动画且全部加载完毕
    }
}

fun CustomSmartRefreshLayout.handleFinishRefreshData(isSuccess: Boolean) {
    if (isSuccess) {
        this.finishRefresh() //结束刷新动画
    } else {
        this.finishRefreshFailed() //结束刷新动画(刷新失败)
    }
}

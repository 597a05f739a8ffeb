package com.lorlanex.android.platform.utils

import android.content.Context

/** Shows a short toast; nothing when the message is empty. */
fun showToast(context: Context, message: CharSequence?) {
    if (!message.isNullOrEmpty()) {
        ToastUtils2.showToast(context, message)
    }
}

@JvmName("showToastIn")
fun Context.showToast(message: CharSequence?) = showToast(this, message)

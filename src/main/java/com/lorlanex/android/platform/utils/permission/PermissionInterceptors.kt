/*
 * Gives each caller a new PermissionInterceptor, which toasts on a lasting refusal before passing
 * the denial on.
 */
package com.lorlanex.android.platform.utils.permission

import com.hjq.permissions.IPermissionInterceptor
import com.lorlanex.android.platform.utils.permission.inteceptor.PermissionInterceptor

/** Makes the app-wide permission interceptor. */
object PermissionInterceptors {

    fun create(): IPermissionInterceptor = PermissionInterceptor()
}

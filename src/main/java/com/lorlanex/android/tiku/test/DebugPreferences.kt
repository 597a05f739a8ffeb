/*
 * Keeps debug switches in a private SharedPreferences file named "debug": an HTTP degrade flag, a
 * Flutter proxy IP and port, and a test push environment flag. Getters read one key each and
 * return false or null when the key was never written. Setters write through the androidx edit
 * block, which applies rather than commits.
 */
package com.lorlanex.android.tiku.test

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

/**
 * 调试相关配置项都存在这里
 */
object DebugPreferences {

    @JvmStatic
    fun isDegradeToHttp(context: Context): Boolean {
        return getPref(context).getBoolean("degrade_to_http", false)
    }

    @JvmStatic
    fun setDegradeToHttp(context: Context, degrade: Boolean) {
        // edit without commit = true uses apply, so the new value is visible to later reads in
        // this process before it reaches disk.
        getPref(context).edit {
            putBoolean("degrade_to_http", degrade)
        }
    }

    @JvmStatic
    fun getFlutterProxyIp(context: Context): String? {
        // Returns null until setFlutterProxyIp has run; the IP and port are separate, unvalidated
        // strings.
        return getPref(context).getString("flutter_proxy_ip", null)
    }

    @JvmStatic
    fun setFlutterProxyIp(context: Context, ip: String) {
        getPref(context).edit {
            putString("flutter_proxy_ip", ip)
        }
    }

    @JvmStatic
    fun getFlutterProxyPort(context: Context): String? {
        return getPref(context).getString("flutter_proxy_port", null)
    }

    @JvmStatic
    fun setFlutterProxyPort(context: Context, port: String) {
        getPref(context).edit {
            putString("flutter_proxy_port", port)
        }
    }

    @JvmStatic
    fun isTestPushEnv(context: Context): Boolean {
        return getPref(context).getBoolean("is_test_push_env", false)
    }

    @JvmStatic
    fun setTestPushEnv(context: Context, enabled: Boolean) {
        getPref(context).edit {
            putBoolean("is_test_push_env", enabled)
        }
    }

    /**
     * Looked up on every call; the platform caches one instance per file name per process, so all
     * methods share the same in-memory values.
     */
    private fun getPref(context: Context): SharedPreferences {
        return context.getSharedPreferences("debug", Context.MODE_PRIVATE)
    }
}

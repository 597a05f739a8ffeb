/*
 * Drives an activity's requested screen orientation from the orientation sensor, as a lifecycle
 * observer of that activity. In onCreate it registers a ContentObserver on the system auto-rotate
 * setting and builds an OrientationEventListener, which is enabled only while that setting reads
 * 1. The observer enables or disables the listener when the setting changes, and onDestroy
 * unregisters the observer and disables the listener. Each sensor reading is first checked against
 * the RotationCallback; allowed angles near 270, 0 and 90 degrees map to landscape, unspecified
 * and reverse landscape. lockOrientation forces portrait or landscape and holds off sensor changes
 * until the device reaches the angle that matches the lock.
 */
package com.lorlanex.android.base.module.widget

import android.app.Activity
import android.content.pm.ActivityInfo
import android.database.ContentObserver
import android.hardware.SensorManager
import android.os.Handler
import android.provider.Settings
import android.view.OrientationEventListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AutoRotateHelper(val activity: Activity, val callback: RotationCallback) : DefaultLifecycleObserver {

    /**
     * Built in init so that it already exists when onCreate registers it and onDestroy unregisters
     * it.
     */
    private var settingsObserver: ContentObserver

    private var orientationListener: OrientationEventListener? = null

    /**
     * Set by lockOrientation and cleared only when a reading falls in a window the lock does not
     * block: 0 degrees for a portrait lock, 270 for a landscape lock.
     */
    private var orientationLocked = false

    init {
        // A no-argument Handler uses the looper of the constructing thread, so onChange runs on
        // that thread.
        settingsObserver = object : ContentObserver(Handler()) {
            override fun onChange(selfChange: Boolean) {
                super.onChange(selfChange)
                try {
                    // A value of 1 means auto-rotate is on; a change only toggles the listener and
                    // leaves the last requested orientation in place.
                    if (Settings.System.getInt(activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 1) {
                        // The listener is null until startOrientationListener runs in onCreate, so
                        // a change before that has no effect.
                        if (orientationListener != null) {
                            orientationListener!!.enable()
                        }
                    } else {
                        if (orientationListener != null) {
                            orientationListener!!.disable()
                        }
                    }
                } catch (e: Settings.SettingNotFoundException) {
                    e.printStackTrace()
                }

            }

            override fun deliverSelfNotifications(): Boolean {
                return true
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val contentResolver = activity.contentResolver
        contentResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                false, settingsObserver)
        // The initial enable state is read here; later changes come through settingsObserver.
        startOrientationListener()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        val resolver = activity.contentResolver
        resolver.unregisterContentObserver(settingsObserver)
        if (orientationListener != null) {
            orientationListener!!.disable()
        }
    }

    /**
     * 启动重力感应器获取手机自身方向并监听
     */
    private fun startOrientationListener() {
        orientationListener = object : OrientationEventListener(activity, SensorManager.SENSOR_DELAY_UI) {
            override fun onOrientationChanged(orientation: Int) {

                // 回调的角度对应的方向如下：
                //    屏幕顶部朝上       0度
                //    屏幕左边朝上       90度
                //    屏幕顶部朝下       180度
                //    屏幕右边朝上       270度
                if (orientation == ORIENTATION_UNKNOWN) {
                    return
                }

                // A rejected angle falls back to portrait, unless isRotationDisabled is true, in
                // which case the current orientation is kept.
                if (!callback.isOrientationAllowed(orientation)) {
                    val originOrientation = activity.requestedOrientation
                    if (callback.isRotationDisabled) {
                        return
                    }
                    // Portrait is requested only when it is not already set, so repeated rejected
                    // readings do not request it again.
                    if (originOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                    return
                }

                // 根据规则设定屏幕上下左右显示方向
                val originOrientation = activity.requestedOrientation

                // Each window spans 10 degrees either side, with exclusive bounds. A reading of
                // 265 picks landscape, while 45 or 180 matches no branch and changes nothing, so
                // reverse portrait is never requested.
                if (orientation > 260 && orientation < 280) { // 270度，横屏
                    // A portrait lock blocks this landscape request until the device passes
                    // through the 0-degree window.
                    if (orientationLocked && originOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        return
                    }
                    orientationLocked = false
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else if (orientation > 350 || orientation < 10) { // 0度，竖屏正方向
                    if (orientationLocked && originOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        return
                    }
                    orientationLocked = false
                    // At 0 degrees the helper requests UNSPECIFIED rather than PORTRAIT, which
                    // leaves the choice to the system.
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                } else if (orientation > 80 && orientation < 100) { // 90度，横屏翻转过来
                    // This window is blocked under either lock, so a locked screen never flips to
                    // reverse landscape.
                    if (orientationLocked
                            && (originOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                                    || originOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)) {
                        return
                    }
                    orientationLocked = false
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                }

            }
        }

        try {
            if (Settings.System.getInt(activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 1) {
                orientationListener!!.enable()
            } else {
                orientationListener!!.disable()
            }
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * land true locks landscape and false locks portrait; the sensor can release the lock later,
     * as described at orientationLocked.
     */
    fun lockOrientation(land: Boolean) {
        orientationLocked = true
        activity.requestedOrientation = if (!land) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * isRotationDisabled is read only after isOrientationAllowed has rejected an angle.
     */
    interface RotationCallback {
        val isRotationDisabled: Boolean

        fun isOrientationAllowed(newOrientation: Int): Boolean
    }
}

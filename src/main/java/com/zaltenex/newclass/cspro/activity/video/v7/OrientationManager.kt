/*
 * Sets the activity's requested orientation from sensor angles, with the sensor listener enabled
 * only while the system auto-rotate setting is on. onCreate registers a ContentObserver that
 * re-reads that setting on every change, then builds the listener and enables or disables it from
 * the current value. The callback decides which angles may rotate the screen and whether forcing
 * portrait is suppressed. A flag set by handleUserSetOrientation keeps the user's choice until the
 * device reaches an angle band that agrees with it. onDestroy unregisters the observer and
 * disables the listener.
 */
package com.zaltenex.newclass.cspro.activity.video.v7

import android.app.Activity
import android.content.pm.ActivityInfo
import android.database.ContentObserver
import android.hardware.SensorManager
import android.os.Handler
import android.provider.Settings
import android.view.OrientationEventListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yy.android.educommon.log.Logger

/**
 * 屏幕方向管理器
 * 职责：
 * 1. 监听系统旋转锁定设置
 * 2. 处理自动旋转逻辑
 * 3. 处理用户手动设置方向优先级
 * 4. 传感器方向监听
 */
class OrientationManager(
    val activity: Activity,
    val callback: OrientationCallback
) : DefaultLifecycleObserver {

    /**
     * Null until onCreate, and the observer uses safe calls, so a setting change before then does
     * nothing.
     */
    private var orientationListener: OrientationEventListener? = null
    /**
     * Set true by handleUserSetOrientation and cleared whenever a sensor band applies its
     * orientation.
     */
    private var manualOrientation = false

    /**
     * 系统旋转设置变化的内容观察者
     */
    private val rotationObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            Logger.log(this, "keepon onChange: ACCELEROMETER_ROTATION")
            try {
                // Only the value 1 counts as auto-rotate on. A missing setting throws, and the
                // listener then stays as it was.
                val isAutoRotate = Settings.System.getInt(
                    activity.contentResolver,
                    Settings.System.ACCELEROMETER_ROTATION
                ) == 1
                if (isAutoRotate) {
                    orientationListener?.enable()
                } else {
                    orientationListener?.disable()
                }
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
            }
        }

        override fun deliverSelfNotifications(): Boolean {
            return true
        }
    }

    interface OrientationCallback {
        /**
         * 判断角度是否允许自动旋转
         */
        fun isAngleAllowed(angle: Int): Boolean

        /**
         * 判断自动旋转是否被阻止
         */
        fun isAutoRotateBlocked(): Boolean
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // 注册内容观察者，监听系统旋转锁定设置变化
        activity.contentResolver.registerContentObserver(
            Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
            false,
            rotationObserver
        )
        // 初始化方向监听器
        setupOrientationListener()
    }

    /**
     * Both registrations from onCreate are undone here, so the observer and the sensor stop
     * reporting after destroy.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        activity.contentResolver.unregisterContentObserver(rotationObserver)
        orientationListener?.disable()
    }

    /**
     * 设置方向监听器
     */
    private fun setupOrientationListener() {
        orientationListener = object : OrientationEventListener(activity, SensorManager.SENSOR_DELAY_UI) {
            override fun onOrientationChanged(orientation: Int) {
                // ORIENTATION_UNKNOWN is reported when the angle cannot be determined, for example
                // with the device lying flat, and such readings are ignored.
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return
                }

                // 角度不允许时强制竖屏
                if (!callback.isAngleAllowed(orientation)) {
                    val currentOrientation = activity.requestedOrientation
                    if (callback.isAutoRotateBlocked()) {
                        return
                    }
                    if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                    return
                }

                val currentOrientation = activity.requestedOrientation
                when {
                    // 横屏
                    orientation > 260 && orientation < 280 -> {
                        if (manualOrientation && currentOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            return
                        }
                        manualOrientation = false
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                    // 接近0度，交由系统决定方向
                    orientation > 350 || orientation < 10 -> {
                        if (manualOrientation && currentOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            return
                        }
                        manualOrientation = false
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    }
                    // 反向横屏
                    orientation > 80 && orientation < 100 -> {
                        if (manualOrientation && (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                                    currentOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        ) {
                            return
                        }
                        manualOrientation = false
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    }
                }
            }
        }

        // Initial state: the listener runs only if auto-rotate is already on when onCreate is
        // called.
        try {
            val isAutoRotate = Settings.System.getInt(
                activity.contentResolver,
                Settings.System.ACCELEROMETER_ROTATION
            ) == 1
            if (isAutoRotate) {
                orientationListener!!.enable()
            } else {
                orientationListener!!.disable()
            }
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * 处理用户手动设置旋转方向
     */
    fun handleUserSetOrientation(isLandscape: Boolean) {
        Logger.log(this, "keepon handleUserSetOrientation ")
        // The flag stays set until a matching sensor band clears it. For example, choosing
        // landscape and then tilting to 270 clears it.
        manualOrientation = true
        if (!isLandscape) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
}

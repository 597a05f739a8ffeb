package com.lorlanex.android.playercontroller.simple

import android.app.PictureInPictureParams
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.lorlanex.android.platform.BaseActivity

/**
 * A full-page video screen: it follows the size of the video, turns between portrait and landscape
 * (landscape hides the status bar) and can go on in picture-in-picture.
 */
abstract class BaseVideoActivity : BaseActivity() {

    private var videoWidth = 0
    private var videoHeight = 0

    /** Set when the user turned the screen himself, so the sensor no longer decides. */
    private var manualOrientation = false

    /** The view that holds the video; it fills the screen in landscape. */
    abstract fun getVideoRootView(): View

    /** Chooses the first orientation once the page is built. */
    abstract fun initOrientation()

    /** Wires the player; subclasses add their covers and listeners after this. */
    open fun init() {
    }

    override fun onInitScreenOrientation() {
        // The orientation follows the video, see initOrientation.
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initOrientation()
    }

    fun setVideoWidth(width: Int) {
        videoWidth = width
    }

    fun setVideoHeight(height: Int) {
        videoHeight = height
    }

    fun getVideoWidth(): Int = videoWidth

    fun getVideoHeight(): Int = videoHeight

    fun isLandscape(): Boolean =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    fun setManualOrientation(manual: Boolean) {
        manualOrientation = manual
    }

    fun toggleOrientation() {
        if (isLandscape()) switchToPortrait() else switchToLandscape()
    }

    fun switchToLandscape() {
        requestedOrientation = if (manualOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    fun switchToPortrait() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onHandleConfigurationChanged(newConfig: Configuration) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) onLandscape() else onPortrait()
    }

    /** Landscape: the status bar goes away and the video fills the screen. */
    open fun onLandscape() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        getVideoRootView().requestLayout()
    }

    open fun onPortrait() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        getVideoRootView().requestLayout()
    }

    fun isPipEnabled(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

    fun enterPipMode() {
        if (isPipEnabled()) {
            enterPictureInPictureMode(PictureInPictureParams.Builder().build())
        }
    }

    /** In picture-in-picture the video goes on while the page is paused. */
    open fun shouldKeepPlayingOnPause(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode
}

/*
 * Wraps Android picture-in-picture for video pages. It checks device support and the user's
 * per-app permission before entering, tracks isVisible and isInPipMode through the lifecycle, and
 * rebuilds the window's rewind, play-or-pause and fast-forward buttons. On creation it records
 * startTime and registers two receivers: a local one that finishes this page, and a
 * MediaButtonReceiver for the window's buttons. It then broadcasts its own startTime, so any other
 * live instance with a different startTime finishes. Player callbacks call
 * updatePictureInPictureActions, which only pushes new buttons while in picture-in-picture and
 * when pipParamsBuilder is set.
 */
package com.zaltenex.newclass.pip

import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.util.Rational
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.app.RemoteActionCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zaltenex.newclass.studycenter.base.StudyCenterBasePermissionActivity
import com.zaltenex.newclass.studycenter.courseschedule.video.VideoPlayer
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.studycenter.StudyCenterResources
import com.yy.android.educommon.log.Logger
import callback.Action

/**
 * Pip相关功能对外的封装层
 */
open class PipBaseActivity : StudyCenterBasePermissionActivity(), PipCallbacks.PipCallback {

    /**
     * True from onCreate, onStart or onNewIntent until onStop. tryEnterPip refuses while it is
     * false, and updatePictureInPictureActions stops early when it is false and the page is
     * finishing.
     */
    @JvmField
    var isVisible = false
    /**
     * Set from elapsedRealtime in onCreate and used as this instance's identity in finish
     * broadcasts; instances created at different moments carry different values.
     */
    private var startTime = 0L
    /**
     * Created at most once by registerMediaButtonReceiver with this activity as its callback, and
     * unregistered in onDestroy.
     */
    var mediaButtonReceiver: MediaButtonReceiver? = null
    @JvmField
    val views = mutableListOf<View>()
    @JvmField
    var pipEnabled = true
    protected var videoPlayer = VideoPlayer()
    /**
     * Nothing in this class assigns it; while it is null, neither button updates nor aspect-ratio
     * changes reach the system.
     */
    @JvmField
    var pipParamsBuilder: PictureInPictureParams.Builder? = null

    /**
     * 是否处于画中画模式
     */
    @JvmField
    var isInPipMode = false

    /**
     * True only on API 26 or later on a device that reports the picture-in-picture feature.
     */
    open fun isPipSupported(): Boolean {
        //只有在android 8.0及以上才能使用可缩放的子窗口
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        } else false
    }

    /**
     * 权限检查
     */
    protected fun enterPipMode(handleEnterPipMode: Action<Boolean>): Boolean {
        if (!isPipSupported()) {
            ToastUtils2.show(this, "该手机不支持画中画功能")
            return false
        }
        // Runs only after isPipSupported passed, so the API-26 app-op constant is safe to use
        // here.
        val appOpsManager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode: Int = appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
            applicationInfo.uid,
            packageName
        )
        // The user can turn picture-in-picture off for this app in system settings. In that case
        // the settings screen opens and false is returned, so the caller's action never runs.
        if (mode != AppOpsManager.MODE_ALLOWED) {
            val intent =
                Intent(Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS)
            // Starts the settings screen in its own task, apart from this page's back stack.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            return false
        }
        // Reached only when both checks pass; the caller decides how to enter and supplies the
        // result.
        return handleEnterPipMode.invoke()
    }

    override fun isAutoEnterPipEnabled(): Boolean {
        return false
    }

    private val finishReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("zaltenex.intent.action_action_finish_other_player_activity" == intent.action) {
                val retainStartTime =
                    intent.getLongExtra("retain_activity_time", startTime)
                // The sender also receives its own broadcast, because its receiver is registered
                // first; equal times mark it as the sender, and only other instances finish.
                if (retainStartTime != startTime) {
                    finish()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        isVisible = true
    }

    override fun onStart() {
        super.onStart()
        isVisible = true
    }

    override fun onStop() {
        // Cleared before super so code running during the stop already sees the page as hidden.
        isVisible = false
        super.onStop()
    }

    /**
     * 将activity带回前台
     */
    open fun bringAppToFront(context: Context?) {
        if (context == null) {
            return
        }
        val activityManager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val tasks: List<ActivityManager.AppTask> = activityManager.appTasks
        // Moves the first task whose base intent has the launcher category to the front. Tasks
        // with no categories are skipped, and if none match, nothing happens.
        for (task in tasks) {
            val baseIntent: Intent = task.taskInfo.baseIntent
            val categories: Set<String> = baseIntent.categories ?: continue
            if (categories.contains(Intent.CATEGORY_LAUNCHER)) {
                task.moveToFront()
                return
            }
        }
    }

    fun replaceFragment(containerViewId: Int, fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        // Adds rather than replaces, so fragments already in the container stay attached.
        transaction.add(containerViewId,fragment)
        transaction.commit()
    }

    /**
     * 显示 showFragment，并隐藏 hideFragment
     */
    fun showFragment(showFragment: Fragment?, hideFragment: Fragment? = null) {
        showFragment ?: return
        val transaction = supportFragmentManager.beginTransaction()
        hideFragment?.let {
            transaction.hide(it)
        }
        transaction.show(showFragment)
        transaction.commit()
    }

    fun showFragmentOrNothing(showFragment: Fragment?) {
        if (showFragment == null) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        // Hides the given fragment in its own committed transaction; null does nothing.
        transaction.hide(showFragment)
        transaction.commit()
    }

    fun setViewSize(
        view: View?,
        width: Int,
        height: Int
    ) {
        view ?: return
        // The view must already carry layout params. Assigning them back through view.layoutParams
        // is what makes the view lay out again at the new size.
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        layoutParams.height = height
        layoutParams.width = width
        view.layoutParams = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isVisible = true
        // Must be set before the broadcast below, since that broadcast carries it.
        startTime = SystemClock.elapsedRealtime()
        // Registered before sending, so the page's own broadcast arrives and is ignored because
        // the times match.
        registerFinishReceiver()
        registerMediaButtonReceiver()
        sendFinishOtherPlayerBroadcast()
    }

    /**
     * 进入子窗口
     */
    /** Whether the video played when the page went into picture-in-picture. */
    protected var playingBeforePip = false

    /** Keeps whether the video plays, and offers pause or play in the window accordingly. */
    fun savePlayStateBeforePip(isPlaying: Boolean) {
        playingBeforePip = isPlaying
        updatePictureInPictureActions(isPlaying)
    }

    /** Goes into picture-in-picture from the page's own button. */
    protected open fun enterPipMode(): Boolean = tryEnterPip()

    /**
     * Only marks the page as in picture-in-picture and does not ask the system to enter it.
     * Setting the flag early lets updatePictureInPictureActions push buttons before the system
     * reports the mode change.
     */
    protected open fun tryEnterPip(): Boolean {
        if (!isVisible) {
            return false
        }
        isInPipMode = true
        return true
    }

    override fun onDestroy() {
        // LocalBroadcastManager keeps one instance per application, so this is the same manager
        // the receiver was registered with through the activity.
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(finishReceiver)
        val mediaButtonReceiver = mediaButtonReceiver
        if (mediaButtonReceiver != null) {
            unregisterReceiver(mediaButtonReceiver)
        }
        super.onDestroy()
    }

    /**
     * 接收画中画控制按钮的广播
     */
    private fun registerMediaButtonReceiver() {
        val appContext = this
        // The null check makes repeated calls register only one receiver.
        if (mediaButtonReceiver == null) {
            mediaButtonReceiver = MediaButtonReceiver()
            // Lists the same four actions that createRemoteAction puts behind the window's
            // buttons.
            val filter = IntentFilter().apply {
                addAction("com.example.pip.START")
                addAction("com.example.pip.PAUSE")
                addAction("com.example.pip.FORWARD")
                addAction("com.example.pip.REWIND")
            }
            mediaButtonReceiver!!.setCallback(appContext)
            ContextCompat.registerReceiver(
                appContext,
                mediaButtonReceiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    private fun registerFinishReceiver() {
        val intentFilter = IntentFilter("zaltenex.intent.action_action_finish_other_player_activity")
        LocalBroadcastManager.getInstance(this).registerReceiver(
            finishReceiver,
            intentFilter
        )
    }

    private fun createBroadcastPendingIntent(action: String?): PendingIntent {
        val actionButtonIntent = Intent(action)
        // All buttons share one request code. Their PendingIntents stay distinct because each
        // intent has a different action, which is part of PendingIntent identity.
        return PendingIntent.getBroadcast(
            this,
            1365,
            actionButtonIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createRemoteAction(
        iconResID: Int,
        title: String, action: String?
    ): RemoteActionCompat? {
        // Below API 26 it returns null, and callers skip null actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // This intent will be sent when the user clicks on the action button in
            // Picture-in-Picture mode
            val actionIntent = createBroadcastPendingIntent(action)

            // Create the icon
            val icon = IconCompat.createWithResource(this, iconResID)
            // The title is used both as the button label and as its content description.
            return RemoteActionCompat(
                icon,
                title, title, actionIntent
            )
        }
        return null
    }

    protected open fun onPipClosed() {
        Log.i("5555555", "onClosePIPMode")
        // Runs when the user closes the window, so the page is finished instead of lingering
        // hidden.
        finish()
    }

    protected open fun onPipModeEntered() {
    }

    protected open fun onPipModeExited() {
    }

    private fun sendFinishOtherPlayerBroadcast() {
        val intent = Intent("zaltenex.intent.action_action_finish_other_player_activity")
        intent.putExtra("retain_activity_time", startTime)
        // Sent through applicationContext to the same app-wide local manager the receivers use.
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    override fun finish() {
        super.finish()
    }

    /**
     * 更新子窗口
     */
    protected fun updatePictureInPictureActions(isPlay: Boolean) {
        Logger.log(this, "keepon updatePictureInPictureActions isPlay=$isPlay")
        // Returns only when the page is both hidden and finishing; a hidden page that is still
        // alive continues to the next check.
        if (!isVisible && this.isFinishing) {
            return
        }
        // Outside picture-in-picture there are no window buttons to update.
        if (!isInPipMode) {
            return
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The list order is the order the buttons appear in the window: rewind, then play
                // or pause, then fast forward.
                val remoteActions: MutableList<RemoteAction?> = ArrayList()

                run {
                    val action = createRemoteAction(
                        StudyCenterResources.StudyCenterIcons.iconRewind,
                        "Rewind",
                        "com.example.pip.REWIND"
                    )
                    remoteActions.add(action?.toRemoteAction())
                }
                // false adds the START action and true adds the PAUSE action, so only one of the
                // two buttons is shown.
                if (!isPlay) {
                    val action = createRemoteAction(
                        StudyCenterResources.StudyCenterIcons.iconPlay,
                        "play",
                        "com.example.pip.START"
                    )
                    action?.toRemoteAction()?.apply { remoteActions.add(this) }
                } else {
                    val action = createRemoteAction(
                        StudyCenterResources.StudyCenterIcons.iconPause,
                        "pause",
                        "com.example.pip.PAUSE"
                    )
                    action?.toRemoteAction()?.apply { remoteActions.add(this) }
                }
                val fastForwardData = createRemoteAction(
                    StudyCenterResources.StudyCenterIcons.iconFastForward,
                    "Fast Forward",
                    "com.example.pip.FORWARD"
                )
                fastForwardData?.toRemoteAction()?.apply { remoteActions.add(this) }
                // If the builder is null, the list is built but never applied.
                pipParamsBuilder?.let {

                    it.setActions(remoteActions)

                    setPictureInPictureParams(it.build())
                }
            }
        } catch (e: Exception) {
            // Any exception is logged and swallowed, so the player callback that triggered the
            // update returns normally.
            Logger.e(this, "updatePictureInPictureActions", e)
        }
    }

    override fun onPipStateUnchanged() {

    }

    override fun onPipHidden() {

    }


    override fun onPlaybackPlayed() {
        // Playback running means the middle button shows pause.
        updatePictureInPictureActions(true)
    }

    override fun onPlaybackPaused() {
        // Playback paused means the middle button shows play.
        updatePictureInPictureActions(false)
    }

    /**
     * [level] Api 》= 26
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onPictureInPictureModeChanged(isInPipMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPipMode, newConfig)
        Log.i(
            "5555555",
            "onPictureInPictureModeChanged $isInPipMode / ${lifecycle.currentState}"
        )
        // Kept in step with the system so updatePictureInPictureActions knows whether to act.
        this.isInPipMode = isInPipMode
        if (!isInPipMode) {
            // A CREATED state while leaving means the activity is stopped, so this is treated as
            // the window being closed, and onPipClosed finishes the page. STARTED or any other
            // state is treated as returning to full screen.
            if (lifecycle.currentState == Lifecycle.State.CREATED) {
                onPipClosed()
            } else if (lifecycle.currentState == Lifecycle.State.STARTED) {
                onPipModeExited()
            } else {
                onPipModeExited()
            }
        } else {
            onPipModeEntered()
        }
    }

    /**
     *  仅仅支持Api 》= 26
     */
    protected open fun setPipAspectRatio(width: Int, height: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipParamsBuilder?.let {
                // For example, 1920 by 1080 yields the ratio 16:9; the ratio is applied at once by
                // rebuilding the params.
                it.setAspectRatio(Rational(width,height))
                setPictureInPictureParams(it.build())
            }
        }
    }
}

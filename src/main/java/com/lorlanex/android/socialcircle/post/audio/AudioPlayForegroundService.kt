/*
 * Keeps audio playback running as a foreground service with an ongoing media notification.
 * startService creates the notification channel and starts the service only while the
 * serviceIsCreate flag is clear. stopService posts STOP_SERVICE on EventBus, and the running
 * instance answers by calling shutdown. The service binds to itself when it is created; shutdown
 * pauses playback, stops the service, drops that binding and clears the flag.
 */
package com.lorlanex.android.socialcircle.post.audio

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.socialcircle.R
import de.greenrobot.event.EventBus
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 音频播放Service
 *
 */
class AudioPlayForegroundService : LifecycleService() {

    companion object {
        val TAG = "AudioPlayForegroundService"

        const val AUDIO_PLAY_CHANNEL_ID = "audio_play_channel"
        const val AUDIO_PLAY_CHANNEL_NAME = "播放音频"
        private const val NOTIFICATION_ID = 1001

        // 正在运行Notification
        val RUNNING_NOTIFY_ID = 1011

        val PLAY_ACTION: String = "play_media_action"
        val STOP_SERVICE = "audio_stop_service"

        /**
         * Process-wide flags. The first limits channel creation to once per process. The second
         * tells startService and stopService whether an instance exists; onCreate and
         * onStartCommand set it, and shutdown and onDestroy clear it.
         */
        @JvmStatic
        private var hasCreateNotificationChannel = AtomicBoolean(false)
        // 判断服务是否建立
        private var serviceIsCreate = AtomicBoolean(false)

        private var mMaxIDLEMinutes: Int = -1

        /**
         * Elapsed-realtime deadline read by checkIDLEShutdownTime; any value below 1 means no
         * deadline.
         */
        private var mIDLEShutdownTime = 0L
        private lateinit var mKeepAliveIntent: Intent
        private lateinit var mKeepAliveConnection: KeepAliveConnection
        private var mKeepServiceAlive = false

        @JvmStatic
        fun createChannels(context: Context) {
            // Channels exist only from Android O, so older versions return here, and the flag
            // skips repeat calls.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || hasCreateNotificationChannel.get()) {
                return
            }
            val notificationManager = context
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            //KEY：id; NAME: 名称; HIGH：重要性
            val mChannel = NotificationChannel(
                    AUDIO_PLAY_CHANNEL_ID,
                    AUDIO_PLAY_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH
            )
                mChannel.description = AUDIO_PLAY_CHANNEL_NAME
                mChannel.setShowBadge(false)
                notificationManager.createNotificationChannel(mChannel)
                hasCreateNotificationChannel.set(true)
        }

        @JvmStatic
        fun startService(context: Context) {
            createChannels(context)

            if (!serviceIsCreate.get()) {
                val service: Intent = Intent(context, AudioPlayForegroundService::class.java)
                service.action = PLAY_ACTION
                try {
                    // startForegroundService requires the service to call startForeground soon
                    // after it starts, and onCreate and onStartCommand both do so; a failure to
                    // start is printed and ignored.
                    ContextCompat.startForegroundService(context, service)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun stopService() {
            if (serviceIsCreate.get()) {
                // Posted only while an instance exists; onEventMainThread receives it on the main
                // thread.
                EventBus.getDefault().post(AppMessage(STOP_SERVICE, null))
            }
        }

    }

    private fun innerStartForeground() {
        val notification = NotificationCompat.Builder(this, AUDIO_PLAY_CHANNEL_ID)
                .setContentTitle("正在播放音频")
                .setSmallIcon(R.mipmap.ic_notification)
                .setAutoCancel(false)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build()

        // From Android Q, the media playback type is passed with the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                RUNNING_NOTIFY_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        } else {
            startForeground(RUNNING_NOTIFY_ID, notification)
        }
    }

    private fun notifyOnShutdown() {

    }

    override fun onCreate() {
        super.onCreate()
        serviceIsCreate.set(true)
        try {
            innerStartForeground()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Binding to itself with BIND_AUTO_CREATE keeps the service alive after stopSelf until
        // dismissKeepServiceAlive unbinds it.
        mKeepAliveIntent = Intent(
            this,
            AudioPlayForegroundService::class.java
        )
        mKeepAliveConnection = KeepAliveConnection()

        // Paired with unregister in onDestroy; without it, STOP_SERVICE would never reach
        // onEventMainThread.
        EventBus.getDefault().register(this)
        keepServiceAlive()
    }


    private fun notIDLE(): Boolean {
        var notIDLE = false
        // 播放中

        val audioPlayManager = SocialCircleAudioPlayManager.instance
        notIDLE = notIDLE || audioPlayManager.isInPlaybackState || audioPlayManager.isPlaying

        return notIDLE
    }


    private fun checkIDLEShutdownTime() {
        // Shuts down only when all three conditions hold: the player is idle, a deadline is set,
        // and the clock has reached it. With a deadline of 5000 and the clock at 4000, it returns.
        if (notIDLE()
                        || mIDLEShutdownTime < 1
                        || SystemClock.elapsedRealtime() < mIDLEShutdownTime
        ) {
            return
        }
        shutdown()
    }

    override fun onDestroy() {
        stopForeground(true)
        EventBus.getDefault().unregister(this)
        serviceIsCreate.set(false)
        super.onDestroy()
    }

    fun onEventMainThread(appMessage: AppMessage) {
        if (appMessage.type == STOP_SERVICE) {
            shutdown()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Calls startForeground again on every start command, even when the instance already
        // existed. START_NOT_STICKY means the system does not recreate the service after killing
        // it.
        try {
            innerStartForeground()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onStartCommand(intent, flags, startId)
        serviceIsCreate.set(true)

        return START_NOT_STICKY
    }

    private inner class KeepAliveConnection: ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // NOOP
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // NOOP
        }
    }

    private fun keepServiceAlive() {
        if (mKeepServiceAlive) return

        mKeepServiceAlive = true
        bindService(mKeepAliveIntent, mKeepAliveConnection, Context.BIND_AUTO_CREATE)
    }

    private fun dismissKeepServiceAlive() {
        if (mKeepServiceAlive) {
            mKeepServiceAlive = false
            unbindService(mKeepAliveConnection)
        }
    }

    /**
     * 停止服务的方法
     */
    fun shutdown() {
        // Pauses any playing audio, then stops itself and drops the self-binding; Android destroys
        // a service only after both the stop and the unbind.
        val audioPlayManager = SocialCircleAudioPlayManager.instance
        if (audioPlayManager.isPlaying) {
            audioPlayManager.pause()
        }
        stopSelf()
        notifyOnShutdown()
        dismissKeepServiceAlive()
        serviceIsCreate.set(false)
    }
}

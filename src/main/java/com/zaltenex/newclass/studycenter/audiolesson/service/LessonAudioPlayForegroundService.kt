/*
 * Keeps an audio lesson playing after its page is left, as a foreground service with an ongoing
 * notification. startPlayService starts it, and each start command puts it in the foreground. The
 * notification's title comes from the shared LessonAudioPlayManager's current item, read once when
 * the notification is built. When the manager's params are a CourseDetailParams, tapping the
 * notification reopens AudioLessonDetailActivity. The static runningService lets stopPlayService
 * reach the live instance without a binder.
 */
package com.zaltenex.newclass.studycenter.audiolesson.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.zaltenex.newclass.studycenter.audiolesson.AudioLessonDetailActivity
import com.zaltenex.newclass.studycenter.audiolesson.play.LessonAudioPlayManager
import com.lorlanex.android.studycenter.R
import com.yy.android.educommon.log.Logger

/**
 * Keeps an audio lesson playing after its page is left: a foreground service whose notification
 * names the lesson playing and opens its page again when tapped.
 */
class LessonAudioPlayForegroundService : Service() {

    override fun onCreate() {
        super.onCreate()
        // Published so stopPlayService can stop this instance.
        runningService = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A service started with startForegroundService must call startForeground soon after, so
        // it is done on every start command. START_NOT_STICKY means the system does not recreate
        // the service after killing it.
        startForeground(NOTIFICATION_ID, buildNotification())
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // Clears the reference only if it still points here, so a newer instance is not dropped.
        if (runningService === this) {
            runningService = null
        }
        super.onDestroy()
    }

    private fun buildNotification(): android.app.Notification {
        // Android O and later require a channel, and creating an existing channel again changes
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
            )
        }
        // The manager's getInstance throws before init, so this checks first; without a manager or
        // item, the title falls back to the channel name.
        val manager = if (LessonAudioPlayManager.isInitialized()) LessonAudioPlayManager.getInstance() else null
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_notification)
            .setContentTitle(manager?.currentItem?.name ?: CHANNEL_NAME)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
        // Only CourseDetailParams can reopen the detail page; other params leave the notification
        // without a tap action.
        val params = manager?.goodsParams as? com.lorlanex.android.service.studycenter.params.CourseDetailParams
        if (params != null) {
            val intent = Intent(this, AudioLessonDetailActivity::class.java)
                .putExtra("intent_params", params)
                .putExtra("extra_from_notification", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions;
            // FLAG_UPDATE_CURRENT puts the latest params in the existing intent.
            builder.setContentIntent(
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )
        }
        return builder.build()
    }

    companion object {
        private const val CHANNEL_ID = "lesson_audio_play_channel"
        private const val CHANNEL_NAME = "音频课播放"
        private const val NOTIFICATION_ID = 1012

        /**
         * Null whenever no instance is between onCreate and onDestroy.
         */
        private var runningService: LessonAudioPlayForegroundService? = null

        @JvmStatic
        fun startPlayService(context: Context) {
            try {
                // Any exception from the start request is logged and swallowed, so callers never
                // see it.
                ContextCompat.startForegroundService(context, Intent(context, LessonAudioPlayForegroundService::class.java))
            } catch (e: Exception) {
                Logger.error(this, "keepon startPlayService ", e)
            }
        }

        @JvmStatic
        fun stopPlayService() {
            // Does nothing when no instance is running.
            runningService?.let {
                it.stopForeground(true)
                it.stopSelf()
            }
        }
    }
}

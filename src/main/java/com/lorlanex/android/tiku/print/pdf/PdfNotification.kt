/*
 * Posts or updates an ongoing progress notification for PDF generation under the same id and
 * channel the generating service uses for its foreground notification. Each call therefore
 * replaces what is shown there instead of adding a new notification.
 */
package com.lorlanex.android.tiku.print.pdf

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.tanodxyz.itext722g.R

class PdfNotification(context: Context) {
    private val context: Context = context
    private var notificationManager: NotificationManagerCompat

    init {
        notificationManager = NotificationManagerCompat.from(context)
    }

    fun showProgress(title: String, subText: String, progress: Int, max: Int) {
        val builder =
            NotificationCompat.Builder(context, CHANNEL_ID)
        builder.setSmallIcon(R.drawable.platform_loading_dialog_progress_animation)
        builder.setOngoing(true)
        builder.setContentTitle(title)
        builder.setSubText(subText)
        // The false flag makes the bar determinate, filled to progress out of max.
        builder.setProgress(max, progress, false)
        val notification = builder.build()
        // FLAG_ONGOING_EVENT is also set on the built notification, which keeps it from being
        // swiped away.
        notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    companion object NotificationHelper {
        const val CHANNEL_ID = "pdf_create_channel_id"
        const val NOTIFICATION_ID = 2
    }

}

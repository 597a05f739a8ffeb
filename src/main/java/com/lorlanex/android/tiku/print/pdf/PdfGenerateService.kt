/*
 * Runs a foreground service that downloads a font file and then renders the questions held in
 * PrintSession into a PDF, reporting each stage as a PDFCreateEvent on the default EventBus.
 * Callers start it through startPdfService. onCreate puts up the foreground notification, and
 * onStartCommand reads PrintSession.lazyInstance.pdfData and hands it to downloadFontAndGenerate.
 * The DownloadTask observer turns download callbacks into EventBus posts, and on finish it calls
 * createPdf with the font path, where PdfCreator reports back through PdfCallback. Nothing in this
 * class stops the service; stopPdfService does that from outside.
 */
package com.lorlanex.android.tiku.print.pdf

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.print.PrintSession
import com.lorlanex.android.tiku.print.pdf.download.DownloadTask
import com.lorlanex.android.tiku.print.pdf.download.PDFCreateEvent
import com.lorlanex.android.tiku.print.pdf.download.PDFCreateEvent.PdfStatus
import com.lorlanex.android.tiku.print.pdf.download.PdfCreateListener
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.yy.android.educommon.log.Logger
import de.greenrobot.event.EventBus
import java.text.SimpleDateFormat
import java.util.Locale

class PdfGenerateService : Service() {
    companion object ServiceLauncher {
        @JvmStatic
        fun startPdfService(context: Context) {
            try {
                // startForegroundService requires the service to call startForeground soon
                // afterwards, which onCreate does on API 26 and up. If the start throws, the error
                // is logged and a TYPE_CREATE_FAILED event is posted, so listeners see the same
                // failure as a failed build.
                ContextCompat.startForegroundService(context, Intent(context, PdfGenerateService::class.java))
            } catch (e: Exception) {
                Logger.error("", e)
                EventBus.getDefault().post(PDFCreateEvent().apply {
                    status = PdfStatus.TYPE_CREATE_FAILED
                    message = "生成PDF失败"
                })
            }
        }

        @JvmStatic
        fun stopPdfService(context: Context) {
            try {
                context.stopService(Intent(context, PdfGenerateService::class.java))
            } catch (e: Exception) {
            }
        }
    }

    private var notification: PdfNotification? = null
    /**
     * Produces a timestamp with unpadded month and day and a zero-padded hour and minute joined by
     * an underscore, in the device's default locale. It becomes the last part of the PDF file
     * name.
     */
    private val fileNameFormat = SimpleDateFormat("yyyy年M月d日HH_mm", Locale.getDefault())


    // The font file is downloaded first; the PDF is generated once it is available.
    private fun downloadFontAndGenerate(pdfPrintData: PdfPrintData?) {
        // A new DownloadTask is made on every start command, and its outcome arrives only through
        // the listener assigned below.
        val downloadTask = DownloadTask(
            applicationContext,
            "https://fonts.example/NotoSansSC-VF.ttf",
            "https://fonts.example",
            17773132
        )

        downloadTask.listener = object : DownloadTask.DownloadObserver {
            override fun onStart() {
                EventBus.getDefault().post(PDFCreateEvent().apply {
                    status = PdfStatus.TYPE_DOWNLOAD_FONT
                    message = "开始下载PDF字体库文件"
                })
            }

            override fun onProgress(read: Long, total: Long) {
                EventBus.getDefault().post(PDFCreateEvent().apply {
                    status = PdfStatus.TYPE_DOWNLOAD_PROGRESS
                    // The percentage is computed in Long before narrowing. For example, a read of
                    // 512 out of a total of 2048 gives 51200 / 2048 = 25.
                    progress = (read * 100 / total).toInt()
                })

            }

            override fun onFinish(destFile: String) {
                // PDF creation begins only after a finished download. An error ends the flow with
                // a TYPE_DOWNLOAD_FONT_FAILED event and no PDF.
                createPdf(destFile, pdfPrintData)
            }

            override fun onError(downloadError: DownloadTask.DownloadError) {
                EventBus.getDefault().post(PDFCreateEvent().apply {
                    status = PdfStatus.TYPE_DOWNLOAD_FONT_FAILED
                    message = "下载字体文件失败"
                })
            }
        }
        downloadTask.start()
    }

    private fun createPdf(fontPath: String, pdfPrintData: PdfPrintData?) {
        EventBus.getDefault().post(PDFCreateEvent().apply {
            status = PdfStatus.TYPE_CREATE_PAD_START
            message = "开始生成PDF"
        })
        // A new PdfCreator is made for each build, with a PdfCallback that turns the creator's
        // progress, errors and completion into EventBus posts.
        val pdfCreator = PdfCreator(PdfCallback())
        // When pdfPrintData is null, only the start event above is posted and no PDF is built.
        pdfPrintData?.let {
            val pdfFilePath = PdfPaths.getPdfFilePath(
                applicationContext, "${it.pdfTitle}错题打印_${
                    fileNameFormat.format(
                        System.currentTimeMillis()
                    )
                }"
            )
            // The document title passed here is the data's title with the same suffix as the file
            // name but no timestamp. The question list and the downloaded font path are passed
            // along with it.
            pdfCreator.createPdfAsync(
                applicationContext,
                it.pdfTitle + "错题打印",
                pdfFilePath,
                it.printQuestion,
                fontPath
            )
        }
    }

    override fun onCreate() {
        // Foreground is entered before anything else to satisfy a start made with
        // startForegroundService. Below API 26 startForegroundNotification does nothing, so the
        // service runs as an ordinary background service.
        startForegroundNotification()
        notification = PdfNotification(this)
        super.onCreate()
    }

    override fun onDestroy() {
        // STOP_FOREGROUND_REMOVE needs API 24. Older versions use the boolean overload, where true
        // also removes the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        super.onDestroy()
    }


    private fun startForegroundNotification() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // This id matches PdfNotification.CHANNEL_ID, so that class's progress notifications
            // go to the channel created here.
            val channelId = "pdf_create_channel_id"
            val channel = NotificationChannel(
                channelId, "PDF生成",
                NotificationManager.IMPORTANCE_LOW
            )
            val manager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
            val notification = Notification.Builder(
                this, channelId
            )
                .setWhen(System.currentTimeMillis())
                .setContentTitle("PDF").setContentText("PDF生成中...")
                .setSmallIcon(R.mipmap.ic_launcher)
                .build()
            // From API 29 a foreground service type is passed, data sync here. Earlier versions
            // take no type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Using PdfNotification.NOTIFICATION_ID means a later showProgress call replaces
                // this notification's content.
                startForeground(
                    PdfNotification.NOTIFICATION_ID,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                )
            } else {
                startForeground(PdfNotification.NOTIFICATION_ID, notification)
            }
        }
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // Every start command runs this again and starts a fresh font download and PDF build with
        // whatever pdfData PrintSession holds at that moment.
        startForegroundNotification()
        downloadFontAndGenerate(PrintSession.lazyInstance.pdfData)
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Binding is not supported, so the service is driven only through start and stop.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * As a nested class it holds no reference to the service and only posts events.
     */
    class PdfCallback : PdfCreateListener {
        override fun onProgressUpdate(value: Int) {
            EventBus.getDefault().post(PDFCreateEvent().apply {
                status = PdfStatus.TYPE_PROGRESS
                progress = value
            })
        }

        override fun onError(throwable: Throwable) {
            EventBus.getDefault().post(PDFCreateEvent().apply {
                status = PdfStatus.TYPE_CREATE_FAILED
                message = "生成PDF失败"
            })
            Logger.error("", throwable)
        }

        override fun onComplete(pdfPath: String?) {
            EventBus.getDefault().post(PDFCreateEvent().apply {
                status = PdfStatus.TYPE_FINISH
                // pdfPath may be null and is passed on unchanged as filePath.
                filePath = pdfPath
            })
        }

    }


}

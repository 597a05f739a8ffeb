/*
 * Gets a lesson note's PDF from the server and shows it. loadPdfUrl asks for the file's URL with
 * the ids from the intent, download fetches the file through DownloadTask and shows its progress,
 * and onFinish opens the file in PdfViewActivity. tvAction does two jobs: it is disabled while
 * loading, retries after a failure, and once pdfFilePath is set it opens the saved file instead of
 * downloading again. onFailed is shared by every failure path.
 */
package com.zaltenex.newclass.cspro.questionset.v7.pdfdownload

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import com.android.tiku.fireman.R
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.tiku.print.pdf.download.DownloadTask
import com.lorlanex.android.tiku.ui.pdf.PdfViewActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.velrono.data.DataManager
import com.velrono.data.server.sc.reponse.SCBaseResponseRes
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity
import com.yy.android.educommon.log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * 笔记PDF下载：asks the server for the PDF made from a lesson note, downloads it into the app's PDF
 * folder and opens it under the note's share name.
 */
class QuestionPDFDownloadActivity : StudyCenterBaseActivity() {

    companion object {
        private const val EXTRA_GOODS_ID = "extra_goods_id"
        private const val EXTRA_PRODUCT_ID = "extra_product_id"
        private const val EXTRA_NOTE_ID = "extra_note_id"
        private const val EXTRA_VIDEO_RES_ID = "extra_video_res_id"
        private const val EXTRA_PDF_SHARE_NAME = "extra_pdf_share_name"

        @JvmStatic
        fun start(context: Context, goodsId: Int, productId: Long, noteId: Long, videoResId: Long, pdfShareName: String?) {
            val intent = Intent(context, QuestionPDFDownloadActivity::class.java).apply {
                putExtra(EXTRA_GOODS_ID, goodsId)
                putExtra(EXTRA_PRODUCT_ID, productId)
                putExtra(EXTRA_NOTE_ID, noteId)
                putExtra(EXTRA_VIDEO_RES_ID, videoResId)
                putExtra(EXTRA_PDF_SHARE_NAME, pdfShareName)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var tvStatus: TextView
    private lateinit var tvAction: TextView
    private lateinit var progressBar: ProgressBar
    /**
     * Falls back to the built-in note-PDF name when the caller passes null. It names both the
     * shown file and the opened PDF.
     */
    private var pdfShareName: String = ""
    /** The downloaded file, once there is one. */
    private var pdfFilePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_pdf_download)
        // Must run before the file-name line below, which shows this name with .pdf added.
        pdfShareName = intent.getStringExtra(EXTRA_PDF_SHARE_NAME) ?: getString(R.string.s10video_note_pdf)
        tvStatus = findViewById(R.id.tv_status)
        tvAction = findViewById(R.id.tv_action)
        progressBar = findViewById(R.id.progress_bar)
        findViewById<TextView>(R.id.tv_file_name).text = "$pdfShareName.pdf"
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Before any download finishes, pdfFilePath is null, so the tap reloads; after one has
        // finished, the tap opens the saved file.
        tvAction.setOnClickListener { view ->
            val path = pdfFilePath
            if (path != null) {
                PdfViewActivity.start(this, path, pdfShareName, true)
            } else {
                loadPdfUrl()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        loadPdfUrl()
    }

    /**
     * Resets the button and progress first, so a retry starts from a disabled, empty state.
     */
    private fun loadPdfUrl() {
        tvAction.isEnabled = false
        tvAction.text = ""
        progressBar.progress = 0
        tvStatus.setText(R.string.s10video_pdf_loading)
        compositeSubscription.add(
            DataManager.getInstance().studyCenterApi
                .getCourseNotePdfUrl(AccountUtils.getToken(), intent.getIntExtra(EXTRA_GOODS_ID, 0),
                    intent.getLongExtra(EXTRA_PRODUCT_ID, 0L).toInt(), intent.getLongExtra(EXTRA_NOTE_ID, 0L),
                    intent.getLongExtra(EXTRA_VIDEO_RES_ID, 0L))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<SCBaseResponseRes<String>>() {
                    override fun onNext(res: SCBaseResponseRes<String>) {
                        val url = res.data
                        // A success with a null or empty URL counts as a failure, like a failed
                        // response.
                        if (res.isSuccessful && !url.isNullOrEmpty()) {
                            download(url)
                        } else {
                            onFailed()
                        }
                    }

                    override fun onError(e: Throwable) {
                        Logger.error(this@QuestionPDFDownloadActivity, "getCourseNotePdfUrl", e)
                        onFailed()
                    }

                    override fun onComplete() {}
                })
        )
    }

    private fun download(url: String) {
        val baseUrl = url.substring(0, url.indexOf('/', url.indexOf("//") + 2).takeIf { it > 0 } ?: url.length) + "/"
        val task = DownloadTask(applicationContext, url, baseUrl, -1L)
        task.setListener(object : DownloadTask.DownloadObserver {
            override fun onStart() {
                tvStatus.text = getString(R.string.s10video_pdf_downloading, 0)
            }

            override fun onProgress(downloadSize: Long, fileSize: Long) {
                if (fileSize > 0) {
                    // Worked in Long before narrowing, so large files do not overflow: 512 of 2048
                    // bytes gives 25. Updates with an unknown size (0) are skipped.
                    val percent = (downloadSize * 100 / fileSize).toInt()
                    progressBar.progress = percent
                    tvStatus.text = getString(R.string.s10video_pdf_downloading, percent)
                }
            }

            override fun onFinish(apkFilePath: String) {
                // Nothing is stored or shown once the screen is finishing.
                if (isFinishing) return
                pdfFilePath = apkFilePath
                progressBar.progress = 100
                tvStatus.setText(R.string.s10video_pdf_done)
                tvAction.isEnabled = true
                tvAction.setText(R.string.s10video_open)
                // Opens the file straight away; the 打开 button lets the user open it again later.
                PdfViewActivity.start(this@QuestionPDFDownloadActivity, apkFilePath, pdfShareName, true)
            }

            override fun onError(mError: DownloadTask.DownloadError) {
                onFailed()
            }
        })
        task.start()
    }

    private fun onFailed() {
        // Re-enables the button as a retry; a failure after the screen is finishing is ignored.
        if (isFinishing) return
        tvStatus.setText(R.string.s10video_pdf_failed)
        tvAction.isEnabled = true
        tvAction.setText(R.string.s10video_retry)
    }
}

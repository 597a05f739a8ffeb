/*
 * Shows a search-result link in a bottom sheet, either as a WebView page or, when the URL text
 * contains ".pdf" or ".PDF", as a PDF that is downloaded and then drawn in an embedded PDF view.
 * The fragment registers itself as the WebView callback and as the PDF view's load, page and error
 * listener, so both paths report into the same progress bar and status view. A PdfDownloader is
 * created on the first PDF load and reused for retries. If the downloader reports an error, the
 * link is handed to an outside app and the sheet closes.
 */
package com.lorlanex.android.ai.agent.list.searchresult

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.listener.OnTapListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorlanex.android.ai.agent.R
import com.lorlanex.android.ai.agent.utils.ExternalPdfOpener
import com.lorlanex.android.ai.agent.utils.download.PdfDownloader
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.HqWebView
import com.shockwave.pdfium.PdfDocument
import com.yy.android.educommon.log.Logger

import databinding.SearchResultBrowserBinding

import java.io.File

import org.apache.commons.io.FilenameUtils

import account.AccountManager

/**
 * url chooses the WebView or PDF path in onCreateView; a height of zero or less falls back to
 * 600dp in computePeekHeight.
 */
class AiAgentSearchResultBrowserDialog @JvmOverloads constructor(
    var url: String? = null,
    var title: String? = null,
    var height: Int = 0
) : BottomSheetDialogFragment(),
    HqWebView.WebViewCallback, OnPageErrorListener, OnLoadCompleteListener,
    OnPageChangeListener {

    private lateinit var binding: SearchResultBrowserBinding
    private var downloader: PdfDownloader? = null
    /**
     * Set by onReceivedError and cleared by onPageStarted, so onPageFinished for a failed page
     * leaves the error view showing.
     */
    private var pageLoadFailed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the dialog is built, so the custom bottom-sheet theme applies
        // to it.
        setStyle(STYLE_NORMAL, R.style.Content_Search_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchResultBrowserBinding.inflate(layoutInflater)
        // Registered before loadUrl below, so the first load already reports progress and errors
        // to this fragment.
        binding.webView.setCallBack(this)
        // Tapping the error view retries the PDF download or the WebView page; onReceivedError
        // shows it and onPageFinished hides it again unless the load failed.
        binding.statusView.setOnClickListener {
            binding.statusView.hide()
            val current = url
            // This is a substring test: "h/x.pdf?sig=1" takes the download path, while ".Pdf" goes
            // to the WebView.
            if (current != null && (current.contains(".pdf") || current.contains(".PDF"))) {
                downloadPdf(current)
            } else {
                binding.webView.reload()
            }
        }
        url?.let {
            if (it.contains(".pdf") || it.contains(".PDF")) {
                downloadPdf(it)
            } else {
                binding.webView.loadUrl(it)
            }
        }
        // Starts hidden; onProgressChanged or download progress makes it visible.
        binding.progressBar.visibility = View.GONE
        binding.progressBar.setMax(100)
        Logger.info(this, "keepon onCreateView url=$url")
        binding.titleView.text = title
        binding.closeView.setOnClickListener { dismiss() }

        return binding.root
    }

    override fun onDestroy() {
        // Releases the downloader when the fragment is torn down without going through dismiss.
        downloader?.handleDestroy()
        super.onDestroy()
    }

    override fun dismiss() {
        // Releases the downloader when the user or code closes the sheet.
        downloader?.handleDestroy()
        super.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView; the lateinit binding still holds the WebView, so it can
        // be destroyed here.
        binding.webView.destroy()
    }

    private fun computePeekHeight(): Int {
        // Example: height 0 on a screen with density 2.0 gives 1200px; height 900 is used as is.
        return if (height > 0) height else DensityUtils.dp2px(requireContext(), 600f)
    }

    override fun onStart() {
        super.onStart()
        // Sizing happens after super.onStart, once the dialog's sheet view exists; each early
        // return keeps the default sizing.
        val d = (dialog as? BottomSheetDialog) ?: return
        val bottomSheet = d.delegate.findViewById<ViewGroup>(
            com.google.android.material.R.id.design_bottom_sheet
        ) ?: return
        val behavior = d.behavior
        // Peek height and layout height get the same value, so the sheet opens at that fixed
        // height.
        behavior.peekHeight = computePeekHeight()
        val lp = bottomSheet.layoutParams as? CoordinatorLayout.LayoutParams ?: return
        lp.height = computePeekHeight()
        bottomSheet.layoutParams = lp
    }


    override fun shouldInterceptRequest(
        view: WebView?,
        url: String?
    ): WebResourceResponse? {
        // Returning null lets the WebView fetch every request itself.
        return null
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        pageLoadFailed = false
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (!pageLoadFailed) {
            binding.statusView.hide()
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?
    ): Boolean {
        // Returning false lets the WebView follow links inside the sheet.
        return false
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Adds a head start of 10: page progress 30 shows 40, and 95 gives 105, which ProgressBar
        // clamps to the max of 100.
        binding.progressBar.setProgress(newProgress + 10)
        // The bar hides only at exactly 100; any lower value shows it.
        if (newProgress == 100) {
            binding.progressBar.visibility = View.GONE
        } else {
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        pageLoadFailed = true
        // The pageLoadFailed flag keeps this view up past the onPageFinished that follows.
        binding.statusView.showEmptyView()
    }

    override fun onPageError(page: Int, t: Throwable?) {
    }

    override fun loadComplete(nbPages: Int) {
        val meta = binding.pdfView.documentMeta
        printBookmarksTree(binding.pdfView.tableOfContents, "-")
    }

    override fun onPageChanged(page: Int, pageCount: Int) {

    }

    /**
     * Walks the bookmark tree depth first, adding one "-" to sep for each level it goes down.
     */
    fun printBookmarksTree(tree: List<PdfDocument.Bookmark>, sep: String) {
        for (b in tree) {
            if (b.hasChildren()) {
                printBookmarksTree(b.children, "$sep-")
            }
        }
    }

    private fun loadPdf(filePath: String) {
        val pdfFile = File(filePath)
        // A missing file shows a toast and the retry view and returns before the PDF view is made
        // visible.
        if (!pdfFile.exists()) {
            ToastUtils2.show(context, "pdf文件不存在，读取失败！")
            showEmptyView()
            return
        }
        binding.pdfView.visibility = View.VISIBLE
        binding.statusView.visibility = View.GONE
        val context = context ?: return
        // Opens on the first page, fits pages to both width and height, scrolls vertically and
        // snaps to page edges, skips annotations, and sends load, page and error events to this
        // fragment.
        binding.pdfView.fromFile(pdfFile)
            .defaultPage(0)
            .onPageChange(this)
            .enableAnnotationRendering(false)
            .onLoad(this)
            .scrollHandle(
                DefaultScrollHandle(context)
            )
            .spacing(0)
            .onPageError(this)
            .pageFitPolicy(
                FitPolicy.BOTH
            )
            .pageSnap(true)
            .swipeHorizontal(false)
            .onTap(tapListener)
            .load()
    }

    private fun showEmptyView() {
        binding.statusView.showEmptyView()
    }

    /**
     * The lambda's result comes from ignoreTouch, which is false for every action, so taps are not
     * consumed.
     */
    private val tapListener = OnTapListener { e ->
        ignoreTouch(e)

    }

    private fun downloadPdf(url: String) {
        val context = context ?: return
        // Created once and kept, so a retry from the status view reuses the same downloader.
        if (downloader == null) {
            downloader = PdfDownloader(context, true)
        }

        downloader!!.download(url, object : PdfDownloader.Callback {
            override fun onStartDownload(url: String) {
                val fileName = FilenameUtils.getName(url)
                AccountManager.downloadTaskManager().addTask(
                    context,
                    url,
                    PdfDownloader.categoryId,
                    fileName,
                    PdfDownloader.getSavePath(context),
                    "pdf下载",
                    AiAgentSearchResultBrowserDialog::class.java.name,
                    true
                )
                Logger.info(this, "keepon onStartDownload ")
            }

            override fun onDownLoadResume(url: String) {
                Logger.info(this, "keepon onDownLoadResume ")
            }

            override fun onDownLoadPause(url: String) {
                Logger.info(this, "keepon onDownLoadPause ")
                // A pause shows the retry view; tapping it calls downloadPdf again.
                showEmptyView()
            }

            override fun onDownLoadFailed(url: String?, throwable: Throwable) {
                showEmptyView()
                Logger.error(this, "keepon onDownLoadFailed url=$url")
            }

            override fun onDownLoadProgress(progress: Int) {
                // Download progress shares the bar whose max of 100 is set in onCreateView.
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.setProgress(progress)
            }

            override fun onDownLoadSuccess(url: String, filePath: String) {
                Logger.info(this, "keepon onDownLoadSuccess url=$url")
                binding.progressBar.visibility = View.GONE
                // The bar is hidden before rendering, and loadPdf swaps the status view for the
                // PDF view.
                loadPdf(filePath)
            }

            override fun onDownLoadError(url: String, status: Int): Boolean {
                //打开第三方插件阅读
                Logger.error(this, "keepon onDownLoadError status=$status ")
                // Reads the fragment's context again at callback time, because the fragment may be
                // detached by then; if it is null, nothing is opened.
                val context = this@AiAgentSearchResultBrowserDialog.context
                if (context != null) {
                    openPdfExternally(context, url)
                }
                return true
            }

            override fun onAddDownloadFailed(url: String?, throwable: Throwable) {
                Logger.info(this, "keepon onAddDownloadFailed ")
                // Clears the bar and shows the retry view when the task could not be added.
                binding.progressBar.visibility = View.GONE
                showEmptyView()
            }

        })
    }

    private fun ignoreTouch(e: MotionEvent?): Boolean {
        // Every branch returns false whatever the action is.
        return when (e!!.action) {
            MotionEvent.ACTION_DOWN -> {
                false
            }
            MotionEvent.ACTION_UP -> {
                false
            }
            else -> {
                false
            }
        }
    }

    /**
     * 外部应用打开 PDF，并关闭当前 BottomSheet。
     */
    fun openPdfExternally(context: Context, pdfUrl: String) {
        ExternalPdfOpener.open(context, pdfUrl)
        // Calls the dismiss override above, so the downloader is released as well.
        dismiss()
    }
}

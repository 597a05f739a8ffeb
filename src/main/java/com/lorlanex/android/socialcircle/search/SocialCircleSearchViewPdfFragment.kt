/*
 * Shows a document found by a circle search. The fragment's whole view is a PDFView. Once the view
 * exists, it downloads the file's address through PdfDownloader and loads the saved file into the
 * view from its first page. A bad address or any download failure only shows a toast, and the
 * downloader is released when the view goes. share() hands the file's address to another app
 * through FileActionHelper.
 */
package com.lorlanex.android.socialcircle.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.github.barteksc.pdfviewer.PDFView
import com.lorlanex.android.ai.agent.utils.download.PdfDownloader
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.socialcircle.search.model.SocialCircleSearchViewParams
import com.lorlanex.android.socialcircle.utils.FileActionHelper
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import listener.IShareListener
import java.io.File

/** Shows a document a circle search found: it is downloaded, then shown page by page. */
class SocialCircleSearchViewPdfFragment : Fragment(), IShareListener {

    private val searchParams: SocialCircleSearchViewParams? by lazy {
        arguments?.getParcelable<SocialCircleSearchViewParams>("circle_search_params")
    }
    private var downloader: PdfDownloader? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return PDFView(inflater.context, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // playUrl is used only when fileUrl is null, not when it is empty. A fileUrl of ""
        // therefore ends in the invalid-address toast even when playUrl is set.
        val url = searchParams?.fileModel?.fileUrl ?: searchParams?.fileModel?.playUrl
        if (url.isNullOrEmpty()) {
            ToastUtils2.show(requireContext(), "文件地址无效")
            return
        }
        val pdfDownloader = PdfDownloader(requireContext(), true)
        // Kept so onDestroyView can release it. It stays null when the address was invalid.
        downloader = pdfDownloader
        pdfDownloader.download(url, object : PdfDownloader.Callback {
            override fun onStartDownload(url: String) {}
            override fun onDownLoadResume(url: String) {}
            override fun onDownLoadPause(url: String) {}
            override fun onDownLoadProgress(progress: Int) {}

            override fun onDownLoadSuccess(url: String, filePath: String) {
                (view as PDFView).fromFile(File(filePath)).defaultPage(0).load()
            }

            // Every failure path, here and below, ends in the same toast.
            override fun onDownLoadError(url: String, status: Int): Boolean {
                onLoadFailed()
                return true
            }

            override fun onDownLoadFailed(url: String?, throwable: Throwable) = onLoadFailed()

            override fun onAddDownloadFailed(url: String?, throwable: Throwable) = onLoadFailed()
        })
    }

    private fun onLoadFailed() {
        // A callback can arrive after the fragment has left its activity. context is null then, so
        // the toast is skipped instead of throwing as requireContext would.
        context?.let { ToastUtils2.show(it, "文件加载失败") }
    }

    override fun onDestroyView() {
        // Released before super, while the view still exists.
        downloader?.handleDestroy()
        super.onDestroyView()
    }

    /** Shares the document by handing it to the app the user picks. */
    override fun share() {
        // Uses fileUrl only, without the playUrl fallback. A null or empty fileUrl makes openFile
        // show its own toast and return, and passing true makes the user pick the app.
        FileActionHelper.openFile(requireActivity(), searchParams?.fileModel?.fileUrl, searchParams?.fileModel?.fileType, true)
    }

    companion object {
        fun newInstance(params: SocialCircleParams, searchParams: SocialCircleSearchViewParams): SocialCircleSearchViewPdfFragment {
            return SocialCircleSearchViewPdfFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("intent_params", params)
                    putParcelable("circle_search_params", searchParams)
                }
            }
        }
    }
}

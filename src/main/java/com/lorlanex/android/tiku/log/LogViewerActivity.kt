/*
 * Hosts a log viewer made of a horizontal RecyclerView of log file names and a WebView that shows
 * the chosen file's text. onCreate inflates the binding and configures both views, then hands
 * loading to a presenter. The presenter reaches the views back through getRecyclerView and
 * getWebView. onDestroy detaches the presenter.
 */
package com.lorlanex.android.tiku.log

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LogViewerBinding
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import java.io.File
import kotlin.jvm.JvmStatic

class LogViewerActivity : AppBaseActivity(), LogViewerContract.LogView {
    private lateinit var binding: LogViewerBinding
    private var presenter: LogViewerContract.LogPresenter<LogViewerContract.LogView>? = null
    private val logFiles = ArrayList<File>()

    override fun onInitScreenOrientation() {
        // Intentionally left empty.
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding.logRecyclerView
    }

    override fun getWebView(): WebView? {
        return binding.logWebView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LogViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Items scroll sideways, and the decoration adds a 10dp gap to the right of every item.
        binding.logRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.logRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.right = DensityUtils.dp2px(this@LogViewerActivity, 10f)
            }
        })

        // A wide viewport plus the built-in zoom controls let the rendered log be zoomed in and
        // out.
        binding.logWebView.settings.apply {
            useWideViewPort = true
            setSupportZoom(true)
            builtInZoomControls = true
        }

        // The presenter must be attached before loadLogFiles, since it sets the adapter through
        // the attached view. Binding is already assigned at this point, so getRecyclerView does
        // not touch an uninitialized lateinit.
        presenter = LogViewerPresenter()
        presenter?.apply {
            onAttach(this@LogViewerActivity)
            loadLogFiles(this@LogViewerActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDetach()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LogViewerActivity::class.java))
        }
    }
}

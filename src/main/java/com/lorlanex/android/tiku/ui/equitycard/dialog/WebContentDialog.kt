/*
 * Shows a bottom-anchored dialog whose WebView displays HTML content loaded from `jsStr`.
 * `onCreate` inflates the binding, sizes the window and configures the WebView, and only then
 * starts `loadContent`. `loadContent` reads the content on an IO thread and hands it back on the
 * main thread. There, the content passes through `Html.fromHtml` and is written into the same
 * WebView. `mBinding` is assigned in `onCreate` and read later by the load callback, so loading
 * must start only after inflation.
 */
package com.lorlanex.android.tiku.ui.equitycard.dialog

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Dialog
import android.content.Context
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.View.OnKeyListener
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.lorlanex.android.platform.utils.ContentLoader
import com.lorlanex.android.platform.widgets.HqWebView
import com.tanodxyz.itext722g.R
import com.yy.android.educommon.log.Logger

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import app.ui.binding.EquityCardServiceExplainDialogBinding

class WebContentDialog(val mContext: Context, val jsStr: String) :
    Dialog(mContext, R.style.bottom_dialog) {
    /**
     * Assigned in `onCreate` before `loadContent` can run, so the success callback always finds it
     * initialised.
     */
    private lateinit var mBinding: EquityCardServiceExplainDialogBinding

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWebView(webView: WebView) {
        // Wide viewport plus overview mode fit the page to the dialog width, and zoom is allowed
        // without showing the built-in zoom controls.
        with(webView.settings) {
            defaultTextEncodingName = "UTF-8"
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            @Suppress("DEPRECATION")
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            javaScriptEnabled = true
            builtInZoomControls = false
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }
        }
        // `fixPage` runs after every finished page load, but only when the view is an `HqWebView`.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (view is HqWebView) {
                    view.fixPage()
                }
            }

            // Returning true means no link inside the content makes the WebView load another page.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // 拦截所有页面跳转
                return true
            }

            // This older overload hides the whole WebView on an error, while the API 23+ overload
            // below only logs the error, so the visible result depends on which callback the
            // system delivers.
            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                Logger.d(this, "errorCode is $errorCode")
                view.visibility = View.GONE
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Cancelling stops loading the resource that failed the certificate check.
                handler.cancel()
            }

            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                Logger.d(this, "errorCode is " + error.description + " " + error.errorCode)
            }
        }
        // Only `ACTION_DOWN` of the back key is consumed, and only while the WebView has history.
        // Every other case returns false, so back reaches the dialog's default handling.
        webView.setOnKeyListener(OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack() //后退
                    return@OnKeyListener true
                }
            }
            false
        })
    }


    @SuppressLint("CheckResult")
    private fun loadContent() {
        // A loader exception is logged and replaced by an empty string, so the stream still emits
        // exactly once and completes. The result is delivered on the main thread, where the
        // WebView may be touched.
        Observable.create(
            ObservableOnSubscribe<String> { subscriber ->
                val content = try {
                    ContentLoader.load(jsStr)
                } catch (e: Exception) {
                    Logger.e(this, jsStr, e)
                    ""
                }
                subscriber.onNext(content)
                subscriber.onComplete()
            }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            Consumer {
                // fromHtml(...).toString() strips tags from the loaded string and decodes
                // entities. Entity-escaped markup such as "&lt;p&gt;" becomes real HTML here.
                mBinding.webViewService.loadDataWithBaseURL(
                    null,
                    Html.fromHtml(it).toString(),
                    "text/html; charset=UTF-8",
                    null,
                    null
                )
            },
            Consumer {
                // Receives errors from the chain, including anything the success consumer throws.
                Logger.logThrowable(this, it)
            }
        )
    }



    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = EquityCardServiceExplainDialogBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The window gets gravity bottom, full width and the height from `computeHeight`.
        val window = this.window
        window?.apply {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = computeHeight()
            attributes = params
        }

        mBinding.webViewService.apply {
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
        }

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        initWebView(mBinding.webViewService)

        // An empty `jsStr` skips loading, so the WebView stays blank.
        if (jsStr.isNotEmpty()) {
            loadContent()
        }
    }

    /**
     * Returns three quarters of the screen height using integer division, for example 2000 px
     * gives 2000 - 500 = 1500 and 1001 px gives 1001 - 250 = 751.
     */
    protected fun computeHeight(): Int {
        val heightPixels = context.resources.displayMetrics.heightPixels
        return heightPixels - heightPixels / 4
    }

}

/*
 * Content panel for the second floor that shows a banner either as a web page or as an image,
 * depending on whether its url starts with "http". A successful load on either path calls
 * setEnableTwoLevel(true) on the second-floor listener and onLoadFinished on the H5 listener. A
 * web error or an image failure calls setEnableTwoLevel(false) and nothing else. Both listeners
 * are nullable and set by callers, so results that arrive before they are set are dropped. Once
 * the panel is fully on screen, it intercepts mostly horizontal swipes and consumes every touch
 * that reaches it.
 */
package com.lorlanex.android.tiku.ui.home.index.twolevel.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TwoLevelSecondFloorBinding
import com.android.tiku.fireman.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lorlanex.android.platform.widgets.HqWebView
import com.lorlanex.android.tiku.model.Banner
import com.lorlanex.android.tiku.utils.URLUtils
import com.yy.android.educommon.log.Logger
import analytics2.EventTracker
import account.AccountManager
import kotlin.math.abs

/**
 * 说明：二楼内容view
 */
class SecondFloorContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    HqWebView.WebViewCallback {

    private val binding =
        TwoLevelSecondFloorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Receives the enable or disable results and the retry clicks.
     */
    private var secondFloorListener: SecondFloorView.SecondFloorListener? = null

    private var h5UrlLoadListener: H5UrlLoadListener? = null

    // 按下时的坐标，用于判断滑动方向
    private var downX = 0f
    private var downY = 0f
    /**
     * Last banner given to setBanner, kept so that image clicks can track it and open its url.
     * While it is null, an image click does nothing.
     */
    private var banner: Banner? = null

    init {
        // The finish text acts as a retry button that forwards to the listener.
        binding.finishTwoLevelText.setOnClickListener {
            secondFloorListener?.onRetry()
        }

        binding.bgImage.setOnClickListener {
            banner?.also {
                EventTracker.trackBanner(
                    context, "", "", it.description, it.url, ""
                )
                AccountManager.getUrlHandler().openUrl(context, it.url, "", "", "0")
            }
        }

        // Registers this view for the WebView callbacks below and applies the settings before any
        // url loads.
        binding.webView.setCallBack(this)
        initWebSettings(binding.webView)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        secondFloorListener?.setEnableTwoLevel(true)
        h5UrlLoadListener?.onLoadFinished()
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // Errors only disable the second floor. onLoadFinished is not called on this path.
        secondFloorListener?.setEnableTwoLevel(false)
        Logger.d(this, "onWebReceivedError: $description    errorCode: $errorCode")
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        // The account url handler gets the url first; if it declines, the url loads in this same
        // WebView. Returning true for every url means the WebView never navigates on its own.
        if (!AccountManager.getUrlHandler().handleUrl(context, webView, url)) {
            webView!!.loadUrl(url!!)
        }

        return true
    }

    override fun onLoadResource(webView: WebView?, url: String?) {
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        url: String?
    ): WebResourceResponse? {
        // Returning null lets the WebView fetch each resource normally.
        return null
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {

    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

    }

    /**
     * banner
     */
    fun setBanner(banner: Banner?) {
        this.banner = banner
        if (banner != null) {
            // A null url compares false here, so such a banner takes the image path. A url
            // beginning with https also matches the prefix and goes to the WebView.
            if (banner.url?.startsWith("http") == true) {
                binding.webView.visibility = View.VISIBLE
                binding.bgImage.visibility = View.GONE

                // setUrl adds the account query parameters before loading.
                setUrl(banner.url)
            } else {
                binding.webView.visibility = View.GONE
                binding.bgImage.visibility = View.VISIBLE

                // The image comes from banner.path, and the default mipmap is used on error.
                Glide.with(this)
                    .load(banner.path)
                    .error(R.mipmap.report_banner_default)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            secondFloorListener?.setEnableTwoLevel(false)
                            Logger.d(this, "onLoadFailed: ${banner.url}    errorCode: ${banner.path}")
                            // Returning false lets Glide still put the error drawable into
                            // bgImage.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            secondFloorListener?.setEnableTwoLevel(true)
                            h5UrlLoadListener?.onLoadFinished()
                            // Returning false lets Glide set the drawable into bgImage itself.
                            return false
                        }
                    })
                    .into(binding.bgImage)
            }
        } else {
            // A null banner still clears the stored field, but both views keep their previous
            // content and visibility.
            Logger.d(this, "banner is null or blank")
        }
    }

    fun setH5UrlLoadListener(listener: H5UrlLoadListener) {
        this.h5UrlLoadListener = listener
    }

    /**
     * 二楼按钮事件监听
     */
    fun setSecondFloorListener(listener: SecondFloorView.SecondFloorListener) {
        this.secondFloorListener = listener
    }

    /**
     * 加载url
     */
    fun setUrl(url: String?) {
        // A null or blank url loads nothing and fires no listener callback.
        if (!url.isNullOrBlank()) {
            val urlStr = URLUtils.addTokenVersionOSAppId(url)
            val uid = AccountManager.getAccount().getUid()
            val userPassport = AccountManager.getAccount().getPassport()
            val fromApp = context.getString(R.string.tiku_app_name)
            // The uid, passport, app name and a fixed terminalPage of 11 are joined with '&' after
            // whatever URLUtils returns.
            val homeBannerUrl =
                "$urlStr&hquid=${uid}&passport=${userPassport}&appName=${fromApp}&terminalPage=11"

            binding.webView.loadUrl(homeBannerUrl)
        } else {
            Logger.d(this, "url is null or blank  $url")
        }
    }

    /**
     * A single-method fun interface, so callers can pass a lambda.
     */
    fun interface H5UrlLoadListener {

        // h5 webview 加载结束
        fun onLoadFinished()
    }

    private fun initWebSettings(webView: WebView) {
        val mWebSettings = webView.settings
        mWebSettings.defaultTextEncodingName = "UTF-8" //设置默认编码
        mWebSettings.useWideViewPort = true //将图片调整到适合WebView的大小
        mWebSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        mWebSettings.setSupportZoom(true) //设置可以缩放
        mWebSettings.javaScriptEnabled = true
        mWebSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN //支持内容重新布局
        mWebSettings.builtInZoomControls = false //隐藏原生的缩放控件

        // The back key goes to the page history first.
        webView.setOnKeyListener { v, keyCode, event -> handleBackKey(webView, v, keyCode, event) }
    }


    private fun handleBackKey(webView: WebView, v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // MotionEvent.ACTION_DOWN has the same value, 0, as KeyEvent.ACTION_DOWN, so this matches
        // key-down only, and the matching key-up is not consumed.
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack() //返回上一个页面
                return true
            }
        }
        // False for any other key, or when no history remains, so the host handles back.
        return false
    }


    override fun onInterceptTouchEvent(ev: MotionEvent) : Boolean {
        // 二楼完全显示时，才需要拦截处理事件
        if (!isFullyVisible()) {
            // While the panel is not fully shown, interception is left to the ConstraintLayout
            // default.
            return super.onInterceptTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                val diffX = ev.x - downX
                val diffY = ev.y - downY
                // Example: a move of 30 px sideways and 10 px down gives 30 > 10, so the gesture
                // is taken from the children. Equal distances are not intercepted.
                if (abs(diffX) > abs(diffY)) {
                    // 以 X 轴滑动为主时拦截事件
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Horizontal moves taken by onInterceptTouchEvent land here and are consumed without any
     * action.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 自己处理 Touch 事件，不再往上传递
        return true
    }

    /**
     * 判断是否完全可见
     */
    private fun isFullyVisible(): Boolean {
        val visibleRect = Rect()
        val isVisible = getGlobalVisibleRect(visibleRect)
        // Fully visible means the clipped on-screen rectangle matches the view's full width and
        // height, so any clipping by the parent or the screen edge fails the check.
        return isVisible && visibleRect.height() == height && visibleRect.width() == width
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The WebView is released when the panel leaves the window.
        binding.webView.destroy()
    }
}

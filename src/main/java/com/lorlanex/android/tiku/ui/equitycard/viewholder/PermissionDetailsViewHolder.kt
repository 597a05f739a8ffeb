/*
 * Shows one pager page per benefit, each with a title and a WebView that renders the benefit's
 * detailHtml. The page bindings are inflated and configured once per bind. The HTML is loaded
 * lazily in instantiateItem and skipped once the WebView's tag has been set by onPageFinished.
 * Load errors from the older callback swap the WebView for a network-error status view.
 * refreshAdapter and setCurrentPage let the caller rebuild the pages or jump to one.
 */
package com.lorlanex.android.tiku.ui.equitycard.viewholder

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.android.tiku.fireman.R
import com.zaltenex.newclass.mall.goodsdetail.util.statTime.StatTimeTracker
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.widgets.HqWebView
import com.lorlanex.android.platform.widgets.LoadingDataStatusView
import com.lorlanex.android.tiku.data.equitycard.PlusBenefits
import com.lorlanex.android.webView.cache.client.CacheWebViewClient
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.yy.android.educommon.log.Logger
import app.ui.binding.EquityCardItemPermissionDetailsBinding
import app.ui.binding.EquityCardPermissionDetailsItemBinding
import model.BenefitsListItem

class PermissionDetailsViewHolder(val binding: EquityCardItemPermissionDetailsBinding) :
    BaseViewHolder<BenefitsListItem>(binding.root) {

    override fun onBindViewHolder(context: Context?, item: BenefitsListItem?, position: Int) {
        // The views and the adapter are built from the same benefits list, so a page's position
        // equals the index of its benefit.
        var list = createPermissionViews(binding.vpPermissionDetails, item?.benefits)
        binding.vpPermissionDetails.adapter = PermissionPagerAdapter(item?.benefits, list)
        if (context != null) {
            binding.vpIndicator.setColors(
                ContextCompat.getColor(context, R.color.theme_primary_color),
                Color.parseColor("#FFD8D8D8")
            )
        }
        binding.vpIndicator.setViewPager(binding.vpPermissionDetails)
    }

    /**
     * Because getItemPosition returns POSITION_NONE, this makes the ViewPager destroy and
     * instantiate the pages again. The tag guard in instantiateItem keeps finished pages from
     * loading a second time.
     */
    fun refreshAdapter() {
        binding.vpPermissionDetails.adapter?.let {
            it.notifyDataSetChanged()
        }
    }

    fun setCurrentPage(position: Int) {
        binding.vpPermissionDetails.setCurrentItem(position)
    }

    private fun createPermissionViews(
        viewPager: ViewPager,
        items: List<PlusBenefits>?
    ): List<EquityCardPermissionDetailsItemBinding> {
        val viewList = mutableListOf<EquityCardPermissionDetailsItemBinding>()
        if (items.isNullOrEmpty()) {
            return viewList;
        }
        // Views are inflated with the item view's context and added in list order. The adapter
        // depends on that order to match each view to its benefit.
        for (pageIndex in items.indices) {
            val item = items[pageIndex]
            val itemBinding = EquityCardPermissionDetailsItemBinding.inflate(
                LayoutInflater.from(itemView.context)
            )
            itemBinding.tvPrivilegeTitle.text = item.name
            viewList.add(itemBinding)
            itemBinding.webViewEquityCardDetails.isVerticalScrollBarEnabled = false
            itemBinding.webViewEquityCardDetails.isHorizontalScrollBarEnabled = false
            setupWebView(itemBinding.webViewEquityCardDetails, itemBinding.webStatus)
        }
        return viewList
    }

    /**
     * JavaScript and zoom support are on while the zoom controls are hidden. Wide viewport plus
     * overview mode fits the content to the view's width.
     */
    private fun setupWebView(webView: WebView, webStatus: LoadingDataStatusView) {
        webView.visibility = View.VISIBLE
        webView.settings.apply {
            defaultTextEncodingName = "UTF-8"
            useWideViewPort = true
            loadWithOverviewMode = true
            // 设置可以支持缩放
            setSupportZoom(true)
            // 设置支持JavaScript
            javaScriptEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            // 设置是否出现缩放工具
            builtInZoomControls = false
        }
        webView.webChromeClient = PermissionWebChromeClient()
        webView.webViewClient = createWebViewClient(webView, webStatus)
        // On a BACK key-down, the WebView steps back through its own history if it can and
        // consumes the event. Otherwise it returns false so the key goes on to the rest of the
        // app.
        webView.setOnKeyListener { view, keyCode, event ->
            if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    /**
     * 创建WebViewClient,处理页面加载完成及加载失败的状态
     */
    fun createWebViewClient(
        webView: WebView,
        webStatus: LoadingDataStatusView
    ): WebViewClient {
        // A local class, so its callbacks can reach the WebView and status view of this one page.
        class PermissionWebViewClient(context: Context) : CacheWebViewClient(context) {

            /**
             * This is the older callback. It logs the code and replaces the WebView with the
             * network-error view.
             */
            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                Logger.d(this, "errorCode is $errorCode")
                webStatus.showNetErrorView()
                webStatus.visibility = View.VISIBLE
                webView.visibility = View.GONE
            }

            /**
             * On API 23 and later, errors arrive here. This overload only logs and does not call
             * super, so it leaves the WebView and status view as they are.
             */
            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                val description = error.description
                val errorCode = error.errorCode
                Logger.d(this, "errorCode is $description $errorCode")
            }

            /**
             * The tag set here is what instantiateItem checks. Until a page finishes loading, each
             * new instantiateItem call loads its HTML again. The tracker step 3 is marked on every
             * finished page.
             */
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                StatTimeTracker.getInstance()
                    .markStep(3)
                if (view is HqWebView) {
                    view.fixPage()
                }
                webView.tag = true
            }
        }

        return PermissionWebViewClient(itemView.context)
    }

    inner class PermissionPagerAdapter(
        val pageItems: List<PlusBenefits>?,
        val viewList: List<EquityCardPermissionDetailsItemBinding>
    ) : PagerAdapter() {

        /**
         * The view is added to the container before the checks, so a page with no usable HTML
         * still appears with just its title. HTML is loaded only when the tag is unset, the
         * position is within pageItems, and detailHtml is non-null. In that case the status view
         * is hidden first.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = viewList[position]
            container.addView(item.root)
            // 防止重复加载
            if (item.webViewEquityCardDetails.tag == null) {
                if ((pageItems?.size ?: 0) > position) {
                    val detailHtml = pageItems!![position]
                    val detailsHtml = detailHtml.detailHtml
                    if (detailsHtml != null) {
                        item.webStatus.hide()
                        val webView = item.webViewEquityCardDetails
                        // Parses detailHtml as HTML and keeps the resulting text, so escaped
                        // markup such as "&lt;b&gt;" becomes "<b>" before it is loaded as HTML.
                        val html = Html.fromHtml(detailsHtml).toString()
                        // The same HTML goes through the JSHookAop helper and then straight to the
                        // WebView, with a null base URL, mime type and history URL.
                        JSHookAop.loadDataWithBaseURL(
                            webView,
                            null,
                            html,
                            "text/html; charset=UTF-8",
                            null,
                            null
                        )
                        webView.loadDataWithBaseURL(
                            null,
                            html,
                            "text/html; charset=UTF-8",
                            null,
                            null
                        )
                    }
                }
            }
            return item.root
        }

        /**
         * Only the view is detached. Its binding stays in viewList, so instantiating that position
         * again reuses the same WebView and its loaded content.
         */
        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }

        /**
         * An identity check works because instantiateItem returns the binding's root view as the
         * page key.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view === any
        }

        override fun getItemPosition(`object`: Any): Int {
            // Recreate pages on notifyDataSetChanged
            return POSITION_NONE
        }

        /**
         * The count follows the inflated views. A null or empty benefits list gives zero pages.
         */
        override fun getCount(): Int {
            return viewList.size
        }
    }

    /**
     * Only passes progress updates to the default client and adds no behaviour of its own.
     */
    class PermissionWebChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }
}

/*
 * Hosts a web page in a WebView with a title bar, a progress bar and an error page, and adds the
 * user's passport as token query parameters to URLs that start with "http". onCreate inflates the
 * layout, binds the views and registers a local receiver for the login-success action. It then
 * reads the "url" extra and either shows the no-network error page, or sets up the WebView,
 * header, clients and two JavaScript interfaces and loads the page. Link clicks go through
 * loadUrlInView, which subclasses may override. On login success the current URL has its token
 * parameters stripped and added again before reloading, and onDestroy unregisters the receiver and
 * destroys the WebView.
 */
package com.lorlanex.android.tiku.common.base;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.alipay.PayWebActivity;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.connetion.NetUtils;
import com.lorlanex.android.tiku.web.CommonJs;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.HashMap;

public class BaseWebViewActivity extends AppBaseActivity {


    // 错误ID的集合
    private final Integer[] ignoredErrorCodes = new Integer[]{
            WebViewClient.ERROR_HOST_LOOKUP,
            WebViewClient.ERROR_TIMEOUT
    };
    protected WebView webView;
    protected CryErrorPage errorPage;
    protected String url;
    // 登录成功后带上新的 token 重新加载当前页面
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (TextUtils.equals("com.android.tiku.action.LOGIN_SUCCESS", intent.getAction())) {
                String currentUrl = webView.getUrl();
                // 页面尚未加载时没有可刷新的地址
                if (currentUrl == null) {
                    return;
                }
                // Stripping first means old token values are replaced rather than kept:
                // appendTokenParams skips any URL that already contains "zaltenex_token", so
                // without removeTokenParams the new passport would never be added.
                String tokenUrl = appendTokenParams(removeTokenParams(currentUrl));
                // Every load in this class makes a JSHookAop.loadUrl call with the same arguments
                // just before WebView.loadUrl.
                JSHookAop.loadUrl(webView, tokenUrl);
                webView.loadUrl(tokenUrl);
            }
        }
    };
    public final static String EXTRA_TOKEN = "extra_token";
    private final int mode = 2;
    private int progress = 0;
    /**
     * Starting empty makes the first onPageStarted always count as a new page and reset progress.
     */
    private String lastUrl = "";
    private ProgressBar progressBar;
    private TextView titleView;

    private TextView closeView;
    private TextView arrowTitleView;
    private Button rightButton;
    private String pendingTitle = "";
    /**
     * The arrow title steps back in the WebView history, or finishes when there is no earlier
     * entry, and the close view finishes at once. onCreate calls this only when the network is
     * available, so offline the two views get no listeners.
     */
    protected void initHeader() {
        this.arrowTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //是否有可用的返回历史
                if (webView.copyBackForwardList() != null && webView.copyBackForwardList().getSize() > 1) {
                    // A history list of size 1 holds only the current page, so more than one entry
                    // is needed to go back.
                    webView.goBack();
                } else {
                    finish();
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                
            }
        });
        this.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Looks up every view from the decor view, so setContentView must have run first; webView,
     * errorPage and the header views stay null until this is called.
     */
    private void bindViews(View contentView) {
        this.closeView = (TextView) contentView.findViewById(R.id.text_close);
        this.arrowTitleView = (TextView) contentView.findViewById(R.id.tv_arrow_title);
        this.titleView = (TextView) contentView.findViewById(R.id.tv_middle_title);
        this.rightButton = (Button) contentView.findViewById(R.id.btn_title_right);
        this.progressBar = (ProgressBar) contentView.findViewById(R.id.progessbar);
        this.webView = (WebView) contentView.findViewById(R.id.wv);

        this.errorPage = (CryErrorPage) contentView.findViewById(R.id.error_page);

    }


    /**
     * Back first walks the page history and leaves the activity only when the WebView is missing
     * or has nothing to go back to.
     */
    @Override
    public void onBackPressed() {
        if (webView == null) {
            super.onBackPressed();
            return;
        }
        //是否有可用的返回历史
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.act_base_web);
        View contentView = this.getWindow().getDecorView();

        bindViews(contentView);
        // 登录成功广播处理
        final IntentFilter filter = new IntentFilter("com.android.tiku.action.LOGIN_SUCCESS");

        // Registered before the URL check, so the unconditional unregister in onDestroy has a
        // matching registration even when the activity finishes at once below.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(loginReceiver, filter);

        url = this.getIntent().getStringExtra("url");

        //如果URL为空,退出
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        url = appendTokenParams(url);

        titleView.setMaxEms(8);

        // With no connection the WebView is hidden, the error page shows the no-network text and
        // nothing is loaded; the isShown check keeps it from being shown a second time.
        if (!NetUtils.isNetConnected(this) || StringUtils.isEmpty(url)) {
            webView.setVisibility(View.GONE);
            if (!errorPage.isShown())
                errorPage.setErrorDest(getResources().getString(R.string.common_no_net)).show(true);
        } else {
            // JavaScript is enabled here; both interfaces added below are reached only from page
            // scripts.
            WebSettings webSettings = this.webView.getSettings();
            webSettings.setDefaultTextEncodingName("UTF-8");
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBuiltInZoomControls(false);

            initHeader();

            this.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The bar follows load progress and is hidden once progress reaches 100.
                    progressBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    if (!TextUtils.isEmpty(title)) {
                        // Empty titles are skipped, so the header keeps its previous text.
                        titleView.setText(title);
                    }
                }
            });

            this.webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                    // progress is reset only when a different URL starts, so reloading the same
                    // address keeps its value.
                    if (!lastUrl.equals(url)) {
                        lastUrl = url;
                        progress = 0;
                    }

                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true after an explicit load keeps every link inside this WebView;
                    // subclasses change this by overriding loadUrlInView.
                    return loadUrlInView(view, url);
                }

                @TargetApi(23)
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                }

            });

            this.webView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down half of Back is consumed, and only when there is history;
                    // otherwise false lets the activity handle the key.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                            webView.goBack(); //后退
                            return true;
                        }
                    }
                    return false;
                }
            });

            // Exposes the pay interface to page scripts as window.injectObject, built with the app
            // id, label, version name and the platform string "android".
            webView.addJavascriptInterface(new PayWebActivity.PayJsInterface(new com.google.gson.Gson(), new PayWebActivity.PayAppInfo(
                    Manifest.getStringAppId(this),
                    Manifest.getApplicationLabel(this),
                    Manifest.getVersionName(this),
                    "android")), "injectObject");

            // 添加自定义jsBridge
            webView.addJavascriptInterface(
                    new CommonJs(getApplicationContext()), "tiku");

            JSHookAop.loadUrl(webView, url);
            webView.loadUrl(url);
        }
    }

    /**
     * Loads the URL in the given view and reports it as handled; shouldOverrideUrlLoading returns
     * this result, so an override returning false lets the WebView load the link itself.
     */
    protected boolean loadUrlInView(WebView webView, String url) {
        JSHookAop.loadUrl(webView, url);
        webView.loadUrl(url);
        return true;
    }

    /**
     * Works like loadUrlInView but sends the given extra HTTP headers with the request.
     */
    protected boolean loadUrlWithHeaders(WebView webView, String url, HashMap<String, String> header) {
        JSHookAop.loadUrl(webView, url, header);
        webView.loadUrl(url, header);
        return true;
    }

    /**
     * webView is bound in onCreate before any early finish, so it is set here as long as the
     * layout contains it; the receiver is released before the WebView is torn down.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(loginReceiver);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.destroy();
        super.onDestroy();
    }

    private String getUrlScheme(String url) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        return uri.getScheme();
    }

    private String removeTokenParams(String url) {
        if (!url.startsWith("http")) {
            return url;
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!"token".equals(name) && !"zaltenex_token".equals(name)) {
                for (String value : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        return builder.build().toString();
    }

    /**
     * Non-http URLs pass through unchanged. Because "zaltenex_token" itself contains "token", the
     * check is true exactly when the URL lacks "zaltenex_token", and then both parameters are
     * appended with the same passport value.
     */
    private String appendTokenParams(String url) {
        if (!url.startsWith("http")) {
            return url;
        }
        if (!url.contains("token") || !url.contains("zaltenex_token")) {
            // 添加 token
            String tokenStr = UserHelper.getUserPassport(getApplicationContext());
            if (url.contains("?")) {
                // 已经存在 ? 后面的参数应该在尾部加 &
                url = new StringBuilder(url)
                        .append("&token=")
                        .append(tokenStr)
                        .append("&zaltenex_token=")
                        .append(tokenStr)
                        .toString();
            } else {
                url = new StringBuilder(url)
                        .append("?token=")
                        .append(tokenStr)
                        .append("&zaltenex_token=")
                        .append(tokenStr)
                        .toString();
            }
        }

        return url;

    }
}

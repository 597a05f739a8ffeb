/*
 * Shows a fixed user agreement page in a WebView under a header whose arrow closes the screen.
 * onCreate binds the views, wires the header, keeps link navigation inside the WebView, then
 * either loads the page or, when offline, hides the WebView and shows the error page. BACK steps
 * through the WebView's history before leaving the activity.
 */
package com.lorlanex.android.tiku.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.utils.connetion.NetUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class UseHelpActivity extends AppBaseActivity implements View.OnClickListener {

    private TextView arrowTitleView;
    private TextView middleTitleView;
    private WebView webView;
    private CryErrorPage errorPage;

    /**
     * Looks views up from the window's decor view. This must run before initHeader or any use of
     * webView or errorPage, which stay null until then.
     */
    private void initViews(View content) {
        arrowTitleView = (TextView) content
                .findViewById(R.id.tv_arrow_title);
        middleTitleView = (TextView) content
                .findViewById(R.id.tv_middle_title);
        webView = (WebView) content.findViewById(R.id.mine_use_helper);
        errorPage = (CryErrorPage) content.findViewById(R.id.error_page);
    }

    private void initHeader() {
        middleTitleView.setText("\u7528\u6237\u534f\u8bae");
        // Only the arrow title gets this listener, so it acts as the header's back control.
        arrowTitleView.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.tv_arrow_title) {
            finish();
        }

        // Every click is tracked, including the one that finishes the activity.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_use_help);
        initViews(getWindow().getDecorView());
        initHeader();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Reports the URL to the analytics hook, then loads it in this same view.
                // Returning true marks the navigation as handled, so followed links stay in this
                // activity.
                JSHookAop.loadUrl(view, url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

        });
        // Connectivity is checked once here. If the device is offline, nothing reloads the page
        // later.
        if (NetUtils.isNetConnected(this)) {
            JSHookAop.loadUrl(webView,"http://www.agreement-host.example/aboutus/useragreement.html");
webView.loadUrl("http://www.agreement-host.example/aboutus/useragreement.html");
        } else {
            webView.setVisibility(View.GONE);
            errorPage.setErrorDest(getResources().getString(R.string.common_no_net)).show(true);
        }

        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);// 可用JS
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After one followed link, BACK returns to the agreement. On the first page it falls
        // through to normal activity handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Hosts web pages in a WebView. Static launchers pick the target screen from the URL and pack the
 * URL, title and share options into intent extras; onCreate reads them back, configures the
 * WebView and loads the URL after URLUtils.addTokenVersionOSAppId rewrites it. Each page
 * navigation first goes through the shared UrlInterceptorChain and is otherwise loaded in place,
 * while WebView callbacks drive the title, the progress bar and the loading layout. After a
 * network-type load error, interceptWebRequest fetches HTTP(S) resources itself, using an address
 * from DnsResolver when it has one. File pickers opened by pages are answered in onActivityResult
 * through whichever pending ValueCallback field is set.
 */
package com.lorlanex.android.tiku.ui.browse;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.didi.drouter.annotation.Router;
import com.zaltenex.android.hqdns.DnsResolver;
import com.lorlanex.android.base.module.ModuleBaseActivity;
import com.lorlanex.android.platform.utils.ClipboardUtils;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.tiku.activity.CouponBrowseActivity;
import com.lorlanex.android.tiku.activity.RecommendCourseBrowseActivity;
import com.lorlanex.android.tiku.activity.brushquestion.SharePopupWindow;
import com.lorlanex.android.tiku.common.base.WebActivity;
import com.lorlanex.android.tiku.newgift.NewGiftActivity;
import com.lorlanex.android.tiku.offlinecourse.LoadingLayout;
import com.lorlanex.android.tiku.ui.browse.interceptor.UrlInterceptor;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.AppUtils;
import com.lorlanex.android.tiku.utils.ShareHelper;
import com.lorlanex.android.tiku.utils.URLUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.yy.android.educommon.log.Logger;

import de.greenrobot.event.EventBus;

import event.HomeworkEvent;

import app.router.RouteNavigator;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered under the route "/browse", which openBrowser builds for every non-gift URL.
 */
@Router(path = "/browse")
public class BrowseActivity extends WebActivity {
    private static final String TAG = "BrowseActivity";

    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 0;

    /**
     * Request codes tell onActivityResult which pending callback to answer: 100 for the single-Uri
     * openFileChooser path, 101 for onShowFileChooser.
     */
    private static final int REQUEST_FILE_CHOOSER = 100;
    private static final int REQUEST_FILE_CHOOSER_LOLLIPOP = 101;

    /**
     * Pending upload callbacks. Each one is answered once and then set to null, so a non-null
     * value means a chooser is still waiting for its result.
     */
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> fileCallbackArray;

    private TextView shareButton;
    private ProgressBar progressBar;
    private TextView titleTextView;
    private View titleBackView;
    private View titleCloseView;
    private LoadingLayout loadingLayout;
    protected WebView webView2;
    /**
     * Reset in onWebPageStarted and set in onWebReceivedError. While it is true, onWebPageFinished
     * leaves the loading layout visible.
     */
    private boolean loadFailed;
    /**
     * Overwritten on every load error: true only for host lookup, connect or IO errors, and false
     * for any other error code. While it is true, interceptWebRequest fetches resources itself.
     */
    private boolean dnsEnabled = false;
    private boolean showShare = false;
    protected String shareTitle;
    protected String shareUrl;
    protected String shareImageUrl;
    protected String shareDesc;
    /**
     * Title from the intent. When it is empty, the page's own title fills the header instead.
     */
    protected String title;
    protected ShareHelper shareHelper;
    protected SharePopupWindow sharePopup;
    private ModuleBaseActivity.WeakActivityHandler moduleHelper;
    protected List<UrlInterceptor> interceptors = new ArrayList<>(0);

    /**
     * Same as openBrowser with an empty title, so the header falls back to the page title.
     */
    public static void launchWithUrl(Context mContext, @NonNull String url) {
        openBrowser(mContext, url, "");
    }

    /**
     * Back button handler. It steps back in WebView history and finishes only when there is no
     * history left; because onWebPageFinished clears history on success and order pages, back then
     * closes the screen.
     */
    private void goBackOrFinish() {
        if (webView2 != null && webView2.canGoBack()) {
            webView2.goBack();
        } else {
            finish();
        }
    }

    /**
     * Routes through RouteNavigator instead of createIntent. Gift URLs go to "/newGiftAct" with
     * parameters added by URLUtils, and every other URL goes to "/browse". FLAG_ACTIVITY_NEW_TASK
     * is always set, so any Context can start the screen.
     */
    public static void openBrowser(Context mContext, @NonNull String url, String title) {
        String path;
        if (isGiftUrl(url)) {
            path = "/newGiftAct";
            url = URLUtils.addNewGiftParameterS(mContext, url);
        } else {
            path = "/browse";
        }
        RouteNavigator.build(path)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("extra_url", url)
                .putExtra("title", title)
                .start(mContext);
    }

    /**
     * Packs every share field into extras, adding the title only when it is non-empty. onCreate
     * later fills an empty share URL from the page URL and an empty description from the share
     * title. No NEW_TASK flag is added here.
     */
    @Deprecated
    public static void launchWithShareDesc(Context mContext, String title, @NonNull String url, boolean showShare, String shareTitle, String shareDesc, String shareImageUrl, String shareUrl) {
        Intent intent = createIntent(mContext, url);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        intent.putExtra("extra_show_share", showShare);
        intent.putExtra("extra_share_title", shareTitle);
        intent.putExtra("extra_share_image_url", shareImageUrl);
        intent.putExtra("extra_share_url", shareUrl);
        intent.putExtra("extra_share_desc", shareDesc);
        mContext.startActivity(intent);
    }

    /**
     * Adds NEW_TASK only when the context is not an Activity, since the platform requires that
     * flag when starting an activity from any other kind of context.
     */
    public static void launchWithShareOptions(Context mContext, @NonNull String url, boolean showShare, boolean noClose) {
        Intent intent = createIntent(mContext, url);
        intent.putExtra("extra_show_share", showShare);
        intent.putExtra("extra_no_close", noClose);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    /**
     * Returns false for null or empty input; otherwise it matches the gift page prefix under
     * either http or https.
     */
    public static boolean isGiftUrl(String url) {
        return !TextUtils.isEmpty(url) &&
                (url.startsWith("http://mobile.example/wap/activity/libao")
                        || url.startsWith("https://mobile.example/wap/activity/libao"));
    }

    /**
     * Picks the target activity by exact URL prefix, checked top to bottom, with this class as the
     * fallback. Only the gift branch rewrites the URL, so for gift pages the extra carries the
     * parameterised URL. url must be non-null, because startsWith runs before any emptiness check.
     */
    public static Intent createIntent(Context mContext, @NonNull String url) {
        Intent intent;
        if (url.startsWith("http://mobile.example/qbox/active/new_promotion?course_id")) {
            intent = new Intent(mContext, RecommendCourseBrowseActivity.class);
        } else if (url.startsWith("http://mobile.example/qbox/active/promotion?course_id")) {
            intent = new Intent(mContext, RecommendCourseBrowseActivity.class);
        } else if (url.startsWith("http://mobile.example/qbox/active/get_coupons?activity_id")) {
            intent = new Intent(mContext, CouponBrowseActivity.class);
        } else if (isGiftUrl(url)) {
            intent = new Intent(mContext, NewGiftActivity.class);
            url = URLUtils.addNewGiftParameterS(mContext, url);
        } else {
            intent = new Intent(mContext, BrowseActivity.class);
        }
        intent.putExtra("extra_url", url);
        return intent;
    }

    /**
     * Converts a picker result for the multi-Uri callback. The result is null on cancel or when
     * there is no data; otherwise it holds every ClipData item, but a non-null data string
     * replaces that array with a one-element array. For example, two clip items and no data string
     * give two Uris, while a pick that also sets the data string gives just that one Uri. The
     * callback is answered and cleared, so callers check that fileCallbackArray is non-null first.
     */
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        Uri[] results = null;

        if (resultCode == Activity.RESULT_OK && data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    results[i] = clipData.getItemAt(i).getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }

        fileCallbackArray.onReceiveValue(results);
        fileCallbackArray = null;
    }

    /**
     * Chrome client installed in onCreate. Its pickers store the WebView callback in the activity
     * fields, and onActivityResult completes them.
     */
    private class BrowseChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(
                WebView webView,
                ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {
            // Release a callback still waiting from an earlier chooser
            if (fileCallbackArray != null) {
                fileCallbackArray.onReceiveValue(null);
            }
            fileCallbackArray = filePathCallback;

            // createIntent starts from the page's accept settings, but setType then limits every
            // request to images.
            Intent intent = fileChooserParams.createIntent();
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");

            try {
                startActivityForResult(intent, REQUEST_FILE_CHOOSER_LOLLIPOP);
                return true;
            } catch (ActivityNotFoundException e) {
                fileCallbackArray = null;
                ToastUtils2.show(
                        getBaseContext(),
                        "Cannot open file chooser");
                return false;
            }
        }

        /**
         * Single-Uri picker path; its result comes back to onActivityResult under
         * REQUEST_FILE_CHOOSER.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            fileCallback = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(
                    Intent.createChooser(intent, "File Chooser"),
                    REQUEST_FILE_CHOOSER);
        }

        /**
         * These overloads ignore their extra arguments and reuse the one-argument picker.
         */
        public void openFileChooser(ValueCallback uploadMsg, String ignoredSingle) {
            openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String filterType, String ignoredTrue) {
            openFileChooser(uploadMsg);
        }

        @Nullable
        @Override
        public Bitmap getDefaultVideoPoster() {
            return BitmapFactory.decodeResource(
                    getResources(),
                    com.tanodxyz.itext722g.R.drawable.platform_default_video_poster);
        }
    }

    /**
     * Starts this activity directly. It skips the prefix routing and gift check in createIntent
     * and adds no NEW_TASK flag.
     */
    public static void start(Context context, @NonNull String url) {
        Intent intent = new Intent(context, BrowseActivity.class);
        intent.putExtra("extra_url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onWebPageFinished(WebView webView, String url) {

        // Dropping history on success or order pages keeps the back button from returning into the
        // flow that led there; goBackOrFinish then finishes the screen.
        if (!TextUtils.isEmpty(url) && (url.contains("android/page/success") || url
                .contains("android/order"))) {
            webView.clearHistory();
        }

        if (TextUtils.isEmpty(title)) {
            titleTextView.setText(webView.getTitle());
        }

        if (!loadFailed) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    protected void hideShareButton() {
        if (shareButton != null) {
            shareButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The popup is built on first use and reused afterwards, and it is anchored to the layout's
     * root_view. Every option passes shareImageUrl to ShareHelper.
     */
    protected void showSharePopup() {
        if (sharePopup == null) {
            sharePopup = new SharePopupWindow(this, new SharePopupWindow.ShareListener() {
                @Override
                public void onShareClick(int viewId) {
                    if (viewId == R.id.share_friend_circle) {
                        shareFriendCircle();
                    } else if (viewId == R.id.share_more) {
                        shareMore();
                    } else if (viewId == R.id.share_wechat) {
                        shareWechat();
                    }
                }
            });

            sharePopup.setOptionEnabled(false);
        }
        sharePopup.show(findViewById(com.tanodxyz.itext722g.R.id.root_view));
    }

    public class JsBridge {
        public JsBridge() {
        }

        @JavascriptInterface
        public void onFinish(int status) {
            // The screen closes whatever status the page passes.
            finish();
        }

        @JavascriptInterface
        public void setIntentExamId(String exam_id) {
        }

        @JavascriptInterface
        public void login() {
            Logger.debug(this, "js call login");
        }

        @JavascriptInterface
        public void useImmediately() {
            Logger.debug(this, "js call useImmediately");
            // Opens the home screen through ActUtils with the flag set to true.
            ActUtils.startHomeAct(BrowseActivity.this, true);
        }

        @JavascriptInterface
        public void login(int state) {
            Logger.debug(this, "js call login");
        }

        @JavascriptInterface
        public void jumpBrowser(String jsonPath) {
            if (TextUtils.isEmpty(jsonPath)) return;
        }

        @JavascriptInterface
        public String getClipbordData() {
            // Returns an empty string when ClipboardUtils gives null, so script never receives
            // null.
            CharSequence content = ClipboardUtils.getText(BrowseActivity.this);
            if (content != null) {
                return content.toString();
            }
            return "";
        }
    }

    @Override
    protected void onWebProgressChanged(WebView webView, int newProgress) {
        super.onWebProgressChanged(webView, newProgress);
        // The bar shows 10 points ahead of the WebView value and is capped at its max of 100: 40
        // shows as 50, and 95 shows as 100. It hides only when the value is exactly 100.
        progressBar.setProgress(newProgress + 10);
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onWebPageStarted(WebView webView, String url, Bitmap favicon) {
        // Clears the failure flag for each new load, so a retry that succeeds lets
        // onWebPageFinished hide the loading layout.
        loadFailed = false;
    }

    @Override
    protected void onWebReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        Logger.error(this, "webview error code is " + errorCode + " and fail url is " + failingUrl);
        dnsEnabled = errorCode == WebViewClient.ERROR_HOST_LOOKUP
                || errorCode == WebViewClient.ERROR_CONNECT
                || errorCode == WebViewClient.ERROR_IO;
        // Shows the same loading-layout state that onCreate prepared; its retry listener reloads
        // the page.
        loadingLayout.setState(2);
        loadingLayout.setVisibility(View.VISIBLE);
        loadFailed = true;
    }

    @Override
    protected void onWebTitleReceived(WebView webView, String title) {
        super.onWebTitleReceived(webView, title);
        // An explicit title from the intent takes priority over page titles.
        if (TextUtils.isEmpty(this.title)) {
            titleTextView.setText(title);
        }
    }

    @Override
    protected boolean shouldOverrideWebUrl(WebView webView, String url) {
        Log.i(TAG, "onWebShouldOverrideUrlLoading: " + url);

        UrlInterceptorChain chain = UrlInterceptorChain.getInstance();
        if (!chain.intercept(this, webView, url)) {
            JSHookAop.loadUrl(webView, url);
            webView.loadUrl(url);
        }
        return true;
    }

    @Override
    protected WebResourceResponse interceptWebRequest(WebView view, String url) {

        if (!dnsEnabled) return null;

        WebResourceResponse webResourceResponse = null;
        if (!TextUtils.isEmpty(url) && Uri.parse(url).getScheme() != null) {
            String scheme = Uri.parse(url).getScheme().trim();
            if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
                try {
                    URL httpUrl = new URL(url);
                    URLConnection urlConnection = httpUrl.openConnection();

                    // When DnsResolver returns an address, the first occurrence of the host name
                    // in the URL is replaced with it and a new connection is opened; otherwise the
                    // plain connection is kept.
                    String ipAddress = DnsResolver.getInstance().resolveIp(httpUrl.getHost());
                    if (null != ipAddress) {
                        Logger.info(this, "get IP: " + ipAddress + " for host: " + httpUrl.getHost() + " from dns successfully!");
                        String newUrl = url.replaceFirst(httpUrl.getHost(), ipAddress);

                        urlConnection = new URL(newUrl).openConnection();

                        // Keep the original host name so the server can route the request
                        urlConnection.setRequestProperty("Host", httpUrl.getHost());
                    }

                    // The MIME type comes from the response Content-Type with its parameters cut
                    // off, so "text/html; charset=utf-8" becomes "text/html". If the header is
                    // empty, the type is looked up from the file name after its first dot, so
                    // report.pdf gives pdf. The encoding passed on is always UTF-8.
                    String mineType = urlConnection.getContentType();
                    if (TextUtils.isEmpty(mineType)) {
                        String fileName = URLUtil.guessFileName(url, null, null);
                        Logger.logFormat(this, "guess file name: %s ", fileName);

                        int index = fileName.indexOf('.');
                        if (index > 0) {
                            fileName = fileName.substring(index + 1);
                        }

                        mineType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName);
                    } else {
                        String[] ctns = TextUtils.split(mineType, ";");
                        if (ctns.length > 0) {
                            mineType = ctns[0];
                        }
                    }
                    webResourceResponse = new WebResourceResponse(mineType, "UTF-8", urlConnection.getInputStream());
                } catch (IOException e) {
                    e.printStackTrace();
                    webResourceResponse = null;
                }
            }
        }
        return webResourceResponse;
    }

    /**
     * Each share action passes only shareImageUrl and relies on shareHelper having been created in
     * onCreate.
     */
    protected void shareFriendCircle() {
        shareHelper.shareFriendCircle(shareImageUrl);
    }

    protected void shareMore() {
        shareHelper.shareMore(shareImageUrl);
    }

    protected void shareWechat() {
        shareHelper.shareWechat(shareImageUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_FILE_CHOOSER) {
            if (this.fileCallback == null)
                return;
            Uri u = data != null && (resultCode == Activity.RESULT_OK) ? data.getData() : null;
            this.fileCallback.onReceiveValue(u);
            this.fileCallback = null;
        } else if (requestCode == REQUEST_FILE_CHOOSER_LOLLIPOP) {
            if (this.fileCallback == null && this.fileCallbackArray == null)
                return;
            Uri u = data != null && (resultCode == Activity.RESULT_OK) ? data.getData() : null;
            if (fileCallbackArray != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else {
                if (this.fileCallback != null) {
                    this.fileCallback.onReceiveValue(u);
                    this.fileCallback = null;
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showShare = getIntent().getBooleanExtra("extra_show_share", false);
        String url = getIntent().getStringExtra("extra_url");
        title = getIntent().getStringExtra("title");
        // Without a URL the screen closes at once, before EventBus registration, view inflation or
        // any WebView setup.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // Registered here and unregistered in onDestroy; EventBus delivers HomeworkEvent to
        // onEventMainThread.
        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_browse);
        WebView webView = getWebView();
        // Kept so goBackOrFinish can check and walk the WebView history.
        this.webView2 = webView;
        webView.addJavascriptInterface(new JsBridge(), "android");
        webView.setWebChromeClient(new BrowseChromeClient());
        WebSettings settings = webView.getSettings();
        // Turns on script, DOM storage, file access, geolocation and zoom for the hosted pages.
        // LOAD_NO_CACHE makes every load go to the network, and AppUtils supplies the user agent.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUserAgentString(AppUtils.getUserAgent(this, true));
        titleBackView = findViewById(R.id.title_back_view);
        titleCloseView = findViewById(R.id.title_close_view);
        titleTextView = (TextView) findViewById(R.id.title_middle_view);

        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }

        titleCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        titleBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                goBackOrFinish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        shareButton = (TextView) findViewById(R.id.btn_share);
        shareButton.setVisibility(showShare ? View.VISIBLE : View.INVISIBLE);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showSharePopup();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The extra_no_close flag from launchWithShareOptions hides the close button, leaving only
        // the back button.
        if (getIntent().getBooleanExtra("extra_no_close", false)) {
            titleCloseView.setVisibility(View.GONE);
        }
        shareTitle = getIntent().getStringExtra("extra_share_title");
        shareImageUrl = getIntent().getStringExtra("extra_share_image_url");
        shareUrl = getIntent().getStringExtra("extra_share_url");
        shareDesc = getIntent().getStringExtra("extra_share_desc");
        // shareUrl falls back to the URL exactly as read from the intent, before the rewrite
        // below, and shareDesc falls back to the share title.
        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = url;
        }
        if (TextUtils.isEmpty(shareDesc)) {
            shareDesc = shareTitle;
        }

        // The bar starts hidden with a max of 100; onWebProgressChanged shows it while a page
        // loads.
        progressBar = (ProgressBar) findViewById(com.beizi.fusion.R.id.progress_bar);
        progressBar.setVisibility(View.GONE);
        progressBar.setMax(100);
        // The layout starts hidden in state 2. onWebReceivedError shows it, and its retry button
        // reloads the current page.
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        loadingLayout.setState(2);
        loadingLayout.setVisibility(View.GONE);
        loadingLayout.setLoadingLayoutListener(new LoadingLayout.OnLoadingLayoutListener() {
            @Override
            public void onRetry(LoadingLayout l) {
                getWebView().reload();
            }
        });

        // Logged before the token is appended so that it does not end up in the log
        Log.d("TAG", "BrowseActivity onCreate url:" + url);
        // Only this initial URL is rewritten; URLs reached later through shouldOverrideWebUrl are
        // loaded as given.
        url = URLUtils.addTokenVersionOSAppId(url);
        JSHookAop.loadUrl(webView, url);
        webView.loadUrl(url);
        this.shareHelper = new ShareHelper(this);
        // ShareHelper's loading events are forwarded to the activity's own showLoading and
        // dismissLoading.
        this.shareHelper.setEventListener(new ShareHelper.EventListener() {
            @Override
            public void dismissLoading() {
                BrowseActivity.this.dismissLoading();
            }

            @Override
            public void showLoading() {
                BrowseActivity.this.showLoading();
            }
        });

        moduleHelper = new ModuleBaseActivity.WeakActivityHandler(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus finds this method by its name and calls it on the main thread for each
     * HomeworkEvent. The body is empty.
     */
    public void onEventMainThread(HomeworkEvent event) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

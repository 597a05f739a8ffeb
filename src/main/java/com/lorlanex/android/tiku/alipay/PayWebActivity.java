package com.lorlanex.android.tiku.alipay;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.lorlanex.android.tiku.common.base.BaseWebViewActivity;

/**
 * The payment page, a web page in the app's web view. Its script reads the app's information
 * through {@link PayJsInterface}.
 */
public class PayWebActivity extends BaseWebViewActivity {

    /** What the page is told about the app. */
    public static class PayAppInfo {
        public final String appId;
        public final String appName;
        public final String appVersion;
        public final String platform;

        public PayAppInfo(String appId, String appName, String appVersion, String platform) {
            this.appId = appId;
            this.appName = appName;
            this.appVersion = appVersion;
            this.platform = platform;
        }
    }

    /** The script object that hands the page the app's information as JSON. */
    public static class PayJsInterface {
        private final Gson gson;
        private final PayAppInfo appInfo;

        public PayJsInterface(Gson gson, PayAppInfo appInfo) {
            this.gson = gson;
            this.appInfo = appInfo;
        }

        @JavascriptInterface
        public String getAppInfo() {
            return gson.toJson(appInfo);
        }
    }
}

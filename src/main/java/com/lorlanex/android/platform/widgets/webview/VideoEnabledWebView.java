package com.lorlanex.android.platform.widgets.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlanex.android.platform.widgets.HqWebView;

/**
 * The app's web view for pages that play video (the user guide's videos).
 */
public class VideoEnabledWebView extends HqWebView {

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Builds a WebView in code as the page's whole view and loads the HTML of the content argument
 * into it. The surrounding scroll layout can then ask it about vertical scrolling and pass flings
 * on to it.
 */
package com.lorlanex.android.tiku.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.lorlanex.android.tiku.common.base.ScrollLayoutViewPagerFragment;

/**
 * A tab page that shows the html of its "content" argument (a course's introduction, schedule or
 * teacher).
 */
public class WebViewFragment extends ScrollLayoutViewPagerFragment {

    private WebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        String content = getArguments() == null ? null : getArguments().getString("content");
        // With no base URL, and a null argument read as an empty string, a missing content shows a
        // blank page rather than failing.
        webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
        return webView;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Returns false before onCreateView has made the view.
        return webView != null && webView.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        if (webView != null) {
            // y goes in as the vertical fling velocity; the horizontal velocity is 0.
            webView.flingScroll(0, y);
        }
    }
}

/*
 * Shows each contract URL in the adapter's data list in its own WebView, one per RecyclerView
 * item. onCreateViewHolder inflates an item and records the new holder, and onBindViewHolder loads
 * the URL at that position into it. When a page finishes or fails, the holder's WebView callback
 * can run fixPage and asks a hosting ProtocolDetailSignedActivity to hide its loading indicator.
 * The adapter's onDestroy tears down the WebView of every recorded holder and empties the list.
 */
package com.lorlanex.android.tiku.ui.protocol;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.HqWebView;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.yy.android.educommon.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class ProtocolDetailAdapter extends AbstractBaseRecycleViewAdapter<String> {

    /**
     * Used both to inflate items and, in hideHostLoading, to reach the host activity; with any
     * other kind of context items still inflate but loading is never hidden.
     */
    private Context context;
    /**
     * Holds only the most recently bound holder.
     */
    private ProtocolDetailViewHolder currentHolder;
    /**
     * Every holder ever created, including recycled ones now off screen, so onDestroy can reach
     * each WebView; it only grows until onDestroy clears it.
     */
    private final List<ProtocolDetailViewHolder> holders = new ArrayList<>();
    /**
     * Fixed for the adapter's lifetime and read on every page finish.
     */
    private boolean fixPageEnabled;

    public ProtocolDetailAdapter(Context context, boolean fixPageEnabled) {
        super(context);
        this.context = context;
        this.fixPageEnabled = fixPageEnabled;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String contractUrl = getDatas().get(position);
        // Overwritten on every bind, so after scrolling it refers to whichever item was bound
        // last, not necessarily the visible one.
        currentHolder = (ProtocolDetailViewHolder) holder;
        currentHolder.loadUrl(contractUrl);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout params on the item layout's root are not
        // applied.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_protocol_detail_item, null);
        ProtocolDetailViewHolder viewHolder = new ProtocolDetailViewHolder(itemView);
        holders.add(viewHolder);
        return viewHolder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (ProtocolDetailViewHolder holder : holders) {
            holder.onDestroy();
        }
        holders.clear();
    }

    class ProtocolDetailViewHolder extends RecyclerView.ViewHolder {
        HqWebView webView;

        public ProtocolDetailViewHolder(@NonNull View itemView) {
            super(itemView);

            webView = itemView.findViewById(com.beizi.fusion.R.id.web_view);

            setupWebView();
        }

        public void loadUrl(String url) {
            // The analytics hook receives the same view and URL just before the WebView starts the
            // real load.
            JSHookAop.loadUrl(webView, url);
            webView.loadUrl(url);
        }

        /**
         * Order matters: browsing data is cleared, the view is detached from its parent and
         * stripped of children before destroy, and the field is nulled so a repeated call does
         * nothing.
         */
        protected void onDestroy() {
            if (webView != null) {
                webView.clearFormData();
                webView.clearHistory();
                webView.clearCache(true);
                ViewGroup parent = (ViewGroup) webView.getParent();
                parent.removeView(webView);
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        }

        protected void setupWebView() {
            WebSettings settings = webView.getSettings();
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            settings.setLoadsImagesAutomatically(true);
            // 设置编码格式
            settings.setDefaultTextEncodingName("utf-8");
            // 设置是否支持缩放
            settings.setSupportZoom(false);
            // 设置是否可以缩放
            settings.setBuiltInZoomControls(false);
            // JavaScript is on for the protocol pages, while both zoom switches above keep pinch
            // and on-screen zoom off.
            settings.setJavaScriptEnabled(true);

            webView.setCallBack(new HqWebView.WebViewCallback() {
                @Override
                public void onWebProgressChanged(WebView view, int progress) {
                }

                /**
                 * 页面加载完成后，fixPage
                 */
                @Override
                public void onWebPageFinished(WebView view, String url) {
                    // fixPage runs only when the adapter was built with it enabled; the loading
                    // indicator is hidden either way.
                    if (isFixPageEnabled()) {
                        HqWebView webView = (HqWebView) view;
                        webView.fixPage();
                    }
                    hideHostLoading();
                    Log.e("TAG", "ProtocolDetailViewHolder onWebPageFinished:");
                }

                @Override
                public void onWebReceivedTitle(WebView view, String url) {
                }

                @Override
                public void onWebReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    Logger.d(this, " ProtocolDetailViewHolder onWebReceivedError " + failingUrl + " errorCode:" + errorCode);
                    // Hiding on error as well keeps the indicator from staying up when a page
                    // never finishes.
                    hideHostLoading();


                }

                @Override
                public boolean onShouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false claims no URL, so under the WebViewClient convention the
                    // WebView loads the navigation itself.
                    return false;
                }

                @Override
                public void onWebPageStarted(WebView view, String url, Bitmap favicon) {

                }


                @Override
                public WebResourceResponse onShouldInterceptRequest(WebView view, String url) {

                    // Null supplies no substitute response, so each request is fetched normally.
                    return null;
                }


            });
        }


    }

    private boolean isFixPageEnabled() {
        return this.fixPageEnabled;
    }

    private void hideHostLoading() {
        // The instanceof check is already false for null; loading is hidden only when the host is
        // that activity.
        if (context != null && context instanceof ProtocolDetailSignedActivity) {
            ((ProtocolDetailSignedActivity) context).hideLoading();
        }
    }
}

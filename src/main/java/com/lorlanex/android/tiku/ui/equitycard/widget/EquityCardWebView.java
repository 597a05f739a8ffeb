package com.lorlanex.android.tiku.ui.equitycard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * The web view of one benefit's details, a page of the benefits pager: while the finger is on it
 * the pager keeps out of vertical scrolls, so the details scroll inside the page.
 */
public class EquityCardWebView extends WebView {

    public EquityCardWebView(Context context) {
        super(context);
    }

    public EquityCardWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EquityCardWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(canScrollVertically(1) || canScrollVertically(-1));
        }
        return super.onTouchEvent(event);
    }
}

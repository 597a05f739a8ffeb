/* Stand-in for SmartRefreshLayout 1.x's DefaultRefreshFooterCreator: makes the footer of layouts that have none. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}

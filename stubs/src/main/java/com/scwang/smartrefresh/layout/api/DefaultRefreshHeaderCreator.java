/* Stand-in for SmartRefreshLayout 1.x's DefaultRefreshHeaderCreator: makes the header of layouts that have none. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}

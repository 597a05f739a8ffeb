/* Stand-in for SmartRefreshLayout 1.x's OnTwoLevelListener: asked before the second floor opens. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnTwoLevelListener {
    /** Returns true to let the second floor open. */
    boolean onTwoLevel(RefreshLayout refreshLayout);
}

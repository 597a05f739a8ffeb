/* Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout: the 2.x stand-in's layout under the 1.x name. The 1.x
   API's other types the code names (RefreshLayout, RefreshHeader, RefreshFooter, RefreshState,
   OnMultiPurposeListener, InternalAbstract) are the 2.x types under their 1.x names (the .kt files beside it). */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {
    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

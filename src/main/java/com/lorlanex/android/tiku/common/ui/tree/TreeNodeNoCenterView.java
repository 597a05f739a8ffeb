/*
 * Variant of TreeNodeView that inflates a different layout; all line and icon handling is
 * inherited.
 */
package com.lorlanex.android.tiku.common.ui.tree;

import android.content.Context;
import android.util.AttributeSet;

import com.android.tiku.fireman.R;

public class TreeNodeNoCenterView extends TreeNodeView
{
    public TreeNodeNoCenterView(Context context) {
        super(context);
    }

    public TreeNodeNoCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TreeNodeNoCenterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from the superclass constructor through inflateView, before this subclass's fields
     * are set, so it may only return a constant.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.view_match_node_blue_indicator_no_center;
    }
}

package com.zaltenex.newclass.widget.tree.treeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A list that shows a tree: its adapter lays the visible nodes out one a row, indented by depth. */
public class TreeViewList extends ListView {

    public TreeViewList(Context context) {
        super(context);
    }

    public TreeViewList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TreeViewList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

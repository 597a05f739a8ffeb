/*
 * A FlowLayout of KnowledgePoint items whose getAdapter wraps the given list in a
 * FlowLayoutAdapter that labels each item with its knowledge_name field; the three constructors
 * only pass their arguments up.
 */
package com.lorlanex.android.tiku.common.ui.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlanex.android.tiku.model.KnowledgePoint;

import java.util.List;

/**
 * The knowledge points of a question's analysis, one tag per point with the point's name.
 */
public class KnowledgeFlowLayout extends FlowLayout<KnowledgePoint> {

    public KnowledgeFlowLayout(Context context) {
        super(context);
    }

    public KnowledgeFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KnowledgeFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected FlowLayoutAdapter getAdapter(List<KnowledgePoint> list) {
        // A new adapter is made for each list passed in.
        return new FlowLayoutAdapter(list) {
            @Override
            protected CharSequence getBtnText(KnowledgePoint item) {
                return item.knowledge_name;
            }
        };
    }
}

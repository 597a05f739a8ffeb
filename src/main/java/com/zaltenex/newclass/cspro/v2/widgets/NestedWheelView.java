package com.zaltenex.newclass.cspro.v2.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

/**
 * A wheel picker inside a scrolling page: while the finger is on the wheel, the page keeps out of
 * the drag so the wheel turns instead of the page scrolling.
 */
public class NestedWheelView extends WheelView {

    public NestedWheelView(Context context) {
        super(context);
    }

    public NestedWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            int action = event.getActionMasked();
            getParent().requestDisallowInterceptTouchEvent(
                    action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}

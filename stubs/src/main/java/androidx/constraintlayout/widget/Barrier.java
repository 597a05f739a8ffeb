/* Stand-in for AndroidX constraintlayout's Barrier: a line at the farthest edge of the views it refers to,
   on the side barrierDirection names. */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Only records direction, gone-widget rule and margin; ConstraintLayout's solve places the
 * barrier, with getResolvedType mapping START and END to LEFT or RIGHT by the parent's layout
 * direction.
 */
public class Barrier extends ConstraintHelper {
    public static final int LEFT = 0;
    public static final int TOP = 2;
    public static final int RIGHT = 1;
    public static final int BOTTOM = 3;
    public static final int START = 5;
    public static final int END = 6;

    private int mIndicatedType = LEFT;
    private boolean mAllowsGoneWidget = true;
    private int mMargin;

    public Barrier(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public Barrier(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Barrier(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("barrierDirection".equals(name)) {
                    mIndicatedType = attrs.getAttributeIntValue(i, LEFT);
                } else if ("barrierAllowsGoneWidgets".equals(name)) {
                    mAllowsGoneWidget = attrs.getAttributeBooleanValue(i, true);
                } else if ("barrierMargin".equals(name)) {
                    mMargin = ConstraintLayout.dimension(context, attrs, i, 0);
                }
            }
        }
        super.setVisibility(GONE);
    }

    int getResolvedType(ConstraintLayout parent) {
        boolean rtl = parent.getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        if (mIndicatedType == START) {
            return rtl ? RIGHT : LEFT;
        }
        if (mIndicatedType == END) {
            return rtl ? LEFT : RIGHT;
        }
        return mIndicatedType;
    }

    public boolean getAllowsGoneWidget() {
        return mAllowsGoneWidget;
    }

    public int getMargin() {
        return mMargin;
    }
}

/* Stand-in for AndroidX constraintlayout's ConstraintSet: copies the constraints of a ConstraintLayout's
   children (clone), changes them (connect) and puts them back (applyTo). */
package androidx.constraintlayout.widget;

import android.view.View;

import java.util.HashMap;

public class ConstraintSet {
    public static final int UNSET = ConstraintLayout.LayoutParams.UNSET;
    public static final int MATCH_CONSTRAINT = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
    public static final int WRAP_CONTENT = ConstraintLayout.LayoutParams.WRAP_CONTENT;
    public static final int PARENT_ID = ConstraintLayout.LayoutParams.PARENT_ID;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int TOP = 3;
    public static final int BOTTOM = 4;
    public static final int BASELINE = 5;
    public static final int START = 6;
    public static final int END = 7;

    private final HashMap<Integer, ConstraintLayout.LayoutParams> mConstraints = new HashMap<>();

    /**
     * Only each child's layout params are copied here, while the library's clone also records
     * visibility, alpha and transforms, which its applyTo puts back on the views.
     */
    public void clone(ConstraintLayout constraintLayout) {
        mConstraints.clear();
        for (int i = 0; i < constraintLayout.getChildCount(); i++) {
            View view = constraintLayout.getChildAt(i);
            if (view.getId() == View.NO_ID) {
                throw new RuntimeException("All children of ConstraintLayout must have ids to use ConstraintSet");
            }
            mConstraints.put(view.getId(), new ConstraintLayout.LayoutParams(
                    (ConstraintLayout.LayoutParams) view.getLayoutParams()));
        }
    }

    private ConstraintLayout.LayoutParams get(int id) {
        ConstraintLayout.LayoutParams params = mConstraints.get(id);
        if (params == null) {
            params = new ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            mConstraints.put(id, params);
        }
        return params;
    }

    public void connect(int startID, int startSide, int endID, int endSide) {
        ConstraintLayout.LayoutParams p = get(startID);
        switch (startSide) {
            case LEFT:
                // An end side that cannot pair with the start side clears both fields here,
                // whereas the library throws IllegalArgumentException.
                p.leftToLeft = endSide == LEFT ? endID : UNSET;
                p.leftToRight = endSide == RIGHT ? endID : UNSET;
                break;
            case RIGHT:
                p.rightToLeft = endSide == LEFT ? endID : UNSET;
                p.rightToRight = endSide == RIGHT ? endID : UNSET;
                break;
            case TOP:
                p.topToTop = endSide == TOP ? endID : UNSET;
                p.topToBottom = endSide == BOTTOM ? endID : UNSET;
                p.baselineToBaseline = UNSET;
                break;
            case BOTTOM:
                p.bottomToTop = endSide == TOP ? endID : UNSET;
                p.bottomToBottom = endSide == BOTTOM ? endID : UNSET;
                p.baselineToBaseline = UNSET;
                break;
            case BASELINE:
                // The end side is ignored here, though the library checks it.
                p.baselineToBaseline = endID;
                p.topToTop = p.topToBottom = p.bottomToTop = p.bottomToBottom = UNSET;
                break;
            case START:
                p.startToStart = endSide == START ? endID : UNSET;
                p.startToEnd = endSide == END ? endID : UNSET;
                break;
            case END:
                p.endToStart = endSide == START ? endID : UNSET;
                p.endToEnd = endSide == END ? endID : UNSET;
                break;
            default:
                throw new IllegalArgumentException("unknown constraint side " + startSide);
        }
    }

    public void applyTo(ConstraintLayout constraintLayout) {
        for (int i = 0; i < constraintLayout.getChildCount(); i++) {
            View view = constraintLayout.getChildAt(i);
            ConstraintLayout.LayoutParams params = mConstraints.get(view.getId());
            if (params != null) {
                ConstraintLayout.LayoutParams applied = new ConstraintLayout.LayoutParams(params);
                view.setLayoutParams(applied);
            }
        }
        constraintLayout.requestLayout();
    }
}

/* Stand-in for AndroidX constraintlayout's ConstraintLayout: places each child from its constraints (edges tied
   to the parent or to siblings, with margins and bias, 0dp = match constraints, dimension ratio, guidelines,
   barriers, groups). Constraints that form a cycle (chains) are loosened one side at a time. A layout whose
   children carry no constraints at all stacks them vertically, so that every child shows. */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public class ConstraintLayout extends ViewGroup {
    private final SparseArray<View> mChildrenById = new SparseArray<>();
    private int mMinWidth;
    private int mMinHeight;
    private int mMaxWidth = Integer.MAX_VALUE;
    private int mMaxHeight = Integer.MAX_VALUE;

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("minWidth".equals(name)) {
                    mMinWidth = dimension(context, attrs, i, 0);
                } else if ("minHeight".equals(name)) {
                    mMinHeight = dimension(context, attrs, i, 0);
                } else if ("maxWidth".equals(name)) {
                    mMaxWidth = dimension(context, attrs, i, Integer.MAX_VALUE);
                } else if ("maxHeight".equals(name)) {
                    mMaxHeight = dimension(context, attrs, i, Integer.MAX_VALUE);
                }
            }
        }
    }

    static int dimension(Context context, AttributeSet attrs, int index, int defaultValue) {
        int res = attrs.getAttributeResourceValue(index, 0);
        if (res != 0) {
            try {
                return context.getResources().getDimensionPixelSize(res);
            } catch (RuntimeException e) {
                return defaultValue;
            }
        }
        String value = attrs.getAttributeValue(index);
        if (value == null) {
            return defaultValue;
        }
        try {
            float density = context.getResources().getDisplayMetrics().density;
            float scaled = context.getResources().getDisplayMetrics().scaledDensity;
            if (value.endsWith("dip")) {
                return Math.round(Float.parseFloat(value.substring(0, value.length() - 3)) * density);
            } else if (value.endsWith("dp")) {
                return Math.round(Float.parseFloat(value.substring(0, value.length() - 2)) * density);
            } else if (value.endsWith("sp")) {
                return Math.round(Float.parseFloat(value.substring(0, value.length() - 2)) * scaled);
            } else if (value.endsWith("px")) {
                return Math.round(Float.parseFloat(value.substring(0, value.length() - 2)));
            }
            return Math.round(Float.parseFloat(value));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public View getViewById(int id) {
        return findDirectChild(id);
    }

    private View findDirectChild(int id) {
        View cached = mChildrenById.get(id);
        if (cached != null && cached.getParent() == this && cached.getId() == id) {
            return cached;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() == id) {
                mChildrenById.put(id, child);
                return child;
            }
        }
        return null;
    }

    // ---- measure and layout ----

    private int[] mLeft = new int[0];
    private int[] mTop = new int[0];
    private int[] mWidth = new int[0];
    private int[] mHeight = new int[0];

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof ConstraintHelper) {
                ((ConstraintHelper) child).updatePreLayout(this);
            }
            // Start/end margins become left/right here, before they are read.
            child.getLayoutParams().resolveLayoutDirection(getLayoutDirection());
        }
        if (mLeft.length < count) {
            mLeft = new int[count];
            mTop = new int[count];
            mWidth = new int[count];
            mHeight = new int[count];
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();

        // ConstraintLayout itself would pin each unconstrained child at the top-left corner, so
        // such children would overlap; the stacking below is particular to this layout.
        if (!hasAnyConstraint()) {
            measureStacked(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Horizontal: with wrap_content, a first pass ignores ties to the parent's right edge to find the width.
        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            int available = widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE / 4;
            solve(true, available, available, heightSpecFor(heightMode, heightSize), true);
            int right = 0;
            for (int i = 0; i < count; i++) {
                if (getChildAt(i).getVisibility() != GONE && !(getChildAt(i) instanceof ConstraintHelper)) {
                    LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
                    right = Math.max(right, mLeft[i] + mWidth[i] + lp.rightMargin);
                }
            }
            width = Math.max(right + getPaddingRight(), paddingH);
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }
        width = Math.max(mMinWidth, Math.min(width, mMaxWidth));
        solve(true, width, width, heightSpecFor(heightMode, heightSize), false);

        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            int available = heightMode == MeasureSpec.AT_MOST ? heightSize : Integer.MAX_VALUE / 4;
            solve(false, available, width, 0, true);
            int bottom = 0;
            for (int i = 0; i < count; i++) {
                if (getChildAt(i).getVisibility() != GONE && !(getChildAt(i) instanceof ConstraintHelper)) {
                    LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
                    bottom = Math.max(bottom, mTop[i] + mHeight[i] + lp.bottomMargin);
                }
            }
            height = Math.max(bottom + getPaddingBottom(), paddingV);
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        height = Math.max(mMinHeight, Math.min(height, mMaxHeight));
        solve(false, height, width, 0, false);
        setMeasuredDimension(width, height);
    }

    private static int heightSpecFor(int mode, int size) {
        return mode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 4 : size;
    }

    private boolean hasAnyConstraint() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Barrier || child instanceof Guideline) {
                return true;
            }
            if (((LayoutParams) child.getLayoutParams()).hasConstraints()) {
                return true;
            }
        }
        return false;
    }

    /** No constraints anywhere: children one under another, each as wide as it asks. */
    private void measureStacked(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int y = getPaddingTop();
        int maxWidth = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, y - getPaddingTop());
            y += lp.topMargin;
            mLeft[i] = getPaddingLeft() + lp.leftMargin;
            mTop[i] = y;
            mWidth[i] = child.getMeasuredWidth();
            mHeight[i] = child.getMeasuredHeight();
            y += child.getMeasuredHeight() + lp.bottomMargin;
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
        }
        int width = resolveSize(Math.max(maxWidth + getPaddingLeft() + getPaddingRight(), mMinWidth), widthMeasureSpec);
        int height = resolveSize(Math.max(y + getPaddingBottom(), mMinHeight), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Resolves one axis for every child: mLeft/mWidth (horizontal) or mTop/mHeight (vertical). parentSize is the
     * layout's size on that axis, otherSize its size on the other (for measuring). With ignoreParentEnd, ties to the
     * parent's far edge are ignored (sizing a wrap_content layout).
     */
    private void solve(boolean horizontal, int parentSize, int widthForMeasure, int heightForMeasure,
            boolean ignoreParentEnd) {
        int count = getChildCount();
        boolean[] done = new boolean[count];
        boolean[] dropStart = new boolean[count];
        boolean[] dropEnd = new boolean[count];
        int remaining = count;
        int paddingStart = horizontal ? getPaddingLeft() : getPaddingTop();
        int paddingEnd = horizontal ? getPaddingRight() : getPaddingBottom();
        int contentEnd = parentSize - paddingEnd;
        while (remaining > 0) {
            boolean progress = false;
            for (int i = 0; i < count; i++) {
                if (done[i]) {
                    continue;
                }
                View child = getChildAt(i);
                if (child instanceof Barrier) {
                    if (resolveBarrier((Barrier) child, i, horizontal, done)) {
                        done[i] = true;
                        remaining--;
                        progress = true;
                    }
                    continue;
                }
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int startTarget = dropStart[i] ? LayoutParams.UNSET : lp.startTarget(horizontal, this);
                int endTarget = dropEnd[i] ? LayoutParams.UNSET : lp.endTarget(horizontal, this);
                int startPos = anchorPosition(startTarget, lp.startTargetSide(horizontal, this), horizontal, done,
                        paddingStart, contentEnd);
                int endPos = anchorPosition(endTarget, lp.endTargetSide(horizontal, this), horizontal, done,
                        paddingStart, contentEnd);
                if (startPos == NOT_READY || endPos == NOT_READY) {
                    continue;
                }
                if (ignoreParentEnd && endTarget == LayoutParams.PARENT_ID) {
                    endPos = NONE;
                }
                place(i, child, lp, horizontal, startPos, endPos, parentSize, paddingStart, paddingEnd,
                        widthForMeasure, heightForMeasure);
                done[i] = true;
                remaining--;
                progress = true;
            }
            if (!progress) {
                // A cycle (a chain): loosen the first waiting child's tie on one side and go on.
                for (int i = 0; i < count; i++) {
                    if (!done[i]) {
                        if (!dropEnd[i]) {
                            dropEnd[i] = true;
                        } else if (!dropStart[i]) {
                            dropStart[i] = true;
                        } else {
                            // A barrier waiting on itself: place it at the start.
                            setPosition(i, horizontal, paddingStart, 0);
                            done[i] = true;
                            remaining--;
                        }
                        break;
                    }
                }
            }
        }
    }

    private static final int NOT_READY = Integer.MIN_VALUE;
    private static final int NONE = Integer.MIN_VALUE + 1;

    private int anchorPosition(int target, boolean targetFarSide, boolean horizontal, boolean[] done, int paddingStart,
            int contentEnd) {
        if (target == LayoutParams.UNSET) {
            return NONE;
        }
        if (target == LayoutParams.PARENT_ID) {
            return targetFarSide ? contentEnd : paddingStart;
        }
        View view = findDirectChild(target);
        if (view == null) {
            return NONE;
        }
        int index = indexOfChild(view);
        if (!done[index]) {
            return NOT_READY;
        }
        int start = horizontal ? mLeft[index] : mTop[index];
        int size = horizontal ? mWidth[index] : mHeight[index];
        return targetFarSide ? start + size : start;
    }

    private void setPosition(int index, boolean horizontal, int position, int size) {
        if (horizontal) {
            mLeft[index] = position;
            mWidth[index] = size;
        } else {
            mTop[index] = position;
            mHeight[index] = size;
        }
    }

    private boolean resolveBarrier(Barrier barrier, int index, boolean horizontal, boolean[] done) {
        int type = barrier.getResolvedType(this);
        boolean barrierHorizontal = type == Barrier.LEFT || type == Barrier.RIGHT;
        if (barrierHorizontal != horizontal) {
            setPosition(index, horizontal, horizontal ? getPaddingLeft() : getPaddingTop(), 0);
            return true;
        }
        boolean far = type == Barrier.RIGHT || type == Barrier.BOTTOM;
        int value = far ? Integer.MIN_VALUE : Integer.MAX_VALUE;
        for (int id : barrier.getReferencedIds()) {
            View view = findDirectChild(id);
            if (view == null) {
                continue;
            }
            int i = indexOfChild(view);
            if (!done[i]) {
                return false;
            }
            if (view.getVisibility() == GONE && !barrier.getAllowsGoneWidget()) {
                continue;
            }
            int start = horizontal ? mLeft[i] : mTop[i];
            int size = horizontal ? mWidth[i] : mHeight[i];
            value = far ? Math.max(value, start + size) : Math.min(value, start);
        }
        if (value == Integer.MIN_VALUE || value == Integer.MAX_VALUE) {
            value = horizontal ? getPaddingLeft() : getPaddingTop();
        }
        setPosition(index, horizontal, value + barrier.getMargin(), 0);
        return true;
    }

    private void place(int index, View child, LayoutParams lp, boolean horizontal, int startPos, int endPos,
            int parentSize, int paddingStart, int paddingEnd, int widthForMeasure, int heightForMeasure) {
        if (child instanceof Guideline) {
            boolean guideVertical = lp.orientation == LayoutParams.VERTICAL;
            if (guideVertical == horizontal) {
                int content = parentSize;
                int position;
                if (lp.guideBegin != LayoutParams.UNSET) {
                    position = lp.guideBegin;
                } else if (lp.guideEnd != LayoutParams.UNSET) {
                    position = content - lp.guideEnd;
                } else if (lp.guidePercent >= 0) {
                    position = Math.round(content * lp.guidePercent);
                } else {
                    position = 0;
                }
                setPosition(index, horizontal, position, 0);
            } else {
                setPosition(index, horizontal, 0, parentSize);
            }
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
            return;
        }
        boolean gone = child.getVisibility() == GONE;
        int marginStart = gone ? 0 : (horizontal ? lp.leftMargin : lp.topMargin);
        int marginEnd = gone ? 0 : (horizontal ? lp.rightMargin : lp.bottomMargin);
        boolean hasStart = startPos != NONE;
        boolean hasEnd = endPos != NONE;
        int from = hasStart ? startPos + marginStart : paddingStart + marginStart;
        int to = hasEnd ? endPos - marginEnd : parentSize - paddingEnd - marginEnd;
        int dimension = horizontal ? lp.width : lp.height;
        int space = Math.max(0, to - from);
        int size;
        if (gone) {
            size = 0;
        } else if (horizontal) {
            size = measureWidth(child, lp, dimension, hasStart && hasEnd, space, parentSize - paddingStart - paddingEnd,
                    heightForMeasure);
        } else {
            size = measureHeight(child, lp, dimension, hasStart && hasEnd, space, parentSize - paddingStart - paddingEnd,
                    widthForMeasure);
        }
        int position;
        float bias = horizontal ? lp.horizontalBias : lp.verticalBias;
        if (hasStart && hasEnd) {
            position = from + Math.round((to - from - size) * bias);
        } else if (hasEnd) {
            position = to - size;
        } else {
            position = from;
        }
        if (dimension == LayoutParams.MATCH_PARENT && !gone) {
            position = paddingStart + marginStart;
        }
        setPosition(index, horizontal, position, size);
    }

    private int measureWidth(View child, LayoutParams lp, int dimension, boolean bothSides, int space, int content,
            int heightForMeasure) {
        int spec;
        if (dimension == LayoutParams.MATCH_CONSTRAINT) {
            int size = lp.matchConstraintPercentWidth > 0 ? Math.round(content * lp.matchConstraintPercentWidth)
                    : bothSides ? space : -1;
            if (lp.ratio > 0 && lp.height > 0) {
                size = Math.round(lp.height * lp.ratio);
            }
            spec = size >= 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, content - lp.leftMargin - lp.rightMargin), MeasureSpec.AT_MOST);
        } else if (dimension == LayoutParams.MATCH_PARENT) {
            spec = MeasureSpec.makeMeasureSpec(Math.max(0, content - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY);
        } else if (dimension == LayoutParams.WRAP_CONTENT) {
            int limit = lp.constrainedWidth && bothSides ? space : Math.max(0, content - lp.leftMargin - lp.rightMargin);
            spec = MeasureSpec.makeMeasureSpec(Math.max(0, limit), MeasureSpec.AT_MOST);
        } else {
            spec = MeasureSpec.makeMeasureSpec(dimension, MeasureSpec.EXACTLY);
        }
        int heightSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(Math.max(0, heightForMeasure), MeasureSpec.AT_MOST);
        child.measure(spec, heightSpec);
        return child.getMeasuredWidth();
    }

    private int measureHeight(View child, LayoutParams lp, int dimension, boolean bothSides, int space, int content,
            int width) {
        int index = indexOfChild(child);
        int childWidth = mWidth[index];
        int widthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
        int spec;
        if (dimension == LayoutParams.MATCH_CONSTRAINT) {
            int size = lp.matchConstraintPercentHeight > 0 ? Math.round(content * lp.matchConstraintPercentHeight)
                    : bothSides ? space : -1;
            if (lp.ratio > 0) {
                size = Math.round(childWidth / lp.ratio);
            }
            spec = size >= 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        } else if (dimension == LayoutParams.MATCH_PARENT) {
            spec = MeasureSpec.makeMeasureSpec(Math.max(0, content - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY);
        } else if (dimension == LayoutParams.WRAP_CONTENT) {
            spec = lp.constrainedHeight && bothSides ? MeasureSpec.makeMeasureSpec(space, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        } else {
            spec = MeasureSpec.makeMeasureSpec(dimension, MeasureSpec.EXACTLY);
        }
        child.measure(widthSpec, spec);
        return child.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = Math.min(getChildCount(), mLeft.length);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(mLeft[i], mTop[i], mLeft[i] + mWidth[i], mTop[i] + mHeight[i]);
        }
    }

    @Override
    public void onViewAdded(View view) {
        super.onViewAdded(view);
        if (view.getId() != View.NO_ID) {
            mChildrenById.put(view.getId(), view);
        }
    }

    @Override
    public void onViewRemoved(View view) {
        super.onViewRemoved(view);
        mChildrenById.remove(view.getId());
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final int MATCH_CONSTRAINT = 0;
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;
        public static final int HORIZONTAL = 0;
        public static final int VERTICAL = 1;
        public static final int LEFT = 1;
        public static final int RIGHT = 2;
        public static final int TOP = 3;
        public static final int BOTTOM = 4;
        public static final int BASELINE = 5;
        public static final int START = 6;
        public static final int END = 7;
        public static final int MATCH_CONSTRAINT_SPREAD = 0;
        public static final int CHAIN_SPREAD = 0;

        public int guideBegin = UNSET;
        public int guideEnd = UNSET;
        public float guidePercent = UNSET;
        public int leftToLeft = UNSET;
        public int leftToRight = UNSET;
        public int rightToLeft = UNSET;
        public int rightToRight = UNSET;
        public int topToTop = UNSET;
        public int topToBottom = UNSET;
        public int bottomToTop = UNSET;
        public int bottomToBottom = UNSET;
        public int baselineToBaseline = UNSET;
        public int startToEnd = UNSET;
        public int startToStart = UNSET;
        public int endToStart = UNSET;
        public int endToEnd = UNSET;
        public float horizontalBias = 0.5f;
        public float verticalBias = 0.5f;
        public String dimensionRatio = null;
        float ratio;
        /**
         * Chain styles are read and copied but never used in layout here; ConstraintLayout spreads
         * or packs chain members by them, while here a chain is only broken open as a cycle in
         * solve.
         */
        public int horizontalChainStyle = CHAIN_SPREAD;
        public int verticalChainStyle = CHAIN_SPREAD;
        /**
         * Never set from attributes nor read in layout here; in ConstraintLayout the wrap and
         * percent modes change how a 0dp side is sized, while here a positive percent alone sets
         * that size.
         */
        public int matchConstraintDefaultWidth = MATCH_CONSTRAINT_SPREAD;
        public int matchConstraintDefaultHeight = MATCH_CONSTRAINT_SPREAD;
        public float matchConstraintPercentWidth = 1;
        public float matchConstraintPercentHeight = 1;
        public boolean constrainedWidth = false;
        public boolean constrainedHeight = false;
        public int orientation = UNSET;

        public LayoutParams(int width, int height) {
            super(width, height);
            matchConstraintPercentWidth = 0;
            matchConstraintPercentHeight = 0;
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            matchConstraintPercentWidth = 0;
            matchConstraintPercentHeight = 0;
            if (source instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) source;
                leftMargin = margins.leftMargin;
                topMargin = margins.topMargin;
                rightMargin = margins.rightMargin;
                bottomMargin = margins.bottomMargin;
                setMarginStart(margins.getMarginStart());
                setMarginEnd(margins.getMarginEnd());
            }
            if (source instanceof LayoutParams) {
                copyFrom((LayoutParams) source);
            }
        }

        public LayoutParams(LayoutParams source) {
            this((ViewGroup.LayoutParams) source);
        }

        private void copyFrom(LayoutParams s) {
            guideBegin = s.guideBegin;
            guideEnd = s.guideEnd;
            guidePercent = s.guidePercent;
            leftToLeft = s.leftToLeft;
            leftToRight = s.leftToRight;
            rightToLeft = s.rightToLeft;
            rightToRight = s.rightToRight;
            topToTop = s.topToTop;
            topToBottom = s.topToBottom;
            bottomToTop = s.bottomToTop;
            bottomToBottom = s.bottomToBottom;
            baselineToBaseline = s.baselineToBaseline;
            startToEnd = s.startToEnd;
            startToStart = s.startToStart;
            endToStart = s.endToStart;
            endToEnd = s.endToEnd;
            horizontalBias = s.horizontalBias;
            verticalBias = s.verticalBias;
            dimensionRatio = s.dimensionRatio;
            ratio = s.ratio;
            matchConstraintPercentWidth = s.matchConstraintPercentWidth;
            matchConstraintPercentHeight = s.matchConstraintPercentHeight;
            matchConstraintDefaultWidth = s.matchConstraintDefaultWidth;
            matchConstraintDefaultHeight = s.matchConstraintDefaultHeight;
            constrainedWidth = s.constrainedWidth;
            constrainedHeight = s.constrainedHeight;
            orientation = s.orientation;
            horizontalChainStyle = s.horizontalChainStyle;
            verticalChainStyle = s.verticalChainStyle;
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            matchConstraintPercentWidth = 0;
            matchConstraintPercentHeight = 0;
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                switch (name) {
                    case "layout_constraintLeft_toLeftOf": leftToLeft = anchor(attrs, i); break;
                    case "layout_constraintLeft_toRightOf": leftToRight = anchor(attrs, i); break;
                    case "layout_constraintRight_toLeftOf": rightToLeft = anchor(attrs, i); break;
                    case "layout_constraintRight_toRightOf": rightToRight = anchor(attrs, i); break;
                    case "layout_constraintTop_toTopOf": topToTop = anchor(attrs, i); break;
                    case "layout_constraintTop_toBottomOf": topToBottom = anchor(attrs, i); break;
                    case "layout_constraintBottom_toTopOf": bottomToTop = anchor(attrs, i); break;
                    case "layout_constraintBottom_toBottomOf": bottomToBottom = anchor(attrs, i); break;
                    case "layout_constraintBaseline_toBaselineOf": baselineToBaseline = anchor(attrs, i); break;
                    case "layout_constraintStart_toEndOf": startToEnd = anchor(attrs, i); break;
                    case "layout_constraintStart_toStartOf": startToStart = anchor(attrs, i); break;
                    case "layout_constraintEnd_toStartOf": endToStart = anchor(attrs, i); break;
                    case "layout_constraintEnd_toEndOf": endToEnd = anchor(attrs, i); break;
                    case "layout_constraintHorizontal_bias": horizontalBias = attrs.getAttributeFloatValue(i, 0.5f); break;
                    case "layout_constraintVertical_bias": verticalBias = attrs.getAttributeFloatValue(i, 0.5f); break;
                    case "layout_constraintDimensionRatio": setDimensionRatio(attrs.getAttributeValue(i)); break;
                    case "layout_constraintWidth_percent":
                        matchConstraintPercentWidth = attrs.getAttributeFloatValue(i, 0); break;
                    case "layout_constraintHeight_percent":
                        matchConstraintPercentHeight = attrs.getAttributeFloatValue(i, 0); break;
                    case "layout_constrainedWidth": constrainedWidth = attrs.getAttributeBooleanValue(i, false); break;
                    case "layout_constrainedHeight": constrainedHeight = attrs.getAttributeBooleanValue(i, false); break;
                    case "layout_constraintGuide_begin": guideBegin = ConstraintLayout.dimension(c, attrs, i, UNSET); break;
                    case "layout_constraintGuide_end": guideEnd = ConstraintLayout.dimension(c, attrs, i, UNSET); break;
                    case "layout_constraintGuide_percent": guidePercent = attrs.getAttributeFloatValue(i, UNSET); break;
                    case "layout_constraintHorizontal_chainStyle":
                        horizontalChainStyle = attrs.getAttributeIntValue(i, CHAIN_SPREAD); break;
                    case "layout_constraintVertical_chainStyle":
                        verticalChainStyle = attrs.getAttributeIntValue(i, CHAIN_SPREAD); break;
                    case "orientation": orientation = attrs.getAttributeIntValue(i, UNSET); break;
                    // Attributes not named above, such as layout_goneMarginStart and the other
                    // gone margins, layout_constraintWidth_min and _max, or chain weights, are
                    // ignored here, while ConstraintLayout applies them.
                    default: break;
                }
            }
        }

        private static int anchor(AttributeSet attrs, int index) {
            int res = attrs.getAttributeResourceValue(index, 0);
            if (res != 0) {
                return res;
            }
            String value = attrs.getAttributeValue(index);
            if (value == null || "parent".equals(value) || "0".equals(value)) {
                return PARENT_ID;
            }
            if (value.startsWith("@")) {
                try {
                    return Integer.parseInt(value.substring(1));
                } catch (NumberFormatException e) {
                    return UNSET;
                }
            }
            try {
                return Integer.decode(value);
            } catch (NumberFormatException e) {
                return UNSET;
            }
        }

        private void setDimensionRatio(String value) {
            dimensionRatio = value;
            ratio = 0;
            if (value == null) {
                return;
            }
            String r = value;
            int comma = r.indexOf(',');
            if (comma >= 0) {
                // The W or H before the comma is dropped, unlike ConstraintLayout, which uses it
                // to choose the derived side; here a 0dp height always follows the width, and a
                // 0dp width follows the height only when the height is fixed. With "16:9" and a
                // width of 320, ratio is 16/9 and the height becomes round(320 / 1.778) = 180.
                r = r.substring(comma + 1);
            }
            try {
                int colon = r.indexOf(':');
                if (colon >= 0) {
                    float w = Float.parseFloat(r.substring(0, colon));
                    float h = Float.parseFloat(r.substring(colon + 1));
                    ratio = h > 0 ? w / h : 0;
                } else {
                    ratio = Float.parseFloat(r);
                }
            } catch (NumberFormatException e) {
                ratio = 0;
            }
        }

        boolean hasConstraints() {
            return leftToLeft != UNSET || leftToRight != UNSET || rightToLeft != UNSET || rightToRight != UNSET
                    || topToTop != UNSET || topToBottom != UNSET || bottomToTop != UNSET || bottomToBottom != UNSET
                    || startToEnd != UNSET || startToStart != UNSET || endToStart != UNSET || endToEnd != UNSET
                    || baselineToBaseline != UNSET || guideBegin != UNSET || guideEnd != UNSET || guidePercent != UNSET;
        }

        public void validate() {
            if (dimensionRatio != null && ratio == 0) {
                setDimensionRatio(dimensionRatio);
            }
        }

        private boolean rtl(View parent) {
            return parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        }

        int startTarget(boolean horizontal, View parent) {
            validate();
            if (!horizontal) {
                if (topToTop != UNSET) {
                    return topToTop;
                }
                if (topToBottom != UNSET) {
                    return topToBottom;
                }
                // A baseline tie acts here as a top tie to the target's top and a bottom tie to
                // its bottom, so the child is centred by bias on the target's span rather than
                // aligned on text baselines as in ConstraintLayout. A target at top 100 with
                // height 40 and a child 20 tall puts the child at 100 + round(20 * 0.5) = 110.
                return baselineToBaseline;
            }
            boolean rtl = rtl(parent);
            int start = startToStart != UNSET ? startToStart : startToEnd;
            int end = endToEnd != UNSET ? endToEnd : endToStart;
            if (rtl ? end != UNSET : start != UNSET) {
                return rtl ? end : start;
            }
            return leftToLeft != UNSET ? leftToLeft : leftToRight;
        }

        boolean startTargetSide(boolean horizontal, View parent) {
            if (!horizontal) {
                return topToTop == UNSET && topToBottom != UNSET;
            }
            boolean rtl = rtl(parent);
            if (!rtl && (startToStart != UNSET || startToEnd != UNSET)) {
                return startToStart == UNSET;
            }
            if (rtl && (endToEnd != UNSET || endToStart != UNSET)) {
                return endToEnd == UNSET;
            }
            return leftToLeft == UNSET && leftToRight != UNSET;
        }

        int endTarget(boolean horizontal, View parent) {
            if (!horizontal) {
                if (bottomToBottom != UNSET) {
                    return bottomToBottom;
                }
                if (bottomToTop != UNSET) {
                    return bottomToTop;
                }
                return baselineToBaseline;
            }
            boolean rtl = rtl(parent);
            int start = startToStart != UNSET ? startToStart : startToEnd;
            int end = endToEnd != UNSET ? endToEnd : endToStart;
            if (rtl ? start != UNSET : end != UNSET) {
                return rtl ? start : end;
            }
            return rightToRight != UNSET ? rightToRight : rightToLeft;
        }

        boolean endTargetSide(boolean horizontal, View parent) {
            if (!horizontal) {
                return bottomToBottom != UNSET || bottomToTop == UNSET;
            }
            boolean rtl = rtl(parent);
            if (!rtl && (endToEnd != UNSET || endToStart != UNSET)) {
                return endToEnd != UNSET;
            }
            if (rtl && (startToStart != UNSET || startToEnd != UNSET)) {
                return startToStart != UNSET;
            }
            return rightToRight != UNSET || rightToLeft == UNSET;
        }
    }
}

/* Stand-in for AndroidX recyclerview's StaggeredGridLayoutManager: items in spanCount columns, laid out
   row by row by GridLayoutManager's logic (one span each); gap strategy and prefetch are kept as set. */
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends GridLayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS = 2;

    private int mGapStrategy = GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS;
    private boolean mItemPrefetchEnabled = true;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        super(null, spanCount, orientation, false);
    }

    public void setGapStrategy(int gapStrategy) {
        mGapStrategy = gapStrategy;
    }

    public void setItemPrefetchEnabled(boolean enabled) {
        mItemPrefetchEnabled = enabled;
    }

    public boolean isItemPrefetchEnabled() {
        return mItemPrefetchEnabled;
    }

    /** The first completely visible item of each span (the rows' first item for every span here). */
    public int[] findFirstCompletelyVisibleItemPositions(int[] into) {
        int[] positions = into != null && into.length >= getSpanCount() ? into : new int[getSpanCount()];
        java.util.Arrays.fill(positions, findFirstCompletelyVisibleItemPosition());
        return positions;
    }
}

/* Stand-in for AndroidX recyclerview's DiffUtil: the changes between two lists (longest common subsequence of
   same items), dispatched as removals, insertions and changes. */
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.List;

public class DiffUtil {
    private static final long MAX_CELLS = 4_000_000L;

    private DiffUtil() {
    }

    public abstract static class Callback {
        public abstract int getOldListSize();

        public abstract int getNewListSize();

        public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

        public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);

        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return null;
        }
    }

    public abstract static class ItemCallback<T> {
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public abstract boolean areContentsTheSame(T oldItem, T newItem);

        public Object getChangePayload(T oldItem, T newItem) {
            return null;
        }
    }

    public static DiffResult calculateDiff(Callback cb) {
        return calculateDiff(cb, true);
    }

    /**
     * detectMoves is ignored, so a moved item comes out as a removal plus an insertion and onMoved
     * is never called, unlike the library, which reports moves when it is true.
     */
    public static DiffResult calculateDiff(Callback cb, boolean detectMoves) {
        int oldSize = cb.getOldListSize();
        int newSize = cb.getNewListSize();
        List<int[]> ops = new ArrayList<>();
        // The library has no such size cap; here, once old size times new size exceeds 4,000,000
        // cells (2,001 old by 2,000 new items, for example), every item is reported removed and
        // reinserted and no change is matched.
        if ((long) oldSize * newSize > MAX_CELLS) {
            // Too large to compare item by item: everything old goes, everything new comes.
            ops.add(new int[] {DiffResult.REMOVE, 0, oldSize, -1});
            ops.add(new int[] {DiffResult.INSERT, 0, newSize, -1});
            return new DiffResult(cb, ops);
        }
        // lcs[i][j]: longest common subsequence of the first i old and first j new items.
        int[][] lcs = new int[oldSize + 1][newSize + 1];
        for (int i = 1; i <= oldSize; i++) {
            for (int j = 1; j <= newSize; j++) {
                lcs[i][j] = cb.areItemsTheSame(i - 1, j - 1) ? lcs[i - 1][j - 1] + 1 : Math.max(lcs[i - 1][j], lcs[i][j - 1]);
            }
        }
        // Walk from the end so that each operation's position is still valid when dispatched in order.
        int i = oldSize;
        int j = newSize;
        List<int[]> reversed = new ArrayList<>();
        while (i > 0 || j > 0) {
            if (i > 0 && j > 0 && cb.areItemsTheSame(i - 1, j - 1) && lcs[i][j] == lcs[i - 1][j - 1] + 1) {
                if (!cb.areContentsTheSame(i - 1, j - 1)) {
                    reversed.add(new int[] {DiffResult.CHANGE, i - 1, 1, j - 1});
                }
                i--;
                j--;
            } else if (j > 0 && (i == 0 || lcs[i][j - 1] >= lcs[i - 1][j])) {
                reversed.add(new int[] {DiffResult.INSERT, i, 1, j - 1});
                j--;
            } else {
                reversed.add(new int[] {DiffResult.REMOVE, i - 1, 1, -1});
                i--;
            }
        }
        ops.addAll(reversed);
        return new DiffResult(cb, ops);
    }

    public static class DiffResult {
        static final int INSERT = 1;
        static final int REMOVE = 2;
        static final int CHANGE = 3;

        private final Callback mCallback;
        private final List<int[]> mOps;

        DiffResult(Callback callback, List<int[]> ops) {
            mCallback = callback;
            mOps = ops;
        }

        public void dispatchUpdatesTo(final RecyclerView.Adapter adapter) {
            dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
        }

        public void dispatchUpdatesTo(ListUpdateCallback updateCallback) {
            for (int[] op : mOps) {
                switch (op[0]) {
                    case INSERT:
                        updateCallback.onInserted(op[1], op[2]);
                        break;
                    case REMOVE:
                        updateCallback.onRemoved(op[1], op[2]);
                        break;
                    default:
                        updateCallback.onChanged(op[1], op[2], mCallback.getChangePayload(op[1], op[3]));
                        break;
                }
            }
        }
    }
}

/* Stand-in for AndroidX paging's (2.x) DataSource: a source of pages that can be invalidated; its Factory
   makes a fresh one after each invalidation. */
package androidx.paging;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DataSource<Key, Value> {
    public interface InvalidatedCallback {
        void onInvalidated();
    }

    private final AtomicBoolean mInvalid = new AtomicBoolean(false);
    private final CopyOnWriteArrayList<InvalidatedCallback> mOnInvalidatedCallbacks = new CopyOnWriteArrayList<>();

    DataSource() {
    }

    public void addInvalidatedCallback(InvalidatedCallback onInvalidatedCallback) {
        mOnInvalidatedCallbacks.add(onInvalidatedCallback);
    }

    public void removeInvalidatedCallback(InvalidatedCallback onInvalidatedCallback) {
        mOnInvalidatedCallbacks.remove(onInvalidatedCallback);
    }

    public void invalidate() {
        if (mInvalid.compareAndSet(false, true)) {
            for (InvalidatedCallback callback : mOnInvalidatedCallbacks) {
                callback.onInvalidated();
            }
        }
    }

    public boolean isInvalid() {
        return mInvalid.get();
    }

    /** Loads the first page, for positions from requestedStart (positional) or after the initial key. */
    abstract void loadInitialInternal(Key initialKey, PagedList.Config config, PageReceiver<Value> receiver);

    /** Loads the page after the last loaded item. */
    abstract void loadAfterInternal(int loadedCount, Value lastItem, PagedList.Config config,
            PageReceiver<Value> receiver);

    interface PageReceiver<V> {
        void onPage(java.util.List<V> data, boolean end);
    }

    public abstract static class Factory<Key, Value> {
        public abstract DataSource<Key, Value> create();
    }
}

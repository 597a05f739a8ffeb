/* Stand-in for AndroidX paging's (2.x) PagedList: the items loaded so far from a DataSource; reading near the
   end (loadAround) loads the next page on the fetch executor and appends it on the main thread, telling the
   registered callbacks. */
package androidx.paging;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Even with enablePlaceholders, size() counts only loaded items and no null placeholders are held,
 * unlike the library, which pads the list to the total count a data source reports; pages here are
 * also only appended, never prepended or dropped once maxSize is passed.
 */
public class PagedList<T> extends AbstractList<T> {
    public abstract static class Callback {
        public abstract void onChanged(int position, int count);

        public abstract void onInserted(int position, int count);

        public abstract void onRemoved(int position, int count);
    }

    public static final class Config {
        public final int pageSize;
        public final int prefetchDistance;
        public final boolean enablePlaceholders;
        public final int initialLoadSizeHint;
        public final int maxSize;

        Config(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, int maxSize) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.enablePlaceholders = enablePlaceholders;
            this.initialLoadSizeHint = initialLoadSizeHint;
            this.maxSize = maxSize;
        }

        public static final class Builder {
            private int mPageSize = -1;
            private int mPrefetchDistance = -1;
            private int mInitialLoadSizeHint = -1;
            private boolean mEnablePlaceholders = true;
            private int mMaxSize = Integer.MAX_VALUE;

            public Builder setPageSize(int pageSize) {
                if (pageSize < 1) {
                    throw new IllegalArgumentException("Page size must be a positive number");
                }
                mPageSize = pageSize;
                return this;
            }

            public Builder setPrefetchDistance(int prefetchDistance) {
                mPrefetchDistance = prefetchDistance;
                return this;
            }

            public Builder setEnablePlaceholders(boolean enablePlaceholders) {
                mEnablePlaceholders = enablePlaceholders;
                return this;
            }

            public Builder setInitialLoadSizeHint(int initialLoadSizeHint) {
                mInitialLoadSizeHint = initialLoadSizeHint;
                return this;
            }

            /**
             * Unlike the library's builder, this one does not reject disabled placeholders
             * combined with a prefetch distance of 0; such a list here loads nothing past its
             * first page, because loadAround asks for more only once index reaches size(), which a
             * valid get never allows.
             */
            public Config build() {
                if (mPageSize < 1) {
                    throw new IllegalArgumentException("Page size must be a positive number");
                }
                if (mPrefetchDistance < 0) {
                    mPrefetchDistance = mPageSize;
                }
                if (mInitialLoadSizeHint < 0) {
                    mInitialLoadSizeHint = mPageSize * 3;
                }
                return new Config(mPageSize, mPrefetchDistance, mEnablePlaceholders, mInitialLoadSizeHint, mMaxSize);
            }
        }
    }

    private final DataSource<?, T> mDataSource;
    private final Config mConfig;
    private final Executor mFetchExecutor;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<T> mItems = new ArrayList<>();
    private final List<WeakReference<Callback>> mCallbacks = new ArrayList<>();
    private boolean mLoading;
    private boolean mEndReached;
    private volatile boolean mDetached;

    PagedList(DataSource<?, T> dataSource, Config config, Executor fetchExecutor, List<T> initial, boolean end) {
        mDataSource = dataSource;
        mConfig = config;
        mFetchExecutor = fetchExecutor;
        mItems.addAll(initial);
        mEndReached = end;
    }

    /**
     * Starts the first page's load on the calling thread; a result given during that call fills the list at
     * once, a later (asynchronous) one is appended on the main thread.
     */
    static <K, T> PagedList<T> create(DataSource<K, T> dataSource, Config config, Executor fetchExecutor, K initialKey) {
        final PagedList<T> list = new PagedList<>(dataSource, config, fetchExecutor, new ArrayList<T>(), false);
        final Thread caller = Thread.currentThread();
        final boolean[] returned = new boolean[1];
        list.mLoading = true;
        dataSource.loadInitialInternal(initialKey, config, (data, end) -> {
            synchronized (returned) {
                if (!returned[0] && Thread.currentThread() == caller) {
                    list.mItems.addAll(data);
                    list.mEndReached = end || data.isEmpty();
                    list.mLoading = false;
                    return;
                }
            }
            list.mMainHandler.post(() -> list.appendPage(0, data, end));
        });
        synchronized (returned) {
            returned[0] = true;
        }
        return list;
    }

    @Override
    public T get(int index) {
        return mItems.get(index);
    }

    @Override
    public int size() {
        return mItems.size();
    }

    public boolean isDetached() {
        return mDetached || mDataSource.isInvalid();
    }

    public void addWeakCallback(List<T> previousSnapshot, Callback callback) {
        if (previousSnapshot != null && previousSnapshot != this && previousSnapshot.size() < size()) {
            callback.onInserted(previousSnapshot.size(), size() - previousSnapshot.size());
        }
        mCallbacks.add(new WeakReference<>(callback));
    }

    public void removeWeakCallback(Callback callback) {
        for (int i = mCallbacks.size() - 1; i >= 0; i--) {
            Callback current = mCallbacks.get(i).get();
            if (current == null || current == callback) {
                mCallbacks.remove(i);
            }
        }
    }

    /** Tells the list that the item at index is read; loads the next page when index nears the end. */
    public void loadAround(int index) {
        if (mLoading || mEndReached || isDetached()) {
            return;
        }
        if (index < mItems.size() - mConfig.prefetchDistance) {
            return;
        }
        mLoading = true;
        final int loadedCount = mItems.size();
        final T lastItem = loadedCount > 0 ? mItems.get(loadedCount - 1) : null;
        mFetchExecutor.execute(() -> mDataSource.loadAfterInternal(loadedCount, lastItem, mConfig,
                (data, end) -> mMainHandler.post(() -> appendPage(loadedCount, data, end))));
    }

    private void appendPage(int expectedCount, List<T> data, boolean end) {
        mLoading = false;
        if (isDetached() || expectedCount != mItems.size()) {
            return;
        }
        mEndReached = end || data.isEmpty();
        if (data.isEmpty()) {
            return;
        }
        int position = mItems.size();
        mItems.addAll(data);
        for (int i = mCallbacks.size() - 1; i >= 0; i--) {
            Callback callback = mCallbacks.get(i).get();
            if (callback == null) {
                mCallbacks.remove(i);
            } else {
                callback.onInserted(position, data.size());
            }
        }
    }
}

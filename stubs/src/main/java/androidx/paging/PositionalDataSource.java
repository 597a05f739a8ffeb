/* Stand-in for AndroidX paging's (2.x) PositionalDataSource: pages addressed by position. */
package androidx.paging;

import java.util.List;

public abstract class PositionalDataSource<T> extends DataSource<Integer, T> {
    public static class LoadInitialParams {
        public final int requestedStartPosition;
        public final int requestedLoadSize;
        public final int pageSize;
        public final boolean placeholdersEnabled;

        public LoadInitialParams(int requestedStartPosition, int requestedLoadSize, int pageSize,
                boolean placeholdersEnabled) {
            this.requestedStartPosition = requestedStartPosition;
            this.requestedLoadSize = requestedLoadSize;
            this.pageSize = pageSize;
            this.placeholdersEnabled = placeholdersEnabled;
        }
    }

    public static class LoadRangeParams {
        public final int startPosition;
        public final int loadSize;

        public LoadRangeParams(int startPosition, int loadSize) {
            this.startPosition = startPosition;
            this.loadSize = loadSize;
        }
    }

    public abstract static class LoadInitialCallback<T> {
        public abstract void onResult(List<T> data, int position, int totalCount);

        public abstract void onResult(List<T> data, int position);
    }

    public abstract static class LoadRangeCallback<T> {
        public abstract void onResult(List<T> data);
    }

    public abstract void loadInitial(LoadInitialParams params, LoadInitialCallback<T> callback);

    public abstract void loadRange(LoadRangeParams params, LoadRangeCallback<T> callback);

    @Override
    void loadInitialInternal(Integer initialKey, PagedList.Config config, final PageReceiver<T> receiver) {
        int start = initialKey == null ? 0 : Math.max(0, initialKey);
        loadInitial(new LoadInitialParams(start, config.initialLoadSizeHint, config.pageSize, config.enablePlaceholders),
                new LoadInitialCallback<T>() {
                    @Override
                    public void onResult(List<T> data, int position, int totalCount) {
                        receiver.onPage(data, position + data.size() >= totalCount);
                    }

                    @Override
                    public void onResult(List<T> data, int position) {
                        receiver.onPage(data, data.isEmpty());
                    }
                });
    }

    @Override
    void loadAfterInternal(int loadedCount, T lastItem, PagedList.Config config, final PageReceiver<T> receiver) {
        // The position passed to onResult on the first load is dropped, so ranges start at the
        // number of items loaded: a first page of 10 items given at position 20 leads to
        // loadRange(10, ...), where the library would ask from 30.
        loadRange(new LoadRangeParams(loadedCount, config.pageSize), new LoadRangeCallback<T>() {
            @Override
            public void onResult(List<T> data) {
                receiver.onPage(data, data.isEmpty());
            }
        });
    }
}

/* Stand-in for AndroidX paging's (2.x) ItemKeyedDataSource: pages addressed by the key of an item. */
package androidx.paging;

import java.util.List;

public abstract class ItemKeyedDataSource<Key, Value> extends DataSource<Key, Value> {
    public static class LoadInitialParams<Key> {
        public final Key requestedInitialKey;
        public final int requestedLoadSize;
        public final boolean placeholdersEnabled;

        public LoadInitialParams(Key requestedInitialKey, int requestedLoadSize, boolean placeholdersEnabled) {
            this.requestedInitialKey = requestedInitialKey;
            this.requestedLoadSize = requestedLoadSize;
            this.placeholdersEnabled = placeholdersEnabled;
        }
    }

    public static class LoadParams<Key> {
        public final Key key;
        public final int requestedLoadSize;

        public LoadParams(Key key, int requestedLoadSize) {
            this.key = key;
            this.requestedLoadSize = requestedLoadSize;
        }
    }

    public abstract static class LoadCallback<Value> {
        public abstract void onResult(List<Value> data);
    }

    public abstract static class LoadInitialCallback<Value> extends LoadCallback<Value> {
        public abstract void onResult(List<Value> data, int position, int totalCount);
    }

    public abstract void loadInitial(LoadInitialParams<Key> params, LoadInitialCallback<Value> callback);

    public abstract void loadAfter(LoadParams<Key> params, LoadCallback<Value> callback);

    /**
     * Nothing in this stub calls loadBefore, so the list only ever grows after its first page,
     * unlike the library, whose PagedList calls it to prepend items when reading nears the front.
     */
    public abstract void loadBefore(LoadParams<Key> params, LoadCallback<Value> callback);

    public abstract Key getKey(Value item);

    @Override
    void loadInitialInternal(Key initialKey, PagedList.Config config, final PageReceiver<Value> receiver) {
        loadInitial(new LoadInitialParams<>(initialKey, config.initialLoadSizeHint, config.enablePlaceholders),
                new LoadInitialCallback<Value>() {
                    @Override
                    public void onResult(List<Value> data, int position, int totalCount) {
                        receiver.onPage(data, position + data.size() >= totalCount);
                    }

                    @Override
                    public void onResult(List<Value> data) {
                        receiver.onPage(data, data.isEmpty());
                    }
                });
    }

    @Override
    void loadAfterInternal(int loadedCount, Value lastItem, PagedList.Config config, final PageReceiver<Value> receiver) {
        loadAfter(new LoadParams<>(getKey(lastItem), config.pageSize), new LoadCallback<Value>() {
            @Override
            public void onResult(List<Value> data) {
                receiver.onPage(data, data.isEmpty());
            }
        });
    }
}

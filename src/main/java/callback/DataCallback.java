package callback;

/**
 * Result of a data load: the data, or the reason it failed.
 */
public interface DataCallback<T> {

    void onDataBack(T data);

    void onDataFail(DataError error);
}

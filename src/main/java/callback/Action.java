package callback;

/**
 * A callback that takes nothing and returns a value.
 */
public interface Action<T> {

    T invoke();
}

package loader;

/**
 * Base of the app's data loaders.
 */
public abstract class BaseDataLoader {
}

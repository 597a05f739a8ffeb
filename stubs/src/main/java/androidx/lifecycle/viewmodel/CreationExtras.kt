/* Stand-in for AndroidX lifecycle-viewmodel's CreationExtras: extra values handed to a ViewModel factory, by key. */
package androidx.lifecycle.viewmodel

public abstract class CreationExtras internal constructor() {
    internal val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    public interface Key<T>

    public abstract operator fun <T> get(key: Key<T>): T?

    public object Empty : CreationExtras() {
        override fun <T> get(key: Key<T>): T? = null
    }
}

public class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {
    init {
        map.putAll(initialExtras.map)
    }

    public operator fun <T> set(key: Key<T>, t: T) {
        map[key] = t
    }

    @Suppress("UNCHECKED_CAST")
    public override fun <T> get(key: Key<T>): T? = map[key] as T?
}

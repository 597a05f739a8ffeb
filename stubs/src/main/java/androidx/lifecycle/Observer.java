/* Stand-in for AndroidX lifecycle-livedata-core's Observer. */
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}

/* Stand-in for AndroidX arch core-common's Function: a one-argument function. */
package androidx.arch.core.util;

public interface Function<I, O> {
    O apply(I input);
}

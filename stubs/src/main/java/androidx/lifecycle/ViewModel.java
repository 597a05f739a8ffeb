/* Stand-in for AndroidX lifecycle-viewmodel's ViewModel: a holder kept by a ViewModelStore and cleared with it. */
package androidx.lifecycle;

public abstract class ViewModel {
    private volatile boolean cleared;

    protected void onCleared() {
    }

    final void clear() {
        cleared = true;
        onCleared();
    }

    boolean isCleared() {
        return cleared;
    }
}

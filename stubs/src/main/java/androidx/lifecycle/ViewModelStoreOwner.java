/* Stand-in for AndroidX lifecycle-viewmodel's ViewModelStoreOwner. */
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}

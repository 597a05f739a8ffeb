/* Stand-in for AndroidX core's ViewCompat: the framework calls it wraps. */
package androidx.core.view;

import android.view.View;

/**
 * Passes calls to the framework View and converts insets between framework and compat types around
 * the listener.
 */
public class ViewCompat {
    protected ViewCompat() {
    }

    public static void setOnApplyWindowInsetsListener(View view, final OnApplyWindowInsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            WindowInsetsCompat result = listener.onApplyWindowInsets(v, WindowInsetsCompat.toWindowInsetsCompat(insets));
            return result == null ? null : result.toWindowInsets();
        });
    }

    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }
}

/* Stand-in for AndroidX core's WindowInsetsCompat: wraps the framework WindowInsets. */
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/**
 * Wraps framework WindowInsets and reports each type mask's insets as compat Insets, or NONE when
 * nothing is wrapped.
 */
public class WindowInsetsCompat {
    private final WindowInsets insets;

    private WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets) {
        return new WindowInsetsCompat(insets);
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    public Insets getInsets(int typeMask) {
        return insets == null ? Insets.NONE : Insets.toCompatInsets(insets.getInsets(typeMask));
    }

    public static final class Type {
        private Type() {
        }

        public static int systemBars() {
            return WindowInsets.Type.systemBars();
        }

        public static int ime() {
            return WindowInsets.Type.ime();
        }
    }
}

/* Stand-in for AndroidX appcompat's TintContextWrapper: a ContextWrapper that appcompat views may get as context. */
package androidx.appcompat.widget;

import android.content.Context;
import android.content.ContextWrapper;

public class TintContextWrapper extends ContextWrapper {
    private TintContextWrapper(Context base) {
        super(base);
    }
}

/* Stand-in for AndroidX viewbinding's ViewBinding: the interface every generated binding class implements. */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

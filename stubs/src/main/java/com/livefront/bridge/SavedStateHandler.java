/* Stand-in for Bridge's SavedStateHandler: writes an object's state into a Bundle and reads it back. */
package com.livefront.bridge;

import android.os.Bundle;

public interface SavedStateHandler {
    void saveInstanceState(Object target, Bundle state);

    void restoreInstanceState(Object target, Bundle state);
}

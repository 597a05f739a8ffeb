/* Stand-in for Bridge's ViewSavedStateHandler: the same for a View's Parcelable state. */
package com.livefront.bridge;

import android.os.Parcelable;
import android.view.View;

public interface ViewSavedStateHandler {
    <T extends View> Parcelable saveInstanceState(T target, Parcelable parentState);

    <T extends View> Parcelable restoreInstanceState(T target, Parcelable state);
}

/* Stand-in for Glide 4's Transition: how a loaded resource replaces the current one (this stand-in passes none). */
package com.bumptech.glide.request.transition;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface Transition<R> {
    boolean transition(R current, ViewAdapter adapter);

    interface ViewAdapter {
    }
}

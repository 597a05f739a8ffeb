/*
 * A callback with two outcomes: failure hands over a non-null RouteParams, and success hands over
 * a message that may be null.
 */
package callback;

import app.params.RouteParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResultCallback {
    void onError(@NotNull RouteParams params);

    void onSuccess(@Nullable String message);
}

/*
 * Splits navigation into two calls: createIntent builds a non-null Intent, and startIntent
 * launches a given Intent from a given Context, so the intent can be changed in between.
 */
package navigation;

import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.NotNull;

public interface IntentNavigator {

    @NotNull
    Intent createIntent();

    void startIntent(@NotNull Context context, @NotNull Intent intent);
}

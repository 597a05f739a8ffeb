/*
 * Declares what a download host supplies: setup with a Context, the app's version code, and event
 * reporting with an int type and up to five optional strings.
 */
package app.homework;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DownloadHelper {

    void init(@NotNull Context context);

    int getVersionCode(@NotNull Context context);

    void reportEvent(@NotNull Context context, @Nullable String s, int type, @Nullable String param1, @Nullable String param2, @Nullable String param3, @Nullable String param4);

}

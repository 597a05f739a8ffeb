package build;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Whether the running build is a release (not debuggable) build. */
public final class BuildUtils {

    private BuildUtils() {
    }

    public static boolean isRelease(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }
}

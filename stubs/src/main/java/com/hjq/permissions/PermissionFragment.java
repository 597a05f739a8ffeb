/* Stand-in for XXPermissions' PermissionFragment, which shows the system's permission dialog: here no dialog can
   be answered, so the request is answered from the permissions the app holds now. */
package com.hjq.permissions;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment {
    private PermissionFragment() {
    }

    public static void launch(Activity activity, List<String> permissions, IPermissionInterceptor interceptor,
            OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (XXPermissions.isGranted(activity, permission) ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, permissions, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            interceptor.deniedPermissionRequest(activity, permissions, denied,
                    XXPermissions.isPermanentDenied(activity, denied), callback);
        }
        interceptor.finishPermissionRequest(activity, permissions, false, callback);
    }
}

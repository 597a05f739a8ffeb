/* Stand-in for XXPermissions' XXPermissions: builds a permission request and answers it from the permissions
   the app holds (all-files access from the app's MANAGE_EXTERNAL_STORAGE app op). */
package com.hjq.permissions;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private static IPermissionInterceptor globalInterceptor;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static void setInterceptor(IPermissionInterceptor interceptor) {
        globalInterceptor = interceptor;
    }

    public static IPermissionInterceptor getInterceptor() {
        if (globalInterceptor == null) globalInterceptor = new IPermissionInterceptor() {
        };
        return globalInterceptor;
    }

    public XXPermissions permission(String... permissions) {
        return permission(Arrays.asList(permissions));
    }

    public XXPermissions permission(List<String> permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) this.permissions.add(permission);
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /**
     * No manifest or activity checks are made here, so a null activity goes on to the interceptor;
     * the library checks the manifest and the activity before it asks.
     */
    public void request(OnPermissionCallback callback) {
        if (permissions.isEmpty()) throw new IllegalArgumentException("The requested permission cannot be empty");
        IPermissionInterceptor handler = interceptor != null ? interceptor : getInterceptor();
        Activity activity = activityOf(context);
        List<String> all = new ArrayList<>(permissions);
        if (isGranted(context, all)) {
            handler.grantedPermissionRequest(activity, all, all, true, callback);
            handler.finishPermissionRequest(activity, all, true, callback);
            return;
        }
        handler.launchPermissionRequest(activity, all, callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return getDenied(context, permissions).isEmpty();
    }

    public static List<String> getDenied(Context context, String[] permissions) {
        return getDenied(context, Arrays.asList(permissions));
    }

    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!granted(context, permission)) denied.add(permission);
        }
        return denied;
    }

    /** Denied without asking again: true when the app may no longer show the dialog for one of them. */
    public static boolean isPermanentDenied(Activity activity, List<String> permissions) {
        if (activity == null) return false;
        for (String permission : permissions) {
            if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) continue;
            if (!granted(activity, permission) && !activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    private static boolean granted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            // Below Android 11 this stub reports all-files access as not granted, whereas the
            // library falls back to the read and write external storage permissions there.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && context.getSystemService(AppOpsManager.class)
                    .unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, context.getApplicationInfo().uid,
                            context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

/* Stand-in for XXPermissions' PermissionFragment, the headless fragment that shows the system's permission dialog:
   on a FragmentActivity, permissions not held that a dialog can grant are asked of the system (requestPermissions),
   and the request is answered once the person answers it (onRequestPermissionsResult); all-files access, which only
   the settings grant, and a screen that can't hold the fragment are answered from the permissions the app holds. */
package com.hjq.permissions;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private List<String> permissions;
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;

    public static void launch(Activity activity, List<String> permissions, IPermissionInterceptor interceptor,
            OnPermissionCallback callback) {
        List<String> ask = new ArrayList<>();
        for (String permission : permissions) {
            if (!Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && !XXPermissions.isGranted(activity, permission)) {
                ask.add(permission);
            }
        }
        if (ask.isEmpty() || !(activity instanceof FragmentActivity)) {
            answer(activity, permissions, interceptor, callback);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null)
                .commitNowAllowingStateLoss();
        fragment.requestPermissions(ask.toArray(new String[0]), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
        Activity activity = requireActivity();
        getParentFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
        answer(activity, permissions, interceptor, callback);
    }

    private static void answer(Activity activity, List<String> permissions, IPermissionInterceptor interceptor,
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

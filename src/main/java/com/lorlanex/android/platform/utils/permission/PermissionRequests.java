/*
 * Tracks the runtime permission requests of one activity. request checks every permission first
 * and calls onGrant at once when all are held; otherwise it files the callback under a fresh
 * request code and asks the system. The activity must forward its onRequestPermissionsResult here,
 * which looks the code up, drops it and answers onGrant or onDenied. rwStorage, notification and
 * calendar pick the permissions for the running Android version, while callPhone only starts the
 * dialer.
 */
package com.lorlanex.android.platform.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

/**
 * Runs the permission requests of one activity: grants at once what is already granted, asks for
 * the rest, and answers the callback when the activity passes the result on.
 */
public final class PermissionRequests {

    private final Activity activity;
    /**
     * Callbacks waiting for a result, keyed by request code; a null callback is stored too, so its
     * code is still recognised when the result comes back.
     */
    private final SparseArray<PermissionHelper.PermissionCallback> pending = new SparseArray<>();
    /**
     * Each request that has to ask takes the current code and then bumps it, so requests open at
     * the same time keep apart.
     */
    private int nextRequestCode = 0x4d00;

    public PermissionRequests(Activity activity) {
        this.activity = activity;
    }

    public void request(String[] permissions, PermissionHelper.PermissionCallback callback) {
        boolean granted = true;
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        // An empty permission array leaves granted true, so it grants at once.
        if (granted) {
            if (callback != null) {
                callback.onGrant();
            }
            return;
        }
        int requestCode = nextRequestCode++;
        pending.put(requestCode, callback);
        activity.requestPermissions(permissions, requestCode);
    }

    /** Passes on Activity.onRequestPermissionsResult; true when the request was one of these. */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.PermissionCallback callback = pending.get(requestCode);
        // Checks the key rather than the fetched value, since a stored null callback must still
        // claim its result.
        if (pending.indexOfKey(requestCode) < 0) {
            return false;
        }
        pending.remove(requestCode);
        if (callback == null) {
            return true;
        }
        // An empty result, as from an interrupted request, counts as a refusal with neverAskAgain
        // false.
        boolean granted = grantResults.length > 0;
        boolean neverAskAgain = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                // neverAskAgain becomes true if any refused permission no longer gets a rationale
                // from the system.
                neverAskAgain |= !activity.shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        if (granted) {
            callback.onGrant();
        } else {
            callback.onDenied(neverAskAgain);
        }
        return true;
    }

    public void rwStorage(PermissionHelper.PermissionCallback callback) {
        // From Android 13 on only READ_MEDIA_IMAGES is asked for; older versions ask for both
        // storage permissions together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            request(new String[]{"android.permission.READ_MEDIA_IMAGES"}, callback);
        } else {
            request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, callback);
        }
    }

    public void notification(PermissionHelper.PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            request(new String[]{"android.permission.POST_NOTIFICATIONS"}, callback);
        } else if (callback != null) {
            callback.onGrant();
        }
    }

    public void calendar(PermissionHelper.PermissionCallback callback) {
        request(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, callback);
    }

    /**
     * Opens the dialer (no permission needed) with the number or "tel:" address; with none, the
     * dialer opens empty.
     */
    public void callPhone(String phone) {
        String number = TextUtils.isEmpty(phone) ? "" : phone;
        // A value already starting with tel: is parsed as it is; 12345 becomes tel:12345, and null
        // or empty becomes a bare tel:.
        Uri uri = number.startsWith("tel:") ? Uri.parse(number) : Uri.parse("tel:" + number);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (RuntimeException ignored) {
            // no dialer on this device
        }
    }
}

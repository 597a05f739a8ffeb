package com.lorlanex.android.platform.utils.permission;

/**
 * Screens that ask for runtime permissions before an action: the callback hears whether the
 * permissions were granted.
 */
public interface PermissionHelper {

    interface PermissionCallback {

        void onGrant();

        /**
         * @param neverAskAgain true when the user chose not to be asked again
         * @return true when the callback handled the refusal itself
         */
        boolean onDenied(Boolean neverAskAgain);
    }

    /** Reading and writing shared storage (saving pictures, files). */
    void rwStorageByCheckPermission(PermissionCallback callback);

    /** Posting notifications. */
    void notificationByCheckPermission(PermissionCallback callback);

    /** Reading and writing the calendar (study reminders). */
    void addCalendarByCheckPermission(PermissionCallback callback);

    /** Opens the dialer for the customer service line; no number is held for it, so it opens empty. */
    void callPhoneByCheckPermission();

    /** Opens the dialer with the number, or with a "tel:" address. */
    void callPhoneByCheckPermission(String phone);
}

package com.lorlanex.android.platform.utils.permission.inteceptor;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Names the permissions of a request in words a user knows ("存储、相机"), for the description shown
 * while the system asks for them. A permission without a known name is named by its constant.
 */
public final class PermissionMessageHelper {

    private PermissionMessageHelper() {
    }

    public static String buildMessage(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                String name = nameOf(permission);
                if (!names.contains(name)) {
                    names.add(name);
                }
            }
        }
        return String.join("、", names);
    }

    private static String nameOf(String permission) {
        if (permission.contains("STORAGE") || permission.contains("READ_MEDIA")) {
            return "存储";
        }
        if (permission.endsWith(".CAMERA")) {
            return "相机";
        }
        if (permission.endsWith(".RECORD_AUDIO")) {
            return "麦克风";
        }
        if (permission.contains("LOCATION")) {
            return "定位";
        }
        if (permission.contains("PHONE_STATE") || permission.endsWith(".CALL_PHONE")) {
            return "电话";
        }
        if (permission.endsWith(".POST_NOTIFICATIONS")) {
            return "通知";
        }
        return permission.substring(permission.lastIndexOf('.') + 1);
    }
}

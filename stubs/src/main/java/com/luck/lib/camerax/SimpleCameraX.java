/* Stand-in for PictureSelector camerax's SimpleCameraX: the camera's output uri travels in an Intent extra. */
package com.luck.lib.camerax;

import android.content.Intent;
import android.net.Uri;

public final class SimpleCameraX {
    public static final String EXTRA_OUTPUT = "output";

    private SimpleCameraX() {
    }

    public static void putOutputUri(Intent intent, Uri uri) {
        intent.putExtra(EXTRA_OUTPUT, uri);
    }

    /** The output as a path (file uris) or a content uri string. */
    public static String getOutputPath(Intent intent) {
        if (intent == null) return null;
        Uri uri = intent.getParcelableExtra(EXTRA_OUTPUT);
        if (uri == null) return null;
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }
}

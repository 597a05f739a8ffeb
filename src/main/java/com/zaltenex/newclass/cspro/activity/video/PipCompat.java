package com.zaltenex.newclass.cspro.activity.video;

import android.os.Build;

/** Picture-in-picture window parameters need Android 8; below it the play page cannot go there. */
final class PipCompat {

    private PipCompat() {
    }

    static void check() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            throw new IllegalStateException("picture-in-picture needs API 26, running " + Build.VERSION.SDK_INT);
        }
    }
}
